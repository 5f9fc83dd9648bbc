/*
 * Wraps one int status, which reads 0 when never assigned.
 */
package com.velrenia.fnyx.entity;

public class StatusEntity {

    private int status;

    public int getStatus() {
        return status;
    }
}
