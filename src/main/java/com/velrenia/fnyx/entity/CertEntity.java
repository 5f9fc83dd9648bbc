/*
 * Holds a list of lines, each with an id, a quantity, a selection flag and nested product details,
 * plus totals: coupon deduction, goods amount, freight, amount and zhong. Only the line selection
 * flag can change after construction.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class CertEntity {

    private List<ListBean> list;
    /**
     * coupon_pmt and zhong are doubles while goods_amount, cost_freight and amount are strings, so
     * combining them needs a parse on one side.
     */
    private double coupon_pmt;
    private String goods_amount;
    private String cost_freight;
    private String amount;
    private double zhong;

    public List<ListBean> getList() {
        return list;
    }

    public double getCoupon_pmt() {
        return coupon_pmt;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public String getCost_freight() {
        return cost_freight;
    }

    public String getAmount() {
        return amount;
    }

    public double getZhong() {
        return zhong;
    }

    public static class ListBean {

        private int id;
        /**
         * nums is kept apart from the product's stock, and nothing here keeps nums at or below it.
         */
        private int nums;
        /**
         * certselect starts false on every new instance, and the totals above are separate fields,
         * so toggling it does not change coupon_pmt, goods_amount or amount.
         */
        private boolean certselect;
        private ProductsBean products;

        public int getId() {
            return id;
        }

        public int getNums() {
            return nums;
        }

        public boolean isCertselect() {
            return certselect;
        }

        public void setCertselect(boolean certselect) {
            this.certselect = certselect;
        }

        public ProductsBean getProducts() {
            return products;
        }

        public static class ProductsBean {

            private String name;
            private String price;
            /**
             * zhong is a string here but a double on the outer class.
             */
            private String zhong;
            private String image_path;
            private int stock;

            public int getStock() {
                return stock;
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

            public String getImage_path() {
                return image_path;
            }
        }
    }
}
