/*
 * Bundles the inputs of a cart price query as a Serializable bean: an ids string, three int codes
 * and a double point value.
 */
package com.velrenia.fnyx.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing a field makes older serialized copies fail to load.
 */
public class CartPriceDataEntity implements Serializable {
    private String ids;
    /**
     * The int codes default to 0, so an unset code cannot be told apart from a code set to 0.
     */
    private int receipt_type;
    private int area_id;
    private int order_type;
    private double point;

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public int getReceipt_type() {
        return receipt_type;
    }

    public void setReceipt_type(int receipt_type) {
        this.receipt_type = receipt_type;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }
}
