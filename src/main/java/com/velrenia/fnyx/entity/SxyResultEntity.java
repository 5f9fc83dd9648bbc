/*
 * Wraps one int pay_status, which reads 0 when never assigned.
 */
package com.velrenia.fnyx.entity;

public class SxyResultEntity {

    private int pay_status;

    public int getPay_status() {
        return pay_status;
    }
}
