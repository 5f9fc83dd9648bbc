/*
 * Holds one page of goods entries plus a total page count, so a caller can tell whether more pages
 * remain.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class IndexGoodTypeEntity {

    private List<ListBean> list;
    /**
     * Defaults to 0 when never assigned.
     */
    private int total_page;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal_page() {
        return total_page;
    }

    /**
     * One goods entry; price and zhong are strings, so any numeric use needs parsing by the
     * caller, and an int id reads 0 when never assigned.
     */
    public static class ListBean {

        private int id;
        private String name;
        private String price;
        private String zhong;
        private String image_url;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getZhong() {
            return zhong;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
