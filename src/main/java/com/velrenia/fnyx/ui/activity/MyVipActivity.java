/*
 * Shows the signed-in user's membership card. It fetches the user's level, restyles the card for
 * levels 0 to 5, then loads level progress and a short goods list. Loading is a chain of three
 * POSTs to one API, each started from the previous call's success callback: user.info sets level,
 * user.yuan_rise_level fills the describe text and the progress bar, and goods.getlist fills the
 * grid. The level field is the shared state, and both the progress callback and the button handler
 * branch on it. Grid taps open goods detail, while the button and the need-count text either open
 * another screen or post a sticky VipEvent and close this one.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.IndexGoodTypeEntity;
import com.velrenia.fnyx.entity.MyVipEntity;
import com.velrenia.fnyx.entity.UserInfoEntity;
import com.velrenia.fnyx.event.VipEvent;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.IndexTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The annotations pick the layout, ask for dark status-bar icons and set the navigation bar to
 * white (255, 255, 255).
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_my_vip)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class MyVipActivity extends BActivity {


    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.vipbg)
    ImageView vipbg;
    @BindView(R.id.vipLogo)
    ImageView vipLogo;
    @BindView(R.id.vipnow)
    ImageView vipnow;
    @BindView(R.id.vipLevel)
    TextView vipLevel;
    @BindView(R.id.vipContent)
    TextView vipContent;
    @BindView(R.id.levelUp)
    TextView levelUp;
    @BindView(R.id.vip0text)
    TextView vip0text;
    @BindView(R.id.vipButton)
    TextView vipButton;
    @BindView(R.id.more)
    RelativeLayout more;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.main_progress)
    ProgressBar mainProgress;
    @BindView(R.id.neednum)
    TextView neednum;

    /**
     * Holds 0 until user.info succeeds, so a failed or false-status user.info leaves the screen
     * treated as level 0.
     */
    private int level;
    private IndexTypeAdapter adapter;
    /**
     * Holds the last user.yuan_rise_level payload; it is replaced on each response.
     */
    MyVipEntity entity;
    /**
     * Mirrors the adapter's data so item clicks can look up ids. It is empty until goods.getlist
     * answers, and the adapter starts with null data, so there is nothing to tap before then.
     */
    private List<IndexGoodTypeEntity.ListBean> listBeans = new ArrayList<>();
    private String videoPrice;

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

        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycle.setLayoutManager(staggeredGridLayoutManager);
        adapter = new IndexTypeAdapter(R.layout.item_indexrecommend, null, true);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes listBeans, which getgoods sets to the same list it hands
                // the adapter, so position N here is row N on screen.
                jump(GoodsDetailActivity.class, new JumpParameter().put("id", listBeans.get(position).getId()));
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        // getData's callback reads level, so it is requested once the user.info callback has set it.
        getUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * First step of the load chain. It styles the card from the user record and then always calls
     * getData, even when status is false.
     */
    private void getUserInfo() {
        OkGo.<JddResponse<UserInfoEntity>>post("https://shop.example/api")
                .params("method", "user.info")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                        // When status is false, none of the styling below runs and level keeps its
                        // earlier value, which is 0 on first load.
                        if (response.body().status) {
                            level = response.body().data.getLevel_id();
                            vipLevel.setText(response.body().data.getGrade_name());
                            // The progress bar and the need-count text show only for level 0;
                            // every other level hides both.
                            if (response.body().data.getLevel_id() == 0) {
                                mainProgress.setVisibility(View.VISIBLE);
                                neednum.setVisibility(View.VISIBLE);
                            } else {
                                mainProgress.setVisibility(View.GONE);
                                neednum.setVisibility(View.GONE);
                            }
                            // Style the card according to the member level
                            switch (response.body().data.getLevel_id()) {
                                // Level 0 moves the grade name 20f (through dip2px) from the left
                                // because the logo beside it is hidden. It also swaps in the
                                // level-0 background, colours and button drawable.
                                case 0:
                                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) vipLevel.getLayoutParams();
                                    params.leftMargin = dip2px(20f);
                                    vipLevel.setLayoutParams(params);
                                    vipLogo.setVisibility(View.GONE);
                                    vipbg.setImageResource(R.mipmap.icon_vipbg0);
                                    vipButton.setTextColor(getColor(R.color.vip0button));
                                    vipContent.setTextColor(getColor(R.color.vip0));
                                    levelUp.setTextColor(getColor(R.color.vip0));
                                    vipButton.setBackground(getDrawable(R.drawable.vipbutton0));
                                    break;
                                // Of the five non-zero levels, only level 1 also relabels the
                                // button. Levels 2 to 5 repeat the same steps with their own
                                // numbered resources, and a level outside 0 to 5 matches no case,
                                // so the layout's default styling stays.
                                case 1:
                                    vipLogo.setVisibility(View.VISIBLE);
                                    vipLogo.setImageResource(R.mipmap.icon_viplogo1);
                                    vipbg.setImageResource(R.mipmap.icon_vipbg1);
                                    vipLevel.setTextColor(getColor(R.color.vip1));
                                    vipButton.setTextColor(getColor(R.color.vip1));
                                    vipContent.setTextColor(getColor(R.color.vip1));
                                    levelUp.setTextColor(getColor(R.color.vip1));
                                    vipButton.setText("立即邀请");

                                    vipButton.setBackground(getDrawable(R.drawable.vipbutton1));
                                    break;
                                case 2:
                                    vipLogo.setVisibility(View.VISIBLE);
                                    vipLogo.setImageResource(R.mipmap.icon_viplogo2);
                                    vipbg.setImageResource(R.mipmap.icon_vipbg2);
                                    vipLevel.setTextColor(getColor(R.color.vip2));
                                    vipButton.setTextColor(getColor(R.color.vip2));
                                    vipContent.setTextColor(getColor(R.color.vip2));
                                    levelUp.setTextColor(getColor(R.color.vip2));
                                    vipButton.setBackground(getDrawable(R.drawable.vipbutton2));
                                    break;
                                case 3:
                                    vipLogo.setVisibility(View.VISIBLE);
                                    vipLogo.setImageResource(R.mipmap.icon_viplogo3);
                                    vipbg.setImageResource(R.mipmap.icon_vipbg3);
                                    vipLevel.setTextColor(getColor(R.color.vip3));
                                    vipButton.setTextColor(getColor(R.color.vip3));
                                    vipContent.setTextColor(getColor(R.color.vip3));
                                    levelUp.setTextColor(getColor(R.color.vip3));
                                    vipButton.setBackground(getDrawable(R.drawable.vipbutton3));
                                    break;
                                case 4:
                                    vipLogo.setVisibility(View.VISIBLE);
                                    vipLogo.setImageResource(R.mipmap.icon_viplogo4);
                                    vipbg.setImageResource(R.mipmap.icon_vipbg4);
                                    vipLevel.setTextColor(getColor(R.color.vip4));
                                    vipButton.setTextColor(getColor(R.color.vip4));
                                    vipContent.setTextColor(getColor(R.color.vip4));
                                    levelUp.setTextColor(getColor(R.color.vip4));
                                    vipButton.setBackground(getDrawable(R.drawable.vipbutton4));
                                    break;
                                case 5:
                                    vipLogo.setVisibility(View.VISIBLE);
                                    vipLogo.setImageResource(R.mipmap.icon_viplogo5);
                                    vipbg.setImageResource(R.mipmap.icon_vipbg5);
                                    vipLevel.setTextColor(getColor(R.color.vip5));
                                    vipButton.setTextColor(getColor(R.color.vip5));
                                    vipContent.setTextColor(getColor(R.color.vip5));
                                    levelUp.setTextColor(getColor(R.color.vip5));
                                    vipButton.setBackground(getDrawable(R.drawable.vipbutton5));
                                    break;
                            }
                        }
                        // This call is made after level is assigned, so getData's callback routes
                        // the describe text by the fresh level.
                        getData();
                    }
                });
    }

    /**
     * Second step of the chain. It fills the level texts and progress bar, then starts the goods
     * request.
     */
    private void getData() {
        OkGo.<JddResponse<MyVipEntity>>post("https://shop.example/api")
                .params("method", "user.yuan_rise_level")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<MyVipEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<MyVipEntity>> response) {

                        // The status flag is not checked here; the data object is read directly.
                        entity = response.body().data;
                        // Level 0 shows the describe text in vip0text, and any other level shows
                        // it in levelUp.
                        if (level == 0) {
                            vip0text.setText(entity.getDescribe());
                        } else {
                            levelUp.setText(entity.getDescribe());
                        }
                        // The bar's scale is the target count. For example, a max of 10 with 3
                        // done fills 30% of the bar.
                        mainProgress.setMax(entity.getTuan_num());
                        mainProgress.setProgress(entity.getTotal_yet_sums());
                        neednum.setText(entity.getTuan_describe());
                        // Goods load only after this response, so the grid fills last.
                        getgoods();
                    }
                });
    }

    /**
     * Last step of the chain. It requests page 1, at most 4 goods of goods_type 7, ordered by sort
     * ascending.
     */
    private void getgoods() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "goods.getlist");
        params.put("page", "1");
        params.put("limit", "4");
        params.put("order", "sort asc");
        params.put("field", "*");
        params.put("goods_type", "7");
        params.put("token", getToken());
        OkGo.<JddResponse<IndexGoodTypeEntity>>post("https://shop.example/api").params(params)
                .execute(new JsonCallback<JddResponse<IndexGoodTypeEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<IndexGoodTypeEntity>> response) {
                        // The same list goes to both listBeans and the adapter, which keeps click
                        // positions and displayed rows aligned.
                        listBeans = response.body().data.getList();
                        adapter.setNewData(response.body().data.getList());

                    }
                });
    }

    /**
     * Handles the three bound views. For each one, this either opens VipGoodsActivity or posts a
     * VipEvent and closes the screen.
     */
    @OnClick({R.id.more, R.id.vipButton, R.id.neednum})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more:
                jump(VipGoodsActivity.class);
                break;
            case R.id.vipButton:
                // At level 0 the button posts VipEvent(0) and closes the screen; every other level
                // opens the goods screen, the same as "more".
                if (level == 0) {
                    // Because the event is sticky, EventBus keeps it for subscribers that register
                    // after this screen finishes.
                    EventBus.getDefault().postSticky(new VipEvent(0));
                    finish();
                } else {
                    jump(VipGoodsActivity.class);
                }
                break;
            case R.id.neednum:
                // This posts the same sticky event type as the button, but with 1.
                EventBus.getDefault().postSticky(new VipEvent(1));
                finish();
                break;
        }
    }
}
