/*
 * Holds a status reply that also carries integer data, points and a money amount.
 */
package com.tencent.liteav.showlive.network;

import java.io.Serializable;

public class SimpleResponseList implements Serializable {
    public boolean status;
    public String msg;
    public int data;
    public double point_rmb;
    public int available_point;
    public int code;

    /**
     * Only status and msg reach the JddResponse. Data, code and the point fields are all dropped.
     */
    public JddResponse toLzyResponse() {
        JddResponse tData = new JddResponse();
        tData.status = status;
        tData.msg = msg;
        return tData;
    }
}
