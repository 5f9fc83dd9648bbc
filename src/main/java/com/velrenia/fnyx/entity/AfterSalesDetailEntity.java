/*
 * Holds one after-sales request as read-only fields, together with its images and the order items
 * it covers.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

/**
 * order.aftersalesinfo: type 1 仅退款, 2 退货退款; status 1 待审核, 2 审核通过, 3 申请驳回; mark is the
 * shop's note; items carry the applied quantities.
 */
public class AfterSalesDetailEntity {

    private String aftersales_id;
    private String order_id;
    /**
     * type and status read 0 when the source omits them, and 0 matches none of the listed codes.
     */
    private int type;
    private int status;
    /**
     * refund is text, so any amount arithmetic must parse it first.
     */
    private String refund;
    private String reason;
    private String mark;
    private String ctime;
    /**
     * images and items stay null, not empty, when absent, because nothing here defaults them.
     */
    private List<String> images;
    private List<OrderItemEntity> items;

    public String getAftersales_id() {
        return aftersales_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getRefund() {
        return refund;
    }

    public String getReason() {
        return reason;
    }

    public String getMark() {
        return mark;
    }

    public String getCtime() {
        return ctime;
    }

    public List<String> getImages() {
        return images;
    }

    public List<OrderItemEntity> getItems() {
        return items;
    }
}
