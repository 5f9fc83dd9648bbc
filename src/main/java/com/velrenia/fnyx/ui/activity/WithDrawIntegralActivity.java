/*
 * Withdraws to a bank card, either commission points (type 1, the default) or balance (type 2), as
 * chosen by the "type" jump parameter. setEvent fires four separate requests. The review status
 * check leaves for another screen unless the status is 2. The user info supplies the available
 * amount, the config supplies the limits shown in the tips line, and the last request loads the
 * default bank card. A card picked in BankActivity comes back through onActivityResult and
 * replaces it. cash then validates the amount and the card and submits both with the type.
 */
package com.velrenia.fnyx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.BankEntity;
import com.velrenia.fnyx.entity.SettingEntity;
import com.velrenia.fnyx.entity.StatusEntity;
import com.velrenia.fnyx.entity.UserInfoEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;

/**
 * 提现到银行卡：type 1（默认）提佣金，type 2 提余额（BalanceActivity）。
 * 只有提现资料审核通过（user.personal_status 为 2）才能提现，否则转到资料填写或审核状态页。
 */
@Layout(R.layout.activity_withdraw_integral)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class WithDrawIntegralActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.canUse)
    TextView canUse;
    @BindView(R.id.card)
    TextView card;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.tips)
    TextView tips;
    /**
     * 1 for commission, 2 for balance. The getInfo and getSetting replies read it to pick their
     * texts, and it is sent unchanged to user.cash.
     */
    private int type;
    /**
     * Id of the selected card. 0 means no card has been chosen yet, which makes cash refuse to
     * submit.
     */
    private int cardId;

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
        // Any value other than 2 keeps the default title and gets the commission texts below, but
        // it is still sent to user.cash as given.
        type = parameter.getInt("type", 1);
        if (type == 2) {
            titlebar.setTitle("余额提现");
        }
    }

    @Override
    public void setEvent() {
        // These four requests run independently, so their replies can arrive in any order. The
        // status reply may close the screen while the others are still pending.
        getStatus();
        getInfo();
        getSetting();
        OkGo.<JddResponse<BankEntity>>post("https://shop.example/api")
                .params("method", "user.getdefaultbankcard")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<BankEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<BankEntity>> response) {
                        // Without a successful reply that carries a card, cardId stays 0 and the
                        // user must pick one.
                        if (response.body().status && response.body().data != null) {
                            setCard(response.body().data);
                        }
                    }
                });
    }

    private void getStatus() {
        OkGo.<JddResponse<StatusEntity>>post("https://shop.example/api")
                .params("method", "user.personal_status")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<StatusEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<StatusEntity>> response) {
                        if (!response.body().status) {
                            toast(response.body().msg);
                            return;
                        }
                        int status = response.body().data.getStatus();
                        // Only status 2 keeps the user here. Status 0 goes to the details-entry
                        // screen, any other value goes to the review status screen, and this
                        // screen closes in both cases.
                        if (status != 2) {
                            jump(status == 0 ? WithdrawMobileActivity.class : WithdrawStatusActivity.class);
                            finish();
                        }
                    }
                });
    }

    private void getInfo() {
        OkGo.<JddResponse<UserInfoEntity>>post("https://shop.example/api")
                .params("method", "user.info")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                        if (response.body().status) {
                            UserInfoEntity data = response.body().data;
                            // Example: type 2 shows the balance after a yuan sign. Otherwise the
                            // point value is passed through getPoint before display.
                            canUse.setText(type == 2 ? "可提现余额￥" + data.getBalance() : "可提现佣金" + getPoint(data.getPoint()));
                        }
                    }
                });
    }

    private void getSetting() {
        OkGo.<String>get("https://shop.example/api/common/jshopconf")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The config endpoint returns raw JSON, which is parsed here with Gson
                        // instead of through the JddResponse wrapper.
                        SettingEntity entity = new Gson().fromJson(response.body(), SettingEntity.class);
                        // Balance withdrawals show the money minimum and fee rate; commission
                        // withdrawals show the points minimum and fee rate.
                        if (type == 2) {
                            tips.setText("最低提现" + entity.getTocash_money_low() + "元，手续费" + entity.getTocash_money_rate() + "%");
                        } else {
                            tips.setText("最低提现" + entity.getTocash_points_low() + "佣金，手续费" + entity.getTocash_points_rate() + "%");
                        }
                    }
                });
    }

    private void setCard(BankEntity bank) {
        // Stores the card id for cash and shows the card number and type. It is used both for the
        // default card and for a picked one.
        cardId = bank.getId();
        card.setText(bank.getCard_number() + "  " + bank.getCard_type());
    }

    @OnClick({R.id.card, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card:
                // BankActivity 的选卡模式：点选后以 20 返回 "bank"
                startActivityForResult(new Intent(me, BankActivity.class).putExtra("bank", true), 10);
                break;
            case R.id.btn:
                cash();
                break;
        }
    }

    private void cash() {
        String money = edit.getText().toString();
        // The amount must be digits with at most two decimals and must be above zero. For example,
        // "12.5" passes, while "12.345", ".5" and "0.00" are rejected.
        if (!money.matches("\\d+(\\.\\d{1,2})?") || getDouble(money) <= 0) {
            toast("请输入正确的金额");
            return;
        }
        // 0 means no card was loaded or picked.
        if (cardId == 0) {
            toast("请选择银行卡");
            return;
        }
        // Blocks the screen until the reply arrives; onSuccess dismisses the dialog.
        WaitDialog.show("");
        OkGo.<JddResponse>post("https://shop.example/api")
                .params("method", "user.cash")
                .params("token", getToken())
                .params("type", type)
                .params("money", money)
                .params("card_id", cardId)
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        WaitDialog.dismiss();
                        // The server message is shown for either outcome, and the screen closes
                        // only on success.
                        toast(response.body().msg);
                        if (response.body().status) {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 with result 20 and non-null data updates the card. Backing out of
        // the picker keeps the current card.
        if (requestCode == 10 && resultCode == 20 && data != null) {
            setCard((BankEntity) data.getSerializableExtra("bank"));
        }
    }
}
