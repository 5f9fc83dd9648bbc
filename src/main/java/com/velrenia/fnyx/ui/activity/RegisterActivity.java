/*
 * One screen serves two flows, chosen by the integer type passed in at launch: 0 registers a new
 * account, and any other value sets a new password. Both flows read the same mobile, code and
 * password boxes, and run local checks that stop at the first failure with a toast before posting
 * to the shop API. The code button posts an SMS request and, on success, starts a 60-second
 * countdown on itself. A successful registration stores the returned token, marks the user logged
 * in, closes LoginActivity, logs in through ProfileManager and then opens MainActivity.
 */
package com.velrenia.fnyx.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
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
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.liteav.login.model.ProfileManager;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.utilss.SpUtils;
import com.velrenia.fnyx.utilss.Utils;

@Layout(value = R.layout.activity_register)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class RegisterActivity extends BActivity {

    @BindView(R.id.edit_account)
    EditText editAccount;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.btn_code)
    TextView btn_code;
    @BindView(R.id.line_login)
    LinearLayout lineLogin;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.logintitle)
    RelativeLayout logintitle;
    @BindView(R.id.edit_invite)
    EditText editInvite;
    @BindView(R.id.edit_invitecode)
    EditText editInviteCode;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.register_btn)
    TextView registerBtn;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.agreeLine)
    LinearLayout agreeLine;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.agree2)
    TextView agree2;

    /**
     * 0 for registration, anything else for setting a new password; read once in initData and
     * checked again on each submit click.
     */
    private int type;

    @Override
    public void initData(JumpParameter parameter) {
        type = parameter.getInt("type", 0);
        // In the password mode only the texts and the agreement row change; the registration
        // branch also makes the invite-code and name boxes visible.
        if (type != 0) {
            title.setText("设置新密码");
            content.setText("设置密码后可使用手机号+密码登录");
            registerBtn.setText("确认");
            agreeLine.setVisibility(View.GONE);
        } else {
            editInviteCode.setVisibility(View.VISIBLE);
            edit_name.setVisibility(View.VISIBLE);
            registerBtn.setText("注册");
            agreeLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void setEvent() {

    }

    /**
     * All five clickable views share this handler and are told apart by their view id.
     */
    @OnClick({R.id.agree2, R.id.register_btn, R.id.agree, R.id.btn_code, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agree2:
                Intent privacyIntent = new Intent(me, WebviewActivity.class);
                privacyIntent.putExtra("url", "http://shop.example/wap/pages/article/index?id_type=1&id=5");
                startActivity(privacyIntent);
                break;
            case R.id.register_btn:
                // Registration also requires the agreement checkbox to be ticked; the password
                // flow skips this check.
                if (type == 0) {
                    if (!checkbox.isChecked()) {
                        toast("请阅读并同意协议");
                        return;
                    }
                    register();
                } else {
                    forgetPwd();

                }
                break;
            case R.id.agree:
                Intent agreementIntent = new Intent(me, WebviewActivity.class);
                agreementIntent.putExtra("url", "http://shop.example/wap/pages/article/index?id_type=1&id=2");
                startActivity(agreementIntent);
                break;
            case R.id.btn_code:
                getCode();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    private void times() {
        // Counts down 60 seconds in one-second ticks. Each tick disables the button and shows the
        // whole seconds left, so 42700 ms left shows "(42)". When the count ends, the button is
        // re-enabled and shows resend text.
        CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                btn_code.setEnabled(false);
                btn_code.setText("(" + l / 1000 + ")");
            }

            @Override
            public void onFinish() {
                btn_code.setEnabled(true);
                btn_code.setText("重新发送");
            }
        }.start();
    }

    private void getCode() {
        // Trimmed so that spaces around the number do not fail the mobile check.
        String mobile = editAccount.getText().toString().trim();
        // The number must pass Utils.isMobile before any request is sent; otherwise only a toast
        // is shown.
        if (Utils.isMobile(mobile)) {
            WaitDialog.show("");
            OkGo.<JddResponse<String>>post("https://shop.example/api")
                    .params("method", "user.sms")
                    .params("mobile", mobile)
                    .params("code", "veri")
                    .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse<String>> response) {
                            WaitDialog.dismiss();
                            toast(response.body().msg);
                            // The server message is shown either way, but the countdown starts
                            // only when status is true, so a refused request leaves the button
                            // free for a retry.
                            if (response.body().status) {
                                times();
                            }
                        }
                    });
        } else {
            toast("您输入的手机号有误");
        }
    }

    private void forgetPwd() {
        String mobile = editAccount.getText().toString().trim();
        // editPassword holds the new password; it is sent as both newpwd and repwd.
        String newPwd = editPassword.getText().toString().trim();
        String code = editCode.getText().toString().trim();
        String newPwd1 = editInvite.getText().toString().trim();
        // Checks run in the order code, password, repeat, so with two empty boxes only the code
        // prompt appears.
        if (isNull(code)) {
            toast("请输入验证码");
            return;
        }
        if (isNull(newPwd)) {
            toast("请输入密码");
            return;
        }
        // The text in editInvite serves as the repeated password and must match exactly after
        // trimming.
        if (!newPwd.equals(newPwd1)) {
            toast("2次密码输入不一致");
            return;
        }

        // The mobile number is checked last, only after the other fields pass.
        if (Utils.isMobile(mobile)) {
            OkGo.<JddResponse<String>>post("https://shop.example/api")
                    .params("method", "user.forgetpwd")
                    .params("mobile", mobile)
                    .params("newpwd", newPwd)
                    .params("repwd", newPwd)
                    .params("code", code)
                    .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse<String>> response) {
                            toast(response.body().msg);
                            // The screen closes only on a true status; otherwise it stays open
                            // with the server message shown.
                            if (response.body().status) {
                                finish();
                            }
                        }
                    });
        } else {
            toast("您输入的手机号有误");
        }
    }

    private void register() {
        String name = edit_name.getText().toString().trim();
        String mobile = editAccount.getText().toString().trim();
        String password = editPassword.getText().toString().trim();
        String code = editCode.getText().toString().trim();
        String newPwd1 = editInvite.getText().toString().trim();
        String inviteCode = editInviteCode.getText().toString().trim();
        // Same order as the password flow; after that, the invite code and the name must also be
        // non-empty.
        if (isNull(code)) {
            toast("请输入验证码");
            return;
        }
        if (isNull(password)) {
            toast("请输入密码");
            return;
        }
        if (!password.equals(newPwd1)) {
            toast("2次密码输入不一致");
            return;
        }

        if (isNull(inviteCode)) {
            toast("请输入邀请码");
            return;
        }
        if (isNull(name)) {
            toast("请输入姓名");
            return;
        }

        // The wait dialog opens before the number check, so the else branch has to dismiss it as
        // well.
        WaitDialog.show("");
        if (Utils.isMobile(mobile)) {
            OkGo.<JddResponse<String>>post("https://shop.example/api")
                    .params("method", "user.smslogin")
                    .params("mobile", mobile)
                    .params("password", password)
                    .params("code", code)
                    .params("invitecode", inviteCode)
                    .params("nickname", name)
                    .params("type", 1)
                    .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                        @Override
                        public void onSuccess(Response<JddResponse<String>> response) {
                            WaitDialog.dismiss();
                            if (response.body().status) {
                                // The reply's data is the token: it is saved here, then passed to
                                // login below as the signature, with the mobile number as the user
                                // id.
                                SpUtils.setToken(me, response.body().data);
                                SpUtils.setLogin(me, true);
                                // AppManager is asked to close LoginActivity before MainActivity
                                // is opened.
                                AppManager.getInstance().killActivity(LoginActivity.class);
                                login(mobile, response.body().data);
                            } else {
                                toast(response.body().msg);
                            }
                        }
                    });
        } else {
            WaitDialog.dismiss();
            toast("您输入的手机号有误");
        }
    }

    /**
     * Both outcomes open MainActivity and finish this screen, so a failed ProfileManager login is
     * only logged and never blocks entry.
     */
    private void login(String userId, String userSig) {
        ProfileManager.getInstance().login(userId, userSig, new ProfileManager.ActionCallback() {
            @Override
            public void onSuccess() {
                Log.e("11111111", "onSuccess: ");
                jump(MainActivity.class);
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                Log.e("1111", "onFailed: " + msg);
                jump(MainActivity.class);
                finish();
            }
        });
    }
}
