/*
 * Carries two string ids; only payment_id can be set from code, while original_id has only a
 * getter.
 */
package com.velrenia.fnyx.entity;

public class HuiJuEntity {

    private String payment_id;
    private String original_id;

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public String getOriginal_id() {
        return original_id;
    }
}
