// Plain stand-in for JMLink's link callback (cn.jiguang.jmlinksdk.api).
package cn.jiguang.jmlinksdk.api;

public interface JMLinkResponse {
    void response(JMLinkResponseObj obj);
}
