/*
 * Abstract base fragment that maps the framework's lifecycle hooks onto the app's own. initViews
 * binds annotated views to rootView and then calls initView, initDatas forwards to initData, and
 * setEvents forwards to setEvent, so subclasses implement only those three abstract methods. It
 * also offers shared helpers: reading the saved token and login flag through SpUtils, tinting the
 * status bar, formatting money, inflating empty-state layouts, and asking for storage permission
 * before handing image addresses to DownloadManager.
 */
package com.velrenia.fnyx.ui;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.baseframework.BaseFragment;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.manger.DownloadManager;
import com.velrenia.fnyx.ui.activity.LoginActivity;
import com.velrenia.fnyx.utilss.SpUtils;

import java.util.List;

public abstract class BFragment extends BaseFragment {
    /**
     * Holds the handle returned by ButterKnife.bind in initViews, and stays null until that runs.
     */
    Unbinder unbinder;
    protected boolean mIsVisible;

    @Override
    public void initViews() {
        // Binding has to come before initView so subclasses find their @BindView fields already
        // filled; rootView is the layout inflated by BaseFragment.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
    }

    public abstract void initView();

    @Override
    public void initDatas() {
        initData();
    }

    public abstract void initData();

    public abstract void setEvent();

    @Override
    public void setEvents() {
        setEvent();
    }


    public String getToken() {
        return SpUtils.getToken(me);
    }

    /**
     * Opens LoginActivity when the stored login flag is false, and returns that flag either way,
     * so a caller can stop its action on false.
     */
    public boolean getLogin() {
        if (!SpUtils.getLogin(me)) {
            jump(LoginActivity.class);
        }
        Log.e("1111", "getLogin: " + SpUtils.getLogin(me));
        return SpUtils.getLogin(me);
    }

    /**
     * Index 页判断登录态
     */
    public boolean getLoginIndex() {
        // Unlike getLogin, this only reads the flag and never opens the login screen.
        return SpUtils.getLogin(me);
    }

    public void setStatus(Activity activity, int colorResId) {
        // setStatusBarColor exists only from Lollipop on, so older versions keep their bar as it
        // is; the translucent flag must be cleared and the bar-background flag added for the color
        // to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(colorResId));
        }
    }

    /**
     * Rounds to two decimals, e.g. 3.456 gives "3.46" and 5 gives "5.00"; the decimal separator
     * follows the default locale.
     */
    public String getPoint(double money) {
        return String.format("%.2f", money);
    }

    public View getEmptyView(){
        // Inflated with no parent, so the caller decides where it is attached; each call returns a
        // new view.
        return LayoutInflater.from(me).inflate(R.layout.emptyview, null, false);
    }

    public View getEmptyGroup(){
        return LayoutInflater.from(me).inflate(R.layout.emptygroup, null, false);
    }

    /**
     * Only when every requested permission is granted does it pass each address in list, in order,
     * to DownloadManager; otherwise it shows a failure toast. list is read inside the callback,
     * after the user answers.
     */
    public void dowmLoadImg(List<String> list){
        XXPermissions.with(me)
                .permission(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            for(int i=0;i<list.size();i++){
                                DownloadManager.getInstance().download(list.get(i));
                            }
                        } else {
                            toast("获取权限失败");
                        }
                    }
                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            toast("被永久拒绝授权，请手动授予权限");
                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(me,denied);
                        } else {
                            toast("获取权限失败");
                        }
                    }
                });
    }
}
