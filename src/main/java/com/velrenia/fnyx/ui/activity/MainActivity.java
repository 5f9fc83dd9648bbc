/*
 * Hosts the app's five-page home screen: a view pager holds the fragments, and a tab strip, a
 * centre image button, a fragment callback and VipEvent messages choose the page, with listeners
 * keeping pager and tabs in step. initView sets up SDKs, the fragments and EventBus registration,
 * may auto-login, and checks for a newer build, whose dialog downloads the APK to the cache
 * directory and hands it to the system installer. setEvent registers a link callback that opens a
 * live room and then passes the launch intent's URI to it. A second back press within two seconds
 * closes every activity.
 */
package com.velrenia.fnyx.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;
import cn.jiguang.jmlinksdk.api.JMLinkResponse;
import cn.jiguang.jmlinksdk.api.JMLinkResponseObj;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.pgyer.pgyersdk.PgyerSDKManager;
import com.pgyer.pgyersdk.callback.CheckoutCallBack;
import com.pgyer.pgyersdk.model.CheckSoftModel;
import com.tencent.liteav.login.model.ProfileManager;
import com.tencent.liteav.showlive.ui.ShowLiveAudienceActivity;
import com.velrenia.fnyx.MyApplication;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.TabEntity;
import com.velrenia.fnyx.event.VipEvent;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.MyPagerAdapter;
import com.velrenia.fnyx.ui.dialog.DownloadDialog;
import com.velrenia.fnyx.ui.fragment.Main11Fragment;
import com.velrenia.fnyx.ui.fragment.Main2Fragment;
import com.velrenia.fnyx.ui.fragment.Main33Fragment;
import com.velrenia.fnyx.ui.fragment.Main4Fragment;
import com.velrenia.fnyx.ui.fragment.MainCenterFragment;
import com.velrenia.fnyx.ui.view.NoScrollViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.activity_main)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class MainActivity extends BActivity {

    @BindView(R.id.viewpage)
    NoScrollViewPager viewpage;
    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.tab_main_center)
    ImageButton tabMainCenter;
    @BindView(R.id.relaLine)
    RelativeLayout relaLine;
    /**
     * The add order below fixes page indexes: 0 fragment1, 1 fragment3, 2 fragmentcenter, 3
     * fragment2, 4 fragment4; tab clicks, the centre button and VipEvent all rely on these
     * numbers.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private Main11Fragment fragment1;
    private Main2Fragment fragment2;
    private Main33Fragment fragment3;
    private Main4Fragment fragment4;
    private MainCenterFragment fragmentcenter;
    /**
     * Titles and both icon arrays are read by the same index when building tabs, so all three must
     * keep the same length and the same order as mFragments.
     */
    private String[] mTitles = {"首页", "福利商城", "抢购", "种子商城", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.icon_main1,
            R.mipmap.icon_main2,
            R.mipmap.dot,
            R.mipmap.icon_main3,
            R.mipmap.icon_main4};
    private int[] mIconSelectIds = {
            R.mipmap.icon_main1_s,
            R.mipmap.icon_main2_s,
            R.mipmap.dot,
            R.mipmap.icon_main3_s,
            R.mipmap.icon_main4_s};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    DownloadDialog downloadDialog;

    @Override
    public void initData(JumpParameter jumpParameter) {

    }

    @Override
    public void initView() {
        downloadDialog = new DownloadDialog(me);
        MyApplication.getApplication().initSdk();

        fragment1 = new Main11Fragment();
        fragment2 = new Main2Fragment();
        fragment3 = new Main33Fragment();
        fragment4 = new Main4Fragment();
        fragmentcenter = new MainCenterFragment();
        // Paired with the unregister in onDestroy; the @Subscribe method below is what makes this
        // registration valid for EventBus.
        EventBus.getDefault().register(me);

        mFragments.add(fragment1);
        mFragments.add(fragment3);
        mFragments.add(fragmentcenter);
        mFragments.add(fragment2);
        mFragments.add(fragment4);
        // One TabEntity per title, taking the selected icon first and the unselected icon second.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        viewpage.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mTitles, mFragments));
        tab.setTabData(mTabEntities);
        // Auto-login is attempted only when getLoginIndex() returns true.
        if (getLoginIndex()) {
            login();
        }

        //更新
        PgyerSDKManager.checkVersionUpdate(this, new CheckoutCallBack() {
            @Override
            public void onNewVersionExist(CheckSoftModel checkSoftModel) {
                // The file name is "fnyx" plus the build version plus ".apk", e.g. version 12
                // gives fnyx12.apk; installApk later accepts only paths ending in .apk.
                setDialog("发现新版本", checkSoftModel.getBuildUpdateDescription(), checkSoftModel.getDownloadURL(), "fnyx" + checkSoftModel.getBuildVersion() + ".apk");
            }

            @Override
            public void onFail(String s) {
            }

            @Override
            public void onNonentityVersionExist(String s) {
            }
        });
    }

    /**
     * Calls autoLogin only when a token is stored; a failure is ignored, so nothing is shown to
     * the user.
     */
    private void login() {
        String token = ProfileManager.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            ProfileManager.getInstance().autoLogin(token, new ProfileManager.ActionCallback() {
                @Override
                public void onSuccess() {
                    Log.e("111111111", "onSuccess: 11111111" );
                }

                @Override
                public void onFailed(int code, String msg) {
                }
            });
        }
    }

    @Override
    public void setEvent() {
        // Selecting a tab moves the pager, then refreshes data for two pages: index 2 calls
        // getMaindata on the centre fragment and index 4 calls getData on fragment4.
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                viewpage.setCurrentItem(position);
                if (position == 2) {
                    fragmentcenter.getMaindata();
                } else if (position == 4) {
                    fragment4.getData();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip highlighted on the right tab when the page changes from
                // code, such as the centre button.
                tab.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // fragment1 can ask for any page index; pager and tab strip are both set here so they stay
        // in step.
        fragment1.setListener(new Main11Fragment.setCenter() {
            @Override
            public void jump(int i) {
                viewpage.setCurrentItem(i);
                tab.setCurrentTab(i);
            }
        });
        viewpage.setCurrentItem(0);
        // A limit of 5 keeps all five fragments alive, so their views and loaded data survive tab
        // switches.
        viewpage.setOffscreenPageLimit(5);

        //注册链接参数回调，类型为1且已登录时进入直播间
        JMLinkAPI.getInstance().register(new JMLinkResponse() {
            @Override
            public void response(JMLinkResponseObj jmLinkResponseObj) {
                // Links that carry no parameters are ignored.
                if (jmLinkResponseObj.paramMap == null) {
                    return;
                }
                String steam = jmLinkResponseObj.paramMap.get("steam");
                String cover = jmLinkResponseObj.paramMap.get("cover");
                String userName = jmLinkResponseObj.paramMap.get("username");
                String title = jmLinkResponseObj.paramMap.get("title");
                String type = jmLinkResponseObj.paramMap.get("type");
                // The digit check lets Integer.valueOf below parse steam, though a digit string
                // beyond int range would still throw NumberFormatException there.
                if (BaseActivity.isNull(steam) || !TextUtils.isDigitsOnly(steam)) {   //直播间号须为数字
                    return;
                }
                // Only type "1" links open a room, and a user who is not logged in gets nothing.
                if (!"1".equals(type)) {
                    return;
                }
                if (getLoginIndex()) {
                    SPUtils.getInstance("per_profile_manager").put("apptoken", getToken());   //直播间用登录用户的token，同直播广场
                    // steam is passed twice: as an Integer group id and as the string pusher id.
                    Intent intent = new Intent(me, ShowLiveAudienceActivity.class);
                    intent.putExtra("room_title", title);
                    intent.putExtra("group_id", Integer.valueOf(steam));
                    intent.putExtra("use_cdn_play", false);
                    intent.putExtra("pusher_id", steam);
                    intent.putExtra("pusher_name", userName);
                    intent.putExtra("cover_pic", cover);
                    startActivity(intent);
                }
            }
        });

        // getData() is null when the activity starts without a link.
        Uri uri = getIntent().getData();
        JMLinkAPI.getInstance().routerV2(uri);   //处理启动意图中的链接参数

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When a navigation bar is present, relaLine's bottom margin is set to its height so the
        // bar does not cover it; the cast requires relaLine's parent to be a LinearLayout.
        if (isNavigationBarExist(me)) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relaLine.getLayoutParams();
            layoutParams.bottomMargin = getNavigationBarHeight();
            relaLine.setLayoutParams(layoutParams);
        }
    }

    /**
     * Only moves the pager to the centre page; the page listener then updates the tab strip, but
     * getMaindata is not called from here.
     */
    @OnClick(R.id.tab_main_center)
    public void onViewClicked() {
        viewpage.setCurrentItem(2);
        viewpage.setCurrentItem(2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(me);
    }

    /**
     * Type 0 only switches to the centre page; any other type first calls getMyData on the centre
     * fragment and then switches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VipEvent event) {
        if (event.getType() == 0) {
            viewpage.setCurrentItem(2);
            tab.setCurrentTab(2);

        } else {
            fragmentcenter.getMyData();
            viewpage.setCurrentItem(2);
            tab.setCurrentTab(2);
        }

    }

    /**
     * Starting at 0 makes the first back press always show the toast, because now minus 0 exceeds
     * 2000.
     */
    private long firstTime = 0;

    //双击退出app
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Example: first press at t sets firstTime; a press at t+1500 gives 1500, which is not
        // over 2000, so all activities are killed, while a press at t+2500 shows the toast again
        // and resets firstTime.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                toast("再按一次退出程序");
                firstTime = secondTime;// 更新firstTime
                return true;
            } else {// 两次按键小于2秒时，退出应用
                AppManager.getInstance().killAllActivity();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Saves the file to getCacheDir() under the given name; the success path rebuilds the same
     * path to install it.
     */
    private void download(String url, String name) {
        OkGo.<File>get(url)
                .execute(new FileCallback(getCacheDir() + "/", name) {  //存于应用私有目录，文件名对应下面安装的文件名
                    @Override
                    public void onSuccess(Response<File> response) {
                        //下载成功
                        downloadDialog.dismiss();
                        // Install-packages permission is requested after every finished download;
                        // installation runs only when it is granted.
                        XXPermissions.with(me)
                                .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                                .request(new OnPermission() {
                                    @Override
                                    public void hasPermission(List<String> granted, boolean isAll) {
                                        if (isAll) {
                                            installApk(getCacheDir() + "/" + name);
                                        } else {
                                            toast("获取权限失败");
                                        }
                                    }

                                    @Override
                                    public void noPermission(List<String> denied, boolean quick) {
                                        // quick true means the permission was denied for good, so
                                        // the app-permission settings page is opened instead of
                                        // asking again.
                                        if (quick) {
                                            toast("被永久拒绝授权，请手动授予权限");
                                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity(me, denied);
                                        } else {
                                            toast("获取权限失败");
                                        }
                                    }
                                });

                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // show is called on every progress callback, so the dialog first appears
                        // with the first progress update.
                        downloadDialog.show();
                        //这里回调下载进度
                        int process = Math.round(progress.fraction * 100);  //四舍五入
                        Log.e("1111", "downloadProgress: " + progress.fraction + "————" + process);
                        downloadDialog.setData(process);
                    }
                });
    }


    /**
     * Builds the upgrade dialog from activity_upgrade; its button starts the download and closes
     * the dialog, and the download keeps running after that.
     */
    private void setDialog(String titlestr, String info, String uri, String name) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.activity_upgrade) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView title = v.findViewById(R.id.title);
                TextView content = v.findViewById(R.id.content);
                TextView btn = v.findViewById(R.id.btn);
                title.setText(titlestr);
                content.setText(info);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        download(uri, name);
                        dialog.dismiss();
                    }
                });

            }
        })
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setMaskColor(getResources().getColor(R.color.black30));
    }

    /**
     * A null path or one without the .apk suffix does nothing.
     */
    private void installApk(String path) {
        if (path != null && path.endsWith(".apk")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File file = new File(path);
                String packageName = getPackageName();
                String authority = packageName + ".fileprovider";
                Uri contentUri = FileProvider.getUriForFile(me, authority, file);
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The read grant lets the installer open the content URI without any storage
                // permission.
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                startActivity(installIntent);
            } else {
                Intent install = new Intent(Intent.ACTION_VIEW);
                new File(path).setReadable(true, false);   //私有目录里的安装包只读地交给安装器
                // Below N a plain file URI is passed directly to the installer.
                install.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
                install.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(install);
            }
        }
    }
}
