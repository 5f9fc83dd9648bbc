/*
 * Defines the shape of an order record: order and user ids, payment time, shipping area, prize
 * amount, status and the items bought. The outer class has no fields of its own, so all data sits
 * in the nested DataBean and its ItemsBean rows.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class AreaOrderEntity {

    public static class DataBean {

        private String order_id;
        private String user_id;
        private String payment_time;
        private String ship_area;
        /**
         * prize_amount is text, so it must be parsed before any sum or comparison.
         */
        private String prize_amount;
        private int status;
        /**
         * Null when the source omits items, so check it before looping.
         */
        private List<ItemsBean> items;

        public String getOrder_id() {
            return order_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public String getShip_area() {
            return ship_area;
        }

        public String getPrize_amount() {
            return prize_amount;
        }

        public int getStatus() {
            return status;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            private String name;
            private String price;
            private String image_url;

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getImage_url() {
                return image_url;
            }
        }
    }
}
