/*
 * Holds one page of saved goods entries and the total page count. Each entry has the goods id, a
 * time, a nested goods summary and a select flag, which is the only value that can change after
 * construction.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class CollectEntity {

    private List<ListBean> list;
    /**
     * total_page reads 0 when absent.
     */
    private int total_page;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal_page() {
        return total_page;
    }

    public static class ListBean {

        private int goods_id;
        private String ctime;
        private boolean select;
        /**
         * goods is null when the source omits it, so reading its name or price needs a check
         * first.
         */
        private GoodsBean goods;

        public int getGoods_id() {
            return goods_id;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getCtime() {
            return ctime;
        }

        public boolean isSelect() {
            return select;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public static class GoodsBean {

            private String name;
            private String price;
            private String mktprice;
            /**
             * stock is a string here, unlike the int stock in the goods detail and line entities,
             * so numeric checks must parse it.
             */
            private String stock;
            private String image_url;

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getMktprice() {
                return mktprice;
            }

            public String getStock() {
                return stock;
            }

            public String getImage_url() {
                return image_url;
            }
        }
    }
}
