/*
 * Shows the user's balance and leads to the recharge, withdraw and balance history screens.
 * setEvent asks once whether recharge is open and only then reveals the recharge button; otherwise
 * the button stays as the layout sets it. onResume reads the balance again each time the screen
 * comes back, so amounts changed on the recharge or withdraw screens appear on return. Clicks on
 * recharge and withdraw reach onViewClicked through the view binding, and the title bar's right
 * button opens the history.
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
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.RechargeStatusEntity;
import com.velrenia.fnyx.entity.UserInfoEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;

/**
 * 我的余额：余额、充值（平台开启充值时）、提现、余额明细
 */
@Layout(R.layout.activity_balance)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class BalanceActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.recharge)
    TextView recharge;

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
                // The right side of the title bar opens the balance detail list.
                jump(BanlanceOrderActivity.class);
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        OkGo.<JddResponse<RechargeStatusEntity>>post("https://shop.example/api")
                .params("method", "user.open_recharge")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<RechargeStatusEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<RechargeStatusEntity>> response) {
                        // This code only ever makes the button visible and never hides it. Both a
                        // true status and an open_recharge value of exactly 1 are required.
                        if (response.body().status && response.body().data.getOpen_recharge() == 1) {
                            recharge.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 充值、提现回来后余额会变，每次回到本页都重新读取
     */
    @Override
    protected void onResume() {
        super.onResume();
        OkGo.<JddResponse<UserInfoEntity>>post("https://shop.example/api")
                .params("method", "user.info")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                        // The balance is requested on every resume, so a failure here shows a
                        // toast and leaves the last shown balance in place.
                        if (response.body().status) {
                            balance.setText(response.body().data.getBalance());
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    @OnClick({R.id.recharge, R.id.withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge:
                jump(RechargeActivity.class);
                break;
            case R.id.withdraw:
                // Withdraw reuses WithDrawIntegralActivity. It is told apart only by the type
                // value 2 put into the jump parameters.
                jump(WithDrawIntegralActivity.class, new JumpParameter().put("type", 2));
                break;
        }
    }
}
