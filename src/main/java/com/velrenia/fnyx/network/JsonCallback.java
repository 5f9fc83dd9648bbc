package com.velrenia.fnyx.network;

import androidx.appcompat.app.AppCompatActivity;

import okhttp3.Response;

/**
 * The same Gson parse as the live module's JsonCallback, whose algorithm this reuses. Its fallback
 * for a raw JddResponse (status, msg and an int data) yields the live module's envelope, which is
 * copied into this package's JddResponse.
 */
public abstract class JsonCallback<T> extends com.tencent.liteav.showlive.network.JsonCallback<T> {

    public JsonCallback(AppCompatActivity context, int type) {
        super(context, type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T convertResponse(Response response) {
        T t = super.convertResponse(response);
        if (!(t instanceof com.tencent.liteav.showlive.network.JddResponse)) return t;
        com.tencent.liteav.showlive.network.JddResponse live = (com.tencent.liteav.showlive.network.JddResponse) t;
        JddResponse jddResponse = new JddResponse();
        jddResponse.status = live.status;
        jddResponse.msg = live.msg;
        jddResponse.data = live.data;
        return (T) jddResponse;
    }
}
