/*
 * Logs the user in with a phone number and either a password or an SMS code, chosen by a toggle
 * that swaps the visible input block. In code mode the code button first requests an SMS and then
 * starts a 60-second countdown that locks the button. A successful login stores the returned token
 * and a logged-in flag, then logs into the live and IM service with the same phone number and
 * token. The screen closes whether that second login succeeds or fails.
 */
package com.velrenia.fnyx.ui.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.liteav.login.model.ProfileManager;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.utilss.SpUtils;
import com.velrenia.fnyx.utilss.Utils;

/**
 * 登录：手机号+密码（user.login）或手机号+验证码（user.sms → user.smslogin），成功后回到进来前的页面。
 */
@Layout(R.layout.activity_login)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class LoginActivity extends BActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.logincode)
    RelativeLayout logincode;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.loginpwd)
    RelativeLayout loginpwd;
    @BindView(R.id.register_btn)
    TextView registerBtn;
    @BindView(R.id.line_login)
    LinearLayout lineLogin;
    @BindView(R.id.logintype)
    TextView logintype;
    @BindView(R.id.register)
    TextView register;

    /**
     * true 为验证码登录
     */
    private boolean codeLogin;
    /**
     * Only the latest countdown is kept, so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void initView() {
        // The screen always opens in password mode.
        setType(false);
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {

    }

    @OnClick({R.id.back, R.id.btn_code, R.id.register_btn, R.id.logintype, R.id.register, R.id.forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_code:
                getCode();
                break;
            // The view bound as registerBtn submits the login, not registration.
            case R.id.register_btn:
                login();
                break;
            case R.id.logintype:
                // Each tap flips between the two modes.
                setType(!codeLogin);
                break;
            case R.id.register:
                // The same screen handles sign-up (type 0) and password reset (type 1).
                jump(RegisterActivity.class, new JumpParameter().put("type", 0));
                break;
            case R.id.forget:
                jump(RegisterActivity.class, new JumpParameter().put("type", 1));
                break;
        }
    }

    /**
     * Shows one input block and hides the other, and labels the toggle with the mode it will
     * switch to: password mode shows "验证码登录".
     */
    private void setType(boolean code) {
        codeLogin = code;
        logincode.setVisibility(code ? View.VISIBLE : View.GONE);
        loginpwd.setVisibility(code ? View.GONE : View.VISIBLE);
        logintype.setText(code ? "密码登录" : "验证码登录");
    }

    private void getCode() {
        String mobile = editAccount.getText().toString().trim();
        // The phone number is checked locally before any SMS is requested.
        if (!Utils.isMobile(mobile)) {
            toast("您输入的手机号有误");
            return;
        }
        // The "login" code value asks for an SMS meant for logging in.
        OkGo.<JddResponse<String>>post("https://shop.example/api")
                .params("method", "user.sms")
                .params("mobile", mobile)
                .params("code", "login")
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        toast(response.body().msg);
                        // The server message is shown either way, but the countdown starts only
                        // after a successful send.
                        if (response.body().status) {
                            times();
                        }
                    }
                });
    }

    private void times() {
        // The timer runs for 60 s and ticks each second; the button stays disabled and shows the
        // whole seconds left, so 59000 ms gives "(59)", and it is enabled again as "重新发送" when the
        // timer finishes.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                btnCode.setEnabled(false);
                btnCode.setText("(" + l / 1000 + ")");
            }

            @Override
            public void onFinish() {
                btnCode.setEnabled(true);
                btnCode.setText("重新发送");
            }
        }.start();
    }

    private void login() {
        String mobile = editAccount.getText().toString().trim();
        if (!Utils.isMobile(mobile)) {
            toast("您输入的手机号有误");
            return;
        }
        // The mobile is set first; the method and credential are added below according to the
        // mode.
        PostRequest<JddResponse<String>> request = OkGo.<JddResponse<String>>post("https://shop.example/api")
                .params("mobile", mobile);
        if (codeLogin) {
            String code = editCode.getText().toString().trim();
            // Each mode checks only its own field; the hidden one is ignored.
            if (isNull(code)) {
                toast("请输入验证码");
                return;
            }
            request.params("method", "user.smslogin").params("code", code);
        } else {
            String password = editPassword.getText().toString().trim();
            if (isNull(password)) {
                toast("请输入密码");
                return;
            }
            request.params("method", "user.login").params("password", password);
        }
        request.execute(new JsonCallback<JddResponse<String>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<String>> response) {
                toast(response.body().msg);
                if (response.body().status) {
                    // The response data is the session token; it is stored before the IM login,
                    // which reads it back.
                    SpUtils.setToken(me, response.body().data);
                    SpUtils.setLogin(me, true);
                    imLogin(mobile);
                }
            }
        });
    }

    /**
     * 直播/IM 登录，成败都回到原页面（与注册相同）
     */
    private void imLogin(String userId) {
        // The phone number is used as the IM user id.
        ProfileManager.getInstance().login(userId, SpUtils.getToken(me), new ProfileManager.ActionCallback() {
            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the ticks from updating the button after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
