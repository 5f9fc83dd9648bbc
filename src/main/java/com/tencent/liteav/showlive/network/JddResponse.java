package com.tencent.liteav.showlive.network;

import java.io.Serializable;

/**
 * Gson envelope of the live module's replies: {status, msg, data}.
 */
public class JddResponse<T> implements Serializable {

    public boolean status;
    public String msg;
    public T data;
}
