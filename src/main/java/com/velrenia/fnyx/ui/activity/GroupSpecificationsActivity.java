/*
 * Shows one of two rule texts, chosen by the "type" jump parameter: group-buy welfare rules with a
 * list of rows, or share rules without one. initData stores type and id, and setEvent reads both
 * to pick and send one POST request. Its callback writes the rule text and send time into the
 * bound text views. Only the welfare-rules request also fills the list adapter that initView
 * attached.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.RuleEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback2;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.RuleAdapter;

/**
 * @ClassName:GroupSpecificationsActivity
 * @Description: 拼团/分享规则
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_group_specifications)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class GroupSpecificationsActivity extends BActivity {

    // 类型
    private int type = 0;

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.sendtime)
    TextView sendtime;
    @BindView(R.id.ruleLine)
    LinearLayout ruleLine;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.recycleLine)
    LinearLayout recycleLine;

    // 适配器
    private RuleAdapter adapter;

    /**
     * Sent only with the welfare-rules request; the share-rules request sends the user's token
     * instead.
     */
    private int id;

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

        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        // The adapter starts with no rows; getData later fills it through setNewData.
        adapter = new RuleAdapter(R.layout.item_rule, null);
        recycle.setAdapter(adapter);
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        type = jumpParameter.getInt("type");
        id = jumpParameter.getInt("id");
    }

    @Override
    public void setEvent() {
        // Type 0, which is also the field's starting value, loads welfare rules and their list.
        // Any other value hides the list container first, since share rules carry no list rows.
        if (type == 0)
            getData();
        else {
            recycleLine.setVisibility(View.GONE);
            getShareData();
        }
    }


    /**
     * 获取数据
     */
    private void getData() {
        // The response data supplies all three parts shown: rule text, send time and the list
        // rows.
        OkGo.<JddResponse<RuleEntity>>post("https://shop.example/api")
                .params("method", "pool.welfare_rules")
                .params("id", id)
                .execute(new JsonCallback2<JddResponse<RuleEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<RuleEntity>> response) {
                        rule.setText(response.body().data.getRules_mark());
                        sendtime.setText(response.body().data.getSend_time());
                        // setNewData replaces the adapter's contents rather than appending, so a
                        // repeated load does not duplicate rows.
                        adapter.setNewData(response.body().data.getList());
                    }
                });
    }


    /**
     * 获取分享规则
     */
    private void getShareData() {
        // Identifies the user by token rather than by id, and fills only the two text views
        // because the list is hidden for this type.
        OkGo.<JddResponse<RuleEntity>>post("https://shop.example/api")
                .params("method", "pool.share_rules")
                .params("token", getToken())
                .execute(new JsonCallback2<JddResponse<RuleEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<RuleEntity>> response) {
                        rule.setText(response.body().data.getRules_mark());
                        sendtime.setText(response.body().data.getSend_time());
                    }
                });
    }

}
