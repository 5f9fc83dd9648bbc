/*
 * Holds a list of group-buy history rows, each with the goods id, name, prices, images, people
 * counts, status, start and end times, the linked order id and time, and points.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class GroupHistoryEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;

        private String name;
        private String price;
        private String group_price;
        private String yes_zhong;
        /**
         * images and image are two separate single strings, each read on its own.
         */
        private String images;
        private String image;
        /**
         * group_peoples and max_number are strings while group_peoples_sum and surplus_peoples are
         * ints, so arithmetic across them needs parsing first; for example, "10" must become 10
         * before it is compared with surplus_peoples.
         */
        private String group_peoples;
        private int group_peoples_sum;
        /**
         * surplus_peoples is stored as supplied, and nothing here derives it from the other
         * counts.
         */
        private int surplus_peoples;
        private String max_number;
        /**
         * status is a string here, unlike the int status in other entities, and group_close_status
         * is a separate int flag.
         */
        private String status;
        /**
         * The times are unparsed strings, so any ordering or countdown needs a date parser that
         * matches the source's format.
         */
        private String start_time;
        private String end_time;
        private String order_id;
        private String order_time;
        /**
         * points is text, not a number.
         */
        private String points;
        private int group_close_status;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getGroup_price() {
            return group_price;
        }

        public String getYes_zhong() {
            return yes_zhong;
        }

        public String getImages() {
            return images;
        }

        public String getImage() {
            return image;
        }

        public String getGroup_peoples() {
            return group_peoples;
        }

        public int getGroup_peoples_sum() {
            return group_peoples_sum;
        }

        public int getSurplus_peoples() {
            return surplus_peoples;
        }

        public String getMax_number() {
            return max_number;
        }

        public String getStatus() {
            return status;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_time() {
            return order_time;
        }

        public String getPoints() {
            return points;
        }

        public int getGroup_close_status() {
            return group_close_status;
        }
    }
}
