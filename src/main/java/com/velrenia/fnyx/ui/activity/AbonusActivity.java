/*
 * Shows the dividend pool screen. Once views are bound, initView wires the title bar's back
 * button, and setEvent posts a pool.share_info request with the saved token, filling the amount,
 * pool figure, name and settlement time from the reply. Two links open the past-records screen and
 * the rules screen, and initData ignores its jump parameters.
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
import com.velrenia.fnyx.entity.PastEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.view.TextAloneView;

/**
 * The status bar uses dark icons and the navigation bar is white, with 0xFF for red, green and
 * blue.
 */
@Layout(R.layout.activity_abonus)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r=0xFF,g=0xFF,b=0xFF)
public class AbonusActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.textalone)
    TextAloneView textalone;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.past)
    TextView past;
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.times)
    TextView times;

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void initView() {
        // Only the left button acts, closing the screen; clicks on the title and the right button
        // are ignored.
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
    }

    @Override
    public void setEvent() {
        getData();
    }



    /**
     * The method name and token go as form parameters, and JsonCallback parses the reply into
     * JddResponse<PastEntity>.
     */
    private void getData() {
        OkGo.<JddResponse<PastEntity>>post("https://shop.example/api")
                .params("method", "pool.share_info")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<PastEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<PastEntity>> response) {
                        // When data is null the views keep their layout defaults; the status flag
                        // is not checked here. A fixed suffix is appended to the name and to the
                        // send time.
                        if (response.body().data != null){
                            money.setText(response.body().data.getSend_amount());
                            textalone.setData(response.body().data.getPool_amount());
                            name.setText( response.body().data.getName()+"分红区");
                            times.setText(response.body().data.getSend_time() + "结算");
                        }
                    }
                });
    }

    /**
     * Both ids share this handler and the switch on the view id picks the target; rule passes a
     * "type" of 2 in the jump parameters.
     */
    @OnClick({R.id.past, R.id.rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.past:
                jump(PastActivity.class);
                break;
            case R.id.rule:
                jump(GroupSpecificationsActivity.class, new JumpParameter().put("type", 2));
                break;
        }
    }
}
