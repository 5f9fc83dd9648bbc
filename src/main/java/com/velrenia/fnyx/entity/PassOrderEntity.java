/*
 * Holds a list of period entries, each with date, zhouqi, status, pool_amount and send_amount, all
 * kept as strings.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class PassOrderEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String date;
        private String zhouqi;
        /**
         * status is a string here, not an int as in the order types, so checks must compare text.
         */
        private String status;
        private String pool_amount;
        private String send_amount;

        public String getDate() {
            return date;
        }

        public String getZhouqi() {
            return zhouqi;
        }

        public String getStatus() {
            return status;
        }

        public String getPool_amount() {
            return pool_amount;
        }

        public String getSend_amount() {
            return send_amount;
        }
    }
}
