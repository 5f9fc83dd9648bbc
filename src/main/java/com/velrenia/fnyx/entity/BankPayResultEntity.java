/*
 * Carries a bank payment result as plain Strings: a status, amounts, a description and three
 * identifiers. Nothing is parsed or checked, so every field is null until its setter runs.
 */
package com.velrenia.fnyx.entity;

public class BankPayResultEntity {

    /**
     * order_status is text, not a numeric code, so callers compare it as a String, and a null
     * status must be handled before calling methods on it.
     */
    private String order_status;
    private String order_amount;
    private String order_amout;
    /**
     * jp_order_no, mch_order_no and payment_id are three separate identifiers; nothing here links
     * one to another or derives one from another.
     */
    private String jp_order_no;
    private String order_desc;
    private String mch_order_no;
    private String payment_id;

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getJp_order_no() {
        return jp_order_no;
    }

    public void setJp_order_no(String jp_order_no) {
        this.jp_order_no = jp_order_no;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getOrder_desc() {
        return order_desc;
    }

    public void setOrder_desc(String order_desc) {
        this.order_desc = order_desc;
    }

    public String getMch_order_no() {
        return mch_order_no;
    }

    public void setMch_order_no(String mch_order_no) {
        this.mch_order_no = mch_order_no;
    }

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public String getOrder_amout() {
        return order_amout;
    }

    public void setOrder_amout(String order_amout) {
        this.order_amout = order_amout;
    }
}
