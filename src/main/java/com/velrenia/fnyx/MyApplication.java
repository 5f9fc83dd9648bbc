package com.velrenia.fnyx;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.kongzue.dialogx.DialogX;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;
import cn.jpush.android.api.JPushInterface;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class MyApplication extends Application {
    private static MyApplication application;

    public static MyApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        Utils.init(this);
        DialogX.init(this);
        // No layout names a refresh header or footer, and without them pulling loads nothing
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // With -Dfnyx.server=http://host:port every request goes to that server, keeping its path
        // and query; unset, the hosts written in the code are used.
        HttpUrl server = HttpUrl.parse(System.getProperty("fnyx.server", ""));
        if (server != null) {
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build())
                    .build()));
        }
        OkGo.getInstance().init(this).setOkHttpClient(builder.build());
    }

    /**
     * 用户同意隐私政策后才启动的第三方 SDK（深度链接、推送）
     */
    public void initSdk() {
        JMLinkAPI.getInstance().init(this);
        JPushInterface.init(this);
    }
}
