/*
 * Read-only invoice record whose type and status are kept as strings, so comparisons against them
 * must match the text exactly.
 */
package com.velrenia.fnyx.entity;

/**
 * One invoice of user.myinvoicelist: type is 个人 or 企业, status 待开票 / 已开票 / 已作废.
 */
public class InvoiceEntity {

    private String order_id;
    private String type;
    private String title;
    private String tax_code;
    /**
     * Kept as a string, so summing invoices needs parsing first, and a null value stays null.
     */
    private String amount;
    private String status;
    private String ctime;

    public String getOrder_id() {
        return order_id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getTax_code() {
        return tax_code;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getCtime() {
        return ctime;
    }
}
