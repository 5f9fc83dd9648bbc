/*
 * Two-step card binding screen driven by the shared signId. apply checks the four holder fields
 * and sends the application; on success it stores the returned id and starts a 60-second countdown
 * on the code button. The confirm button then requires that signId and a typed code before sending
 * the confirmation and closing the page on success. A WaitDialog covers each request and is
 * dismissed when onSuccess runs.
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

/**
 * 添加快捷支付银行卡（汇聚）：user.addHuijuBankCard 申请绑卡，银行向预留手机号发验证码，
 * user.conformHuijuBank 带验证码确认签约。回到 BankOtherActivity 时列表在 onResume 里刷新
 */
@Layout(R.layout.activity_addother_bank_card)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class AddotherBankCardActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.idCard)
    EditText idCard;
    @BindView(R.id.cardNum)
    EditText cardNum;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.btnCode)
    TextView btnCode;
    /**
     * 申请绑卡返回的签约号，确认时带上
     */
    private String signId;

    @Override
    public void initView() {
        // Only the left button does anything: it closes the page.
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
        // Only btnCode and btn are routed here, so any id other than btnCode is the confirm
        // button.
        if (view.getId() == R.id.btnCode) {
            apply();
            return;
        }
        String codeStr = code.getText().toString().trim();
        // signId is checked first, so the user is told to request a code before being told the
        // code field is empty.
        if (isNull(signId)) {
            toast("请先获取验证码");
            return;
        }
        if (isNull(codeStr)) {
            toast("请输入验证码");
            return;
        }
        WaitDialog.show("");
        // The sign id is sent as id together with the code the bank texted to the phone.
        OkGo.<JddResponse>post("https://shop.example/api")
                .params("method", "user.conformHuijuBank")
                .params("token", getToken())
                .params("id", signId)
                .params("code", codeStr)
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        WaitDialog.dismiss();
                        // msg is shown on success and on failure alike; the page closes only when
                        // status is true.
                        toast(response.body().msg);
                        if (response.body().status) {
                            finish();
                        }
                    }
                });
    }

    private void apply() {
        String nameStr = name.getText().toString().trim();
        String idStr = idCard.getText().toString().trim();
        String cardStr = cardNum.getText().toString().trim();
        String mobileStr = mobile.getText().toString().trim();
        // Only emptiness is checked; no format check is made here on the id card, card number or
        // mobile.
        if (isNull(nameStr) || isNull(idStr) || isNull(cardStr) || isNull(mobileStr)) {
            toast("请填写完整的持卡人信息");
            return;
        }
        WaitDialog.show("");
        // Typed as JddResponse<String> because data carries the sign id.
        OkGo.<JddResponse<String>>post("https://shop.example/api")
                .params("method", "user.addHuijuBankCard")
                .params("token", getToken())
                .params("name", nameStr)
                .params("id_card", idStr)
                .params("card_number", cardStr)
                .params("mobile", mobileStr)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        WaitDialog.dismiss();
                        toast(response.body().msg);
                        if (response.body().status) {
                            // A later successful apply overwrites this, so the confirmation always
                            // uses the latest id.
                            signId = response.body().data;
                            // Runs 60000 ms in 1000 ms steps; the label is the remaining
                            // milliseconds divided by 1000 in integer math, for example 59990
                            // shows (59).
                            new CountDownTimer(60000, 1000) {
                                @Override
                                public void onTick(long l) {
                                    // The button is disabled on every tick, so another application
                                    // cannot start while the countdown runs.
                                    btnCode.setEnabled(false);
                                    btnCode.setText("(" + l / 1000 + ")");
                                }

                                @Override
                                public void onFinish() {
                                    // Re-enabled only when the timer ends, with the resend label.
                                    btnCode.setEnabled(true);
                                    btnCode.setText("重新发送");
                                }
                            }.start();
                        }
                    }
                });
    }
}
