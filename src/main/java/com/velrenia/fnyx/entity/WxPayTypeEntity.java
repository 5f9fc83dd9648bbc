/*
 * Gson model of the parameters the server returns for a WeChat app payment; its fields line up
 * with the arguments of TeaWXPayment.toWxPay.
 */
package com.velrenia.fnyx.entity;

import com.google.gson.annotations.SerializedName;

public class WxPayTypeEntity {

    private String payment_id;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the annotation maps the JSON key onto packageX; without it
     * Gson would look for a key named packageX and leave the field null.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPayment_id() {
        return payment_id;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
