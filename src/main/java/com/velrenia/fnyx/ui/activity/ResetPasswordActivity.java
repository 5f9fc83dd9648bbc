/*
 * Lets a signed-in user change their password. The screen reads the old password and a new one
 * entered twice, checks the two new entries locally, and posts all of them with the session token
 * to the shop API as the user.editpwd method. The title bar's left button closes the screen, and
 * so does a successful server reply. A failed reply only shows the server's message, so the user
 * stays on the form and can try again.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;

@Layout(R.layout.activity_reset_password)
@DarkStatusBarTheme(true)
public class ResetPasswordActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.ypwd)
    EditText ypwd;
    @BindView(R.id.npwd1)
    EditText npwd1;
    @BindView(R.id.npwd2)
    EditText npwd2;

    @Override
    public void initView() {
        // Only the left button does anything; the title and right callbacks are empty bodies that
        // the listener interface requires.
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


    /**
     * The generated ResetPasswordActivity_ViewBinding attaches this handler, and it debounces taps
     * before calling it.
     */
    @OnClick(R.id.register_btn)
    public void onViewClicked() {
        setpwd();
    }

    private void setpwd() {
        // All three values are trimmed, so leading and trailing spaces are dropped both before
        // validation and before sending.
        String old = ypwd.getText().toString().trim();
        String newpwd = npwd1.getText().toString().trim();
        String newpwd1 = npwd2.getText().toString().trim();
        // The checks run in order: second new field, first new field, then equality. The first
        // check that fails shows a toast and returns, so no request is sent.
        if (isNull(newpwd1)) {
            toast("请输入新密码");
            return;
        }
        if (isNull(newpwd)) {
            toast("请输入密码");
            return;
        }
        if (!newpwd.equals(newpwd1)) {
            toast("两次密码输入不一致");
            return;
        }
        // Values go out as form parameters: pwd carries the old password, newpwd and repwd carry
        // both new entries, and token comes from getToken().
        OkGo.<JddResponse<String>>post("https://shop.example/api")
                .params("method", "user.editpwd")
                .params("pwd", old)
                .params("token", getToken())
                .params("newpwd", newpwd)
                .params("repwd", newpwd1)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        // The server's status flag decides the outcome. Its msg is shown in both
                        // branches, and only success closes the screen.
                        if (response.body().status == true) {
                            toast(response.body().msg);
                            finish();
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }
}
