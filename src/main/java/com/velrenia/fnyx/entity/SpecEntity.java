/*
 * Outer class holds no fields; its nested DataBean carries a name, an int product_id and an
 * is_default flag, all settable.
 */
package com.velrenia.fnyx.entity;

public class SpecEntity {

    public static class DataBean {

        private String name;
        private int product_id;
        /**
         * is_default is read through isIs_default and written through setIs_default; it starts
         * false.
         */
        private boolean is_default;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public boolean isIs_default() {
            return is_default;
        }

        public void setIs_default(boolean is_default) {
            this.is_default = is_default;
        }
    }
}
