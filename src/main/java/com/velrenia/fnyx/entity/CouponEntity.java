/*
 * Models one page of a coupon list: count_page together with a list of DataBean rows, each holding
 * a coupon's code, money, status values, dates and ids, plus the two boolean flags select and
 * selectno. DataBean is a static nested class, so a row is built without an outer CouponEntity
 * instance. Every accessor only stores or returns its field.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class CouponEntity {

    private int count_page;
    /**
     * setData keeps the caller's list reference and does not copy it, so changes to that list
     * appear here. The field is null until set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getCount_page() {
        return count_page;
    }

    public void setCount_page(int count_page) {
        this.count_page = count_page;
    }

    public static class DataBean {

        private String coupon_code;
        /**
         * is_used and status_b are ints while status is a String; the three are separate fields
         * and nothing here keeps them consistent.
         */
        private int is_used;
        private String status;
        private String money;
        private String source;
        private String user_eff_date;
        private String expiration_time;
        /**
         * utime is an int, unlike the String date fields user_eff_date and expiration_time, so it
         * cannot hold text.
         */
        private int utime;
        private int promotion_id;
        private int ji_user_id;
        /**
         * select and selectno are independent booleans that default to false, and nothing stops
         * both from being true at once. Their getters use the is prefix, so by the JavaBeans rule
         * the bean properties are named select and selectno.
         */
        private boolean select;
        private boolean selectno;
        private int status_b;
        private String msg;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isSelectno() {
            return selectno;
        }

        public void setSelectno(boolean selectno) {
            this.selectno = selectno;
        }

        public int getJi_user_id() {
            return ji_user_id;
        }

        public void setJi_user_id(int ji_user_id) {
            this.ji_user_id = ji_user_id;
        }

        public int getPromotion_id() {
            return promotion_id;
        }

        public void setPromotion_id(int promotion_id) {
            this.promotion_id = promotion_id;
        }

        public String getCoupon_code() {
            return coupon_code;
        }

        public void setCoupon_code(String coupon_code) {
            this.coupon_code = coupon_code;
        }

        public int getIs_used() {
            return is_used;
        }

        public void setIs_used(int is_used) {
            this.is_used = is_used;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getUser_eff_date() {
            return user_eff_date;
        }

        public void setUser_eff_date(String user_eff_date) {
            this.user_eff_date = user_eff_date;
        }

        public String getExpiration_time() {
            return expiration_time;
        }

        public void setExpiration_time(String expiration_time) {
            this.expiration_time = expiration_time;
        }

        public int getUtime() {
            return utime;
        }

        public void setUtime(int utime) {
            this.utime = utime;
        }

        public int getStatus_b() {
            return status_b;
        }

        public void setStatus_b(int status_b) {
            this.status_b = status_b;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
