/*
 * Read-only record of one points entry: num, remarks and ctime, all strings, each null until
 * assigned.
 */
package com.velrenia.fnyx.entity;

public class IntegralEntiy {

    private String num;
    private String remarks;
    private String ctime;

    public String getNum() {
        return num;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getCtime() {
        return ctime;
    }
}
