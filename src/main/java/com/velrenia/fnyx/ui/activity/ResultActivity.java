/*
 * Shows a result screen whose layout and button behaviour depend on the integer type passed in the
 * jump parameters. initData reads those parameters and fills the title, price and buttons.
 * setEvent broadcasts a MsgEvent with code 500 on EventBus. The two buttons send the user to the
 * balance, order or after-sales detail screen, closing existing copies of those activities through
 * AppManager first. A payment_type of 2 picks the balance route, and any other value picks the
 * order route.
 */
package com.velrenia.fnyx.ui.activity;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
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
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.event.MsgEvent;
import com.velrenia.fnyx.ui.BActivity;

import org.greenrobot.eventbus.EventBus;

@Layout(R.layout.activity_result)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class ResultActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    /**
     * Mode from the caller. Types 1 and 3 show a formatted amount and relabel btn2; type 2
     * retitles the bar and reveals btn1; type 4 shows the raw amount after a label. Any other
     * value keeps the layout defaults.
     */
    private int type;
    /**
     * A value of 2 sends types 1 and 3 toward BalanceActivity; any other value sends them toward
     * OrderActivity.
     */
    private int payment_type;

    /**
     * Amount string from the caller. It is required, because an empty value makes initData close
     * the screen.
     */
    private String prices;
    private String points;
    /**
     * Forwarded to AfterSalesDetailActivity when type is 2.
     */
    private String orderId;
    private String chongzhi;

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
        type = parameter.getInt("type");
        payment_type = parameter.getInt("payment_type");
        Log.e("5555555555", "initData: " + payment_type);
        prices = parameter.getString("price");
        points = parameter.getString("points");
        orderId = parameter.getString("orderId");
        chongzhi = parameter.getString("chongzhi");
        // finish() only asks for the activity to close. The switch below still runs during this
        // call.
        if (isNull(prices)) {
            finish();
        }
        switch (type) {
            case 1:
                btn2.setText("完成");
                // Type 1 parses the string, formats it with getPoint and prefixes the currency
                // sign. Type 3 shows the same formatted value without the sign and with a seed
                // icon.
                price.setText("￥" + getPoint(getDouble(prices)));
                break;
            case 2:
                titlebar.setTitle("售后");
                btn1.setVisibility(View.VISIBLE);
                break;
            case 3:
                btn2.setText("完成");
                price.setText(getPoint(getDouble(prices)));
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_seed);
                // setCompoundDrawables draws using the drawable's own bounds, so without setBounds
                // the icon would have zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                price.setCompoundDrawables(drawable, null, null, null);
                break;
            case 4:
                // Type 4 appends the raw string unparsed after the fixed label.
                price.setText("购物券支付" + prices);

                break;
        }
    }

    @Override
    public void setEvent() {
        // Posted each time the screen is set up, so subscribers elsewhere learn that this result
        // was shown.
        EventBus.getDefault().post(new MsgEvent(500));
    }


    @OnClick({R.id.btn1, R.id.btn2})
    public void onViewClicked(View view) {
        // Both buttons share this handler, which branches first on the clicked view's id and then
        // on type.
        switch (view.getId()) {
            case R.id.btn1:
                switch (type) {
                    case 1:
                        // Existing BalanceActivity and RechargeActivity instances are closed
                        // through AppManager before the jump, so only the newly opened balance
                        // screen remains of them.
                        if (payment_type==2){
                            AppManager.getInstance().killActivity(BalanceActivity.class);
                            AppManager.getInstance().killActivity(RechargeActivity.class);
                            jump(BalanceActivity.class);
                        }else {
                            AppManager.getInstance().killActivity(OrderActivity.class);
                            jump(OrderActivity.class);
                        }
                        // For types 1 and 3, btn1 also closes every tracked ResultActivity and
                        // this one. btn2 in the same types leaves this screen open beneath the new
                        // one.
                        AppManager.getInstance().killActivity(ResultActivity.class);
                        finish();
                        break;
                    case 2:
                        // Type 2 behaves the same for both buttons: it opens the after-sales
                        // detail for orderId and closes this screen.
                        jump(AfterSalesDetailActivity.class, new JumpParameter().put("orderId", orderId));
                        finish();
                        break;
                    case 3:
                        if (payment_type==2){
                            AppManager.getInstance().killActivity(BalanceActivity.class);
                            AppManager.getInstance().killActivity(RechargeActivity.class);
                            jump(BalanceActivity.class);
                        }else {
                            AppManager.getInstance().killActivity(OrderActivity.class);
                            jump(OrderActivity.class);
                        }
                        AppManager.getInstance().killActivity(ResultActivity.class);
                        finish();
                        break;
                    // Type 4 and unlisted types just close the screen.
                    default:
                        finish();
                        break;
                }
                break;
            case R.id.btn2:
                switch (type) {
                    case 1:
                        if (payment_type==2){
                            AppManager.getInstance().killActivity(BalanceActivity.class);
                            AppManager.getInstance().killActivity(RechargeActivity.class);
                            jump(BalanceActivity.class);
                        }else {
                            AppManager.getInstance().killActivity(OrderActivity.class);
                            jump(OrderActivity.class);
                        }
                        break;
                    case 2:
                        jump(AfterSalesDetailActivity.class, new JumpParameter().put("orderId", orderId));
                        finish();
                        break;
                    case 3:
                        if (payment_type==2){
                            AppManager.getInstance().killActivity(BalanceActivity.class);
                            AppManager.getInstance().killActivity(RechargeActivity.class);
                            jump(BalanceActivity.class);
                        }else {
                            AppManager.getInstance().killActivity(OrderActivity.class);
                            jump(OrderActivity.class);
                        }
                        break;
                    default:
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
