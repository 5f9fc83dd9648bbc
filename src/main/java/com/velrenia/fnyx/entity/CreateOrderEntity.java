/*
 * Holds the result of creating an order: its id, the money and zhong values as strings, and an int
 * payment status.
 */
package com.velrenia.fnyx.entity;

public class CreateOrderEntity {

    private String order_id;
    private String money;
    private String zhong;
    /**
     * pay_status reads 0 when absent.
     */
    private int pay_status;

    public String getOrder_id() {
        return order_id;
    }

    public String getMoney() {
        return money;
    }

    public String getZhong() {
        return zhong;
    }

    public int getPay_status() {
        return pay_status;
    }
}
