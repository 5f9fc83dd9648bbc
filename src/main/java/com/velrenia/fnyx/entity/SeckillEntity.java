/*
 * Holds a list of timed sale entries, each with a name, two prices, images and a start and end
 * time, all as strings.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class SeckillEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String name;
        private String price;
        private String group_price;
        private String images;
        /**
         * Times are strings, so comparing them with the current time needs parsing; price and
         * group_price likewise need parsing for arithmetic.
         */
        private String start_time;
        private String end_time;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getGroup_price() {
            return group_price;
        }

        public String getImages() {
            return images;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
