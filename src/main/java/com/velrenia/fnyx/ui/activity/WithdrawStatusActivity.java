/*
 * Shows where the user's withdrawal documents stand in review and sends the user on from there.
 * Each time the screen comes to the front, onResume asks the server for the review state. The
 * result either forwards to the withdrawal page, shows a pending notice with no button, or shows a
 * not-submitted or failed notice with a button. That button restarts submission from the
 * mobile-number step. The title bar's back action only closes the screen.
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
import com.velrenia.fnyx.entity.StatusEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;

/**
 * 提现资料审核状态：1 审核中；2 已通过，转到提现页；0 未提交或其他（审核失败）可重新提交
 */
@Layout(R.layout.activity_withdraw_status)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class WithdrawStatusActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.btn)
    TextView btn;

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

    @Override
    protected void onResume() {
        super.onResume();
        // The query runs in onResume rather than initData, so the state is read again whenever the
        // user comes back here, for example from the submission pages.
        OkGo.<JddResponse<StatusEntity>>post("https://shop.example/api")
                .params("method", "user.personal_status")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<StatusEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<StatusEntity>> response) {
                        // A false status only shows the server message and leaves the text and
                        // button as they were.
                        if (!response.body().status) {
                            toast(response.body().msg);
                            return;
                        }
                        int reviewStatus = response.body().data.getStatus();
                        // Status 2 replaces this screen with the withdrawal page, so going back
                        // from there does not return here.
                        if (reviewStatus == 2) {
                            jump(WithDrawIntegralActivity.class);
                            finish();
                        } else if (reviewStatus == 1) {
                            status.setText("提现资料审核中，请耐心等待");
                            btn.setVisibility(View.GONE);
                        } else {
                            // Any value other than 1 or 2 lands here. 0 reads as not submitted,
                            // and every other value, such as 3 or -1, reads as a failed review.
                            // Both keep the button visible for a new submission.
                            status.setText(reviewStatus == 0 ? "您还未提交提现资料" : "审核失败，请联系平台客服或重新提交");
                            btn.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        // Because this screen finishes, the status is only shown and queried again when the screen
        // is opened anew.
        jump(WithdrawMobileActivity.class);
        finish();
    }
}
