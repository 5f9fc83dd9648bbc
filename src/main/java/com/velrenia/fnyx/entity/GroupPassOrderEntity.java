/*
 * Models a nested read-only result: a list of entries, each with its own zhouqi and send_amount
 * strings and a list of per-user info records.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class GroupPassOrderEntity {

    /**
     * Stays null, not empty, when never assigned, so callers must check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String zhouqi;
        private String send_amount;
        private List<InfoBean> info;

        public String getZhouqi() {
            return zhouqi;
        }

        public String getSend_amount() {
            return send_amount;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        /**
         * Per-user record; pass_total_nums and send_amount are strings, so any sum across users
         * needs parsing first.
         */
        public static class InfoBean {

            private String username;
            private String pass_total_nums;
            private String send_amount;

            public String getUsername() {
                return username;
            }

            public String getPass_total_nums() {
                return pass_total_nums;
            }

            public String getSend_amount() {
                return send_amount;
            }
        }
    }
}
