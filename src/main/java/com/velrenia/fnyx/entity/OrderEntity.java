/*
 * Holds one page of orders with a count kept apart from the list, so count can differ from the
 * list size. Each entry repeats status flags and amounts also found in the detail object and adds
 * an integral_num.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class OrderEntity {

    /**
     * Null, not empty, when never assigned.
     */
    private List<ListBean> list;
    /**
     * Int that reads 0 when never assigned; it is not derived from list, so it can differ from
     * getList().size().
     */
    private int count;

    public List<ListBean> getList() {
        return list;
    }

    public int getCount() {
        return count;
    }

    /**
     * One order row; its items reuse OrderItemEntity, and its int flags default to 0 when never
     * assigned.
     */
    public static class ListBean {

        private String order_id;
        private int order_type;
        private String order_amount;
        private String zhong;
        /**
         * Declared as double while order_amount is a string, so the two need different handling
         * when shown together.
         */
        private double integral_num;
        private List<OrderItemEntity> items;
        private int status;
        private int pay_status;
        private int ship_status;
        private int confirm;
        private int is_comment;
        private int yes_no;
        private int not_zhong_type;
        private String not_zhong;
        private String yes_zhong;
        private int group_status;

        public String getOrder_id() {
            return order_id;
        }

        public int getOrder_type() {
            return order_type;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public String getZhong() {
            return zhong;
        }

        public double getIntegral_num() {
            return integral_num;
        }

        public List<OrderItemEntity> getItems() {
            return items;
        }

        public int getStatus() {
            return status;
        }

        public int getPay_status() {
            return pay_status;
        }

        public int getShip_status() {
            return ship_status;
        }

        public int getConfirm() {
            return confirm;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public int getYes_no() {
            return yes_no;
        }

        public int getNot_zhong_type() {
            return not_zhong_type;
        }

        public String getNot_zhong() {
            return not_zhong;
        }

        public String getYes_zhong() {
            return yes_zhong;
        }

        public int getGroup_status() {
            return group_status;
        }
    }
}
