/*
 * Collects a name, an ID number, a mobile number and an SMS code, and forwards them to
 * WithdrawidCardActivity. Both buttons share onViewClicked. The mobile number is checked first for
 * either button; after that, the code button sends an SMS through getCode and the next button
 * checks the remaining fields. Nothing is submitted from this screen; the values travel on as jump
 * parameters.
 */
package com.velrenia.fnyx.ui.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.utilss.Utils;

/**
 * 提现资料第一步：姓名、身份证号、手机号和验证码，下一步上传身份证照片（WithdrawidCardActivity）后一起提交
 */
@Layout(R.layout.activity_withdraw_mobile)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class WithdrawMobileActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.idCard)
    EditText idCard;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.btnCode)
    TextView btnCode;

    @Override
    public void initView() {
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

    @OnClick({R.id.btnCode, R.id.btn})
    public void onViewClicked(View view) {
        // This check runs before the branch on the view id, so an invalid number blocks both
        // sending a code and moving on.
        String mobileStr = mobile.getText().toString().trim();
        if (!Utils.isMobile(mobileStr)) {
            toast("您输入的手机号有误");
            return;
        }
        if (view.getId() == R.id.btnCode) {
            getCode(mobileStr);
            return;
        }
        String nameStr = name.getText().toString().trim();
        String idStr = idCard.getText().toString().trim();
        String codeStr = code.getText().toString().trim();
        // Name and ID number are checked together, then the code. None of the three is checked for
        // format here.
        if (isNull(nameStr) || isNull(idStr)) {
            toast("请输入姓名和身份证号");
            return;
        }
        if (isNull(codeStr)) {
            toast("请输入验证码");
            return;
        }
        // The mobile passed on is the one validated just now. If the field was edited after the
        // code was sent, it can differ from the number that received the code.
        jump(WithdrawidCardActivity.class, new JumpParameter().put("name", nameStr).put("id_card", idStr)
                .put("mobile", mobileStr).put("code", codeStr));
    }

    private void getCode(String mobileStr) {
        WaitDialog.show("");
        // The code parameter is a fixed value sent along with the mobile number, not user input.
        OkGo.<JddResponse<String>>post("https://shop.example/api")
                .params("method", "user.sms")
                .params("mobile", mobileStr)
                .params("code", "veri")
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        WaitDialog.dismiss();
                        // The server message is shown whether or not the send succeeded.
                        toast(response.body().msg);
                        if (response.body().status) {
                            // On success the button counts down 60 seconds in one-second ticks.
                            // For example, with 59400 ms left it shows (59). The button is
                            // disabled during the countdown and re-enabled with a resend label at
                            // the end.
                            new CountDownTimer(60000, 1000) {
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
                    }
                });
    }
}
