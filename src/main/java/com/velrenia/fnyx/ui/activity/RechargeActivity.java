/*
 * Screen for topping up a balance. On start it posts a user.info request and shows the returned
 * balance, and the submit button stays enabled only while the amount box holds text. A click
 * copies the text into money and checks that it is a plain amount with at most two decimals. It
 * then posts user.random_money and, if the server agrees, opens OrderPayActivity with the amount
 * plus the discount and the sum to pay from the reply. The money field carries the amount from the
 * click into both the request and the jump.
 */
package com.velrenia.fnyx.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.RandomEntity;
import com.velrenia.fnyx.entity.UserInfoEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Layout(value = R.layout.activity_recharge)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class RechargeActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.btn)
    TextView btn;
    /**
     * Set on each button click before validation; read later by getLjian and its callback.
     */
    String money;

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void initView() {
        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {

            }
        });

        // The button state follows the text on every change, so emptying the box disables the
        // button and swaps back to the grey background.
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!BaseActivity.isNull(s.toString())) {
                    btn.setEnabled(true);
                    btn.setBackground(getResources().getDrawable(R.drawable.round_main_23_bg, null));
                } else {
                    btn.setEnabled(false);
                    btn.setBackground(getResources().getDrawable(R.drawable.round_ddd_23_bg, null));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void setEvent() {
        getData();
    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        money = edit.getText().toString();
        // Accepts an optional plus sign, one or more digits, and an optional dot followed by one
        // or two digits. So "+3", "12" and "12.5" pass, while "12.", ".5" and "0.123" fail and end
        // with a toast.
        String regex = "^[+]?([0-9]+(\\.[0-9]{1,2})?)$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(money);
        boolean isContain = m.matches();
        if (!isContain) {
            toast("请输入正确的金额");
            return;
        }
        getLjian();
    }

    private void getData() {
        OkGo.<JddResponse<UserInfoEntity>>post("https://shop.example/api")
                .params("method", "user.info")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                        // The reply's balance is shown as-is behind a ¥ sign.
                        balance.setText("¥"+response.body().data.getBalance());
                    }
                });
    }

    private void getLjian() {
        OkGo.<JddResponse<RandomEntity>>post("https://shop.example/api")
                .params("method", "user.random_money")
                .params("money", money)
                .execute(new JsonCallback<JddResponse<RandomEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<RandomEntity>> response) {
                        // A false status means the server refused the amount; its message is shown
                        // and no payment screen opens.
                        if (!response.body().status) {
                            toast(response.body().msg);
                            return;
                        }
                        // payment_type 2 and order_type 0 are passed as fixed values; the discount
                        // and the sum to pay come from the server, not from local math.
                        jump(OrderPayActivity.class, new JumpParameter()
                                .put("chongzhi", money)//充值金额
                                .put("payment_type", 2)
                                .put("order_type", 0)
                                .put("lijian", response.body().data.getRandom_money())//随机减
                                .put("shifu", response.body().data.getReal_money())//实付款
                        );
                    }
                });
    }
}
