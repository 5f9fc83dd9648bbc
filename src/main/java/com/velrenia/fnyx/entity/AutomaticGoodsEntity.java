/*
 * Lists goods with an id, name, group price, images and check status, plus a select flag that
 * callers can toggle.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class AutomaticGoodsEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;

        private String name;
        private String group_price;
        /**
         * images is one string, not a list.
         */
        private String images;
        private int check_status;
        /**
         * select is the only writable field and starts false on each new instance, so a selection
         * exists only on the objects that were changed.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getGroup_price() {
            return group_price;
        }

        public String getImages() {
            return images;
        }

        public int getCheck_status() {
            return check_status;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
