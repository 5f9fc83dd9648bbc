/*
 * Holds one balance record: a type label, a numeric type_id, the time, the amount moved, the
 * resulting balance and a memo.
 */
package com.velrenia.fnyx.entity;

public class BalanceEntity {

    private String type;
    private String ctime;
    /**
     * The amounts are strings; type_id reads 0 when absent.
     */
    private String balance;
    private String memo;
    private String money;
    private int type_id;

    public String getType() {
        return type;
    }

    public String getCtime() {
        return ctime;
    }

    public String getBalance() {
        return balance;
    }

    public String getMemo() {
        return memo;
    }

    public String getMoney() {
        return money;
    }

    public int getType_id() {
        return type_id;
    }
}
