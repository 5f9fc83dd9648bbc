/*
 * Holds one page of goods, each with an id, name, price and image, plus a total page count.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class BuGoodsEntity {

    private List<ListBean> list;
    /**
     * page_count reads 0 when absent.
     */
    private int page_count;

    public List<ListBean> getList() {
        return list;
    }

    public int getPage_count() {
        return page_count;
    }

    public static class ListBean {

        private int id;
        private String name;
        private String price;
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

        public String getImage_url() {
            return image_url;
        }
    }
}
