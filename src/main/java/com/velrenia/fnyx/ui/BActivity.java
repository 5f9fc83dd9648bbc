/*
 * Base activity over the kongzue BaseActivity. It binds ButterKnife views before the subclass's
 * initView, and forwards the framework's initDatas and setEvents to initData and setEvent. It also
 * adds shared helpers for the login token, number formatting, empty views, navigation bar height
 * and saving files. Both download helpers run through storage, so nothing is fetched until the
 * storage permission is granted.
 */
package com.velrenia.fnyx.ui;

import android.Manifest;
import android.app.Activity;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.manger.DownloadManager;
import com.velrenia.fnyx.network.HttpUrls;
import com.velrenia.fnyx.ui.activity.LoginActivity;
import com.velrenia.fnyx.utilss.SpUtils;

import java.io.File;
import java.util.List;

public abstract class BActivity extends BaseActivity {

    @Override
    public void initViews() {
        // Binding must come first, because subclasses use their @BindView fields inside initView.
        ButterKnife.bind(this);
        initView();
    }

    public abstract void initView();

    @Override
    public void initDatas(JumpParameter parameter) {
        initData(parameter);
    }

    public abstract void initData(JumpParameter parameter);

    public abstract void setEvent();

    @Override
    public void setEvents() {
        setEvent();
    }

    public String getToken() {
        // Token read from SpUtils; subclasses send it as the token parameter of their requests.
        return SpUtils.getToken(me);
    }

    /**
     * 未登录时跳到登录页
     */
    public boolean getLogin() {
        if (!SpUtils.getLogin(me)) {
            // jump only starts LoginActivity and returns at once, so this method still returns
            // false and callers should stop on false.
            jump(LoginActivity.class);
        }
        return SpUtils.getLogin(me);
    }

    public boolean getLoginIndex() {
        return SpUtils.getLogin(me);
    }

    public String getPoint(double money) {
        // Rounds to two decimals, for example 3.456 gives 3.46; String.format uses the default
        // locale, so some locales print a comma as the separator.
        return String.format("%.2f", money);
    }

    /**
     * 空串或 null 按 0 算
     */
    public double getDouble(String money) {
        // Text that is present but not numeric, such as 12a, still makes Double.parseDouble throw
        // NumberFormatException.
        return isNull(money) ? 0 : Double.parseDouble(money);
    }

    public View getEmptyView() {
        // Inflated without a parent, so the root layout parameters of emptyview are not applied.
        return LayoutInflater.from(me).inflate(R.layout.emptyview, null, false);
    }

    public boolean isNavigationBarExist(Activity activity) {
        return navigationBarHeight(activity) > 0;
    }

    /**
     * 导航栏高度（MainActivity 用作底部留白）
     */
    public int getNavigationBarHeight() {
        return navigationBarHeight(me);
    }

    /**
     * 屏幕实际高度减去可用高度，没有导航栏时为 0
     */
    private int navigationBarHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point real = new Point();
        display.getSize(size);
        display.getRealSize(real);
        // For example, a real height of 2400 and a usable height of 2256 gives 144.
        return real.y - size.y;
    }

    /**
     * 调用处都传 1，与两参的保存相同
     */
    public void dowmLoadImg(String url, String fileName, int type) {
        dowmLoadImg(url, fileName);
    }

    /**
     * 保存图片到 HttpUrls.FILE_PATH 并加入相册，没给文件名时用链接里的名字
     */
    public void dowmLoadImg(String url, String fileName) {
        // For example, with no fileName given, a url ending in /img/a.jpg saves as a.jpg.
        String name = isNull(fileName) ? Uri.parse(url).getLastPathSegment() : fileName;
        storage(() -> OkGo.<File>get(url).execute(new FileCallback(HttpUrls.FILE_PATH, name) {
            @Override
            public void onSuccess(Response<File> response) {
                // Scanning the saved path makes the file show up in gallery apps.
                MediaScannerConnection.scanFile(me, new String[]{response.body().getAbsolutePath()}, null, null);
                toast("图片已保存到相册");
            }

            @Override
            public void onError(Response<File> response) {
                toast("保存失败");
            }
        }));
    }

    /**
     * 素材下载，进度由 DownloadManager 发出
     */
    public void dowmLoadSource(String url) {
        storage(() -> DownloadManager.getInstance().download(url));
    }

    private void storage(Runnable granted) {
        // The callback runs granted only when every requested permission is granted. A quick
        // denial means a permanent refusal, so the app settings page is opened for the user to
        // grant it by hand.
        XXPermissions.with(me)
                .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> list, boolean all) {
                        if (all) {
                            granted.run();
                        } else {
                            toast("获取权限失败");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            toast("被永久拒绝授权，请手动授予权限");
                            XXPermissions.startPermissionActivity(me, denied);
                        } else {
                            toast("获取权限失败");
                        }
                    }
                });
    }
}
