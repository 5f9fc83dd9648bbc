// Plain stand-in for JiGuang's JMLink deep-link SDK (cn.jiguang.jmlinksdk): the link service can't be
// had here; routerV2 hands the link's query parameters to the registered callback on the main thread.
package cn.jiguang.jmlinksdk.api;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class JMLinkAPI {
    private static final JMLinkAPI INSTANCE = new JMLinkAPI();
    private JMLinkResponse response;

    public static JMLinkAPI getInstance() {
        return INSTANCE;
    }

    public void init(android.content.Context context) {
    }

    public void register(JMLinkResponse response) {
        this.response = response;
    }

    public void routerV2(Uri uri) {
        if (uri == null || response == null) {
            return;
        }
        final JMLinkResponseObj obj = new JMLinkResponseObj();
        obj.paramMap = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            obj.paramMap.put(name, uri.getQueryParameter(name));
        }
        final JMLinkResponse r = response;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                r.response(obj);
            }
        });
    }
}
