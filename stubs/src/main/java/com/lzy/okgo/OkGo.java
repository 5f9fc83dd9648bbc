// Stand-in for OkGo (com.lzy.okgo), not served by any registry: entry point holding the OkHttp client
// and the main-thread handler that callbacks are delivered on.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private final Handler delivery = new Handler(Looper.getMainLooper());
    private OkHttpClient client;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Application app) {
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        this.client = client;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    public Handler getDelivery() {
        return delivery;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
