/*
 * Pairs a name with a code string and a check flag; only check can change, through setCheck.
 */
package com.velrenia.fnyx.entity;

public class PaytypeEntity {

    private String name;
    private String code;
    private boolean check;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
