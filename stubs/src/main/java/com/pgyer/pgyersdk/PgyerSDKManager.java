// Plain stand-in for the Pgyer SDK's update check (com.pgyer.pgyersdk): the update service can't be had
// here, so it asks the stand-in server (System property fnyx.server) for its newest build with
// GET <server>/update/check?current=<versionCode> on the app's OkGo client; with no server set it
// reports no new version.
package com.pgyer.pgyersdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.pgyer.pgyersdk.callback.CheckoutCallBack;
import com.pgyer.pgyersdk.model.CheckSoftModel;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class PgyerSDKManager {

    public static void checkVersionUpdate(Activity activity, final CheckoutCallBack callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        String server = System.getProperty("fnyx.server");
        // With no address set, this stub always reports no new version, posted to the main thread,
        // without any network call; the Pgyer SDK instead asks Pgyer's own update service.
        if (server == null || server.isEmpty()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onNonentityVersionExist("暂无新版本");
                }
            });
            return;
        }
        final int current;
        try {
            current = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        Request request = new Request.Builder().url(server + "/update/check?current=" + current).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFail(e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body().string();
                final boolean ok = response.isSuccessful();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            callBack.onFail(body);
                            return;
                        }
                        CheckSoftModel model = new Gson().fromJson(body, CheckSoftModel.class);
                        if (model != null && model.getDownloadURL() != null && model.getBuildVersionNo() > current) {
                            callBack.onNewVersionExist(model);
                        } else {
                            callBack.onNonentityVersionExist("暂无新版本");
                        }
                    }
                });
            }
        });
    }
}
