/*
 * Holds the flat status, message, integer data and code read from a reply with no structured
 * payload.
 */
package com.tencent.liteav.showlive.network;

import java.io.Serializable;

public class SimpleResponse implements Serializable {
    private static final long serialVersionUID = -1477609349345966116L;
    public boolean status;
    public String msg;
    public int data;
    public int code;

    /**
     * Copies status, msg and data into a new JddResponse. The code field is not carried over.
     */
    public JddResponse toLzyResponse() {
        JddResponse tData = new JddResponse();
        tData.status = status;
        tData.msg = msg;
        tData.data = data;
        return tData;
    }
}
