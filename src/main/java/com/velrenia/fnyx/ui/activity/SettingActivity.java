/*
 * Shows the app version under the title bar and routes each row click by view id: four rows open
 * another activity, and the logout row asks for confirmation first. A confirmed logout clears the
 * stored login state, closes every open activity and starts MainActivity afresh.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.utilss.SpUtils;

/**
 * 设置：个人资料、修改密码、我的推荐人、关于我们、退出登录。
 */
@Layout(R.layout.activity_setting)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class SettingActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.version)
    TextView version;

    @Override
    public void initView() {
        // Prefixes the version name with v, so version name 1.2.0 shows as v1.2.0.
        version.setText("v" + com.velrenia.fnyx.utilss.Utils.getAppVersionName(me));
        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {

    }

    @OnClick({R.id.mine, R.id.password, R.id.friend, R.id.about, R.id.logout})
    public void onViewClicked(View view) {
        // Only the five ids registered in the binding reach this switch, each with its own case.
        switch (view.getId()) {
            case R.id.mine:
                jump(MineActivity.class);
                break;
            case R.id.password:
                jump(ResetPasswordActivity.class);
                break;
            case R.id.friend:
                jump(HasFriendActivity.class);
                break;
            case R.id.about:
                jump(AboutusActivity.class);
                break;
            case R.id.logout:
                // Nothing is cleared until the user taps the confirm button; cancel leaves the
                // login state untouched.
                MessageDialog.show("提示", "确定要退出登录吗？", "确定", "取消")
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog dialog, View v) {
                                logout();
                                return false;
                            }
                        });
                break;
        }
    }

    /**
     * 清除登录信息，关闭所有页面回到首页
     */
    private void logout() {
        // Login data is cleared first, so MainActivity, started last, already finds the user
        // logged out. Starting it after killAllActivity keeps the new page from being closed along
        // with the others.
        SpUtils.setToken(me, "");
        SpUtils.setLogin(me, false);
        AppManager.getInstance().killAllActivity();
        jump(MainActivity.class);
    }
}
