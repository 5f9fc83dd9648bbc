/*
 * Wraps a list of after-sales summaries, each with its id, refund amount as text, an int status
 * and its items.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class AfterSalesListEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String aftersales_id;
        private String refund;
        /**
         * status is a bare int that reads 0 when missing.
         */
        private int status;
        private List<OrderItemEntity> items;

        public String getAftersales_id() {
            return aftersales_id;
        }

        public String getRefund() {
            return refund;
        }

        public int getStatus() {
            return status;
        }

        public List<OrderItemEntity> getItems() {
            return items;
        }
    }
}
