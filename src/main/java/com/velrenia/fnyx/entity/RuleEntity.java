/*
 * Holds rules_mark and send_time strings plus a list of name-value pairs, all read-only.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class RuleEntity {

    private String rules_mark;
    private String send_time;
    private List<ListBean> list;

    public String getRules_mark() {
        return rules_mark;
    }

    public String getSend_time() {
        return send_time;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One name-value pair; value is a string, so numbers in it need parsing before use.
     */
    public static class ListBean {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
