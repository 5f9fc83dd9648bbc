/*
 * Read-only record of a name, send_amount, pool_amount and send_time, all strings that stay null
 * until assigned.
 */
package com.velrenia.fnyx.entity;

public class PastEntity {

    private String name;
    private String send_amount;
    private String pool_amount;
    private String send_time;

    public String getName() {
        return name;
    }

    public String getSend_amount() {
        return send_amount;
    }

    public String getPool_amount() {
        return pool_amount;
    }

    public String getSend_time() {
        return send_time;
    }
}
