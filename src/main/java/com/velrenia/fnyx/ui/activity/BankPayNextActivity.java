/*
 * Final step of the card payment. It shows which phone number received a code, sends the typed
 * code with payment_id to confirm the payment, and on success opens the result screen. mobile,
 * payment_id, price and payment_type arrive through the jump parameters from BankOtherActivity;
 * price and payment_type are only passed through.
 */
package com.velrenia.fnyx.ui.activity;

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
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.UserInfoEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;

@Layout(R.layout.activity_bank_pay_next)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class BankPayNextActivity extends BActivity {
    @Override
    public void setEvent() {

    }

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.edCode)
    EditText edCode;
    @BindView(R.id.button)
    TextView button;
    private String mobile;
    private String payment_id;
    private String price;
    private int payment_type;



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
    public void initData(JumpParameter jumpParameter) {
        mobile = jumpParameter.getString("mobile");
        payment_id = jumpParameter.getString("payment_id");
        price = jumpParameter.getString("price");
        payment_type = jumpParameter.getInt("payment_type");
        // Needs text to be bound already, since the prompt is built from the mobile number passed
        // in.
        text.setText("请输入手机号" + mobile + "收到的验证码");

    }

    @OnClick(R.id.button)
    public void onClick() {

        getData();
    }

    private void getData() {
        // The wait dialog is shown before anything else, so every exit path must dismiss it: the
        // empty-code return does so below, and the server reply does so in onSuccess.
        WaitDialog.show("");
        String code = edCode.getText().toString();
        if (isNull(code)) {
            WaitDialog.dismiss();
            toast("请输入验证码");
            return;
        }
        PostRequest<JddResponse<UserInfoEntity>> request = OkGo.post("https://shop.example/api");
        request.params("method", "user.confirmPay").params("token", getToken()).params("payment_id", payment_id).params("code",code).execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                WaitDialog.dismiss();
                toast(response.body().msg);
                // The message is shown for both outcomes, but only a true status leaves this
                // screen, so a wrong code lets the user try again.
                if (response.body().status) {

                    jump(ResultActivity.class, new JumpParameter().put("type", 1).put("price", price).put("payment_type", payment_type));

                    // Also closes the order payment screen, so going back from the result screen
                    // does not return to the order that was just paid.
                    AppManager.getInstance().killActivity(OrderPayActivity.class);
                    finish();
                }
            }
        });
    }



}
