// Plain stand-in for JMLink's link answer (cn.jiguang.jmlinksdk.api): the link's query parameters.
package cn.jiguang.jmlinksdk.api;

import java.util.Map;

public class JMLinkResponseObj {
    public Map<String, String> paramMap;
}
