/*
 * Shows one group-buy product: the screen loads its details from the shop API on every resume,
 * fills the banner, prices, group rules, countdown and spec picker, and lets the user open a
 * bottom sheet to choose a quantity and order. setData stores the product id, stock, status and
 * group log id, and the click handlers and certAdd read them later. Choosing a spec swaps
 * product_id and refreshes price and stock through getGuigeData. Sharing asks the server for an
 * image and then opens one of two share dialogs. Confirming the sheet adds the item to the cart
 * and opens the order screen with the returned ids.
 */
package com.velrenia.fnyx.ui.activity;

import android.Manifest;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.bean.MessageEvent;
import com.velrenia.fnyx.entity.GoodsCommentEntity;
import com.velrenia.fnyx.entity.GoodsDetailEntity;
import com.velrenia.fnyx.entity.GoodsGroupDetailEntity;
import com.velrenia.fnyx.entity.GroupParamsEntity;
import com.velrenia.fnyx.entity.SettingEntity;
import com.velrenia.fnyx.entity.SpecEntity;
import com.velrenia.fnyx.entity.TabEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.GoodsBannerAdapter;
import com.velrenia.fnyx.ui.adapter.MyPagerAdapter;
import com.velrenia.fnyx.ui.dialog.ShareImageDialog;
import com.velrenia.fnyx.ui.dialog.Sharedialog;
import com.velrenia.fnyx.ui.fragment.GoodsDetail1Fragment;
import com.velrenia.fnyx.ui.fragment.GoodsDetail2Fragment;
import com.velrenia.fnyx.ui.fragment.GoodsDetail3Fragment;
import com.velrenia.fnyx.ui.view.SelfHeightViewPagerN;
import com.velrenia.fnyx.ui.view.shoppingselect.BigClassification;
import com.velrenia.fnyx.ui.view.shoppingselect.OnSelectedListener;
import com.velrenia.fnyx.ui.view.shoppingselect.ShoppingSelectView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Layout(R.layout.activity_goods_groupdetail)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class GoodsGroupDetailActivity extends BActivity {
    @BindView(R.id.tishi1)
    TextView tishi1;
    @BindView(R.id.tishi2)
    TextView tishi2;
    @BindView(R.id.tishi3)
    TextView tishi3;
    @BindView(R.id.bigimg)
    Banner bigimg;
    @BindView(R.id.relaBuy)
    RelativeLayout relaBuy;
    @BindView(R.id.countdownview)
    CountdownView countdownview;
    @BindView(R.id.buyimg)
    ImageView buyimg;
    @BindView(R.id.buybtn)
    TextView buybtn;
    @BindView(R.id.buyclose)
    ImageView buyclose;
    @BindView(R.id.buyprice)
    TextView buyprice;
    @BindView(R.id.buypoldrice)
    TextView buypoldrice;
    @BindView(R.id.buystock)
    TextView buystock;
    @BindView(R.id.buyreduce)
    ImageView buyreduce;
    @BindView(R.id.buyinput)
    TextView buyinput;
    @BindView(R.id.buyadd)
    ImageView buyadd;
    @BindView(R.id.goodsname)
    TextView goodsname;
    @BindView(R.id.buyText)
    TextView buyText;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheet;
    @BindView(R.id.goodstitle)
    TextView title;
    @BindView(R.id.countdownviewtop)
    CountdownView countdownviewtop;
    @BindView(R.id.goodsoldprice)
    TextView goodsoldprice;
    @BindView(R.id.goodprice)
    TextView goodprice;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.checkLine)
    LinearLayout checkLine;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.goodscontent)
    TextView goodscontent;
    @BindView(R.id.goodsstock)
    TextView goodsstock;
    @BindView(R.id.groupSum)
    TextView groupSum;
    @BindView(R.id.cardnum1)
    TextView cardnum1;
    @BindView(R.id.groupFahuo)
    TextView groupFahuo;
    @BindView(R.id.groupIntegral)
    TextView groupIntegral;
    @BindView(R.id.groupFaqian)
    TextView groupFaqian;
    @BindView(R.id.givecardLine)
    LinearLayout givecardLine;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.countdownviewtopLine)
    LinearLayout countdownviewtopLine;
    @BindView(R.id.dian)
    ImageView dian;
    @BindView(R.id.inputLine)
    LinearLayout inputLine;
    @BindView(R.id.tvSpecContent)
    TextView tvSpecContent;
    @BindView(R.id.shopSelect)
    ShoppingSelectView shopSelect;
    @BindView(R.id.lineSpec)
    LinearLayout lineSpec;
    @BindView(R.id.topBg)
    RelativeLayout topBg;
    @BindView(R.id.tvSpecTitle)
    TextView tvSpecTitle;
    @BindView(R.id.priceLine)
    LinearLayout priceLine;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.lineGroup)
    LinearLayout lineGroup;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.lineGroup1)
    LinearLayout lineGroup1;
    @BindView(R.id.viewpage)
    SelfHeightViewPagerN viewPager;
    @BindView(R.id.nest_scrollview)
    NestedScrollView nestScrollview;
    @BindView(R.id.tablayout2)
    CommonTabLayout tablayout2;
    @BindView(R.id.agree)
    TextView agree;
    /**
     * Tab titles for the detail pager; the two entries fill both tab bars and match the two
     * fragments added in initData, so the order here is the page order.
     */
    private String[] mTitles = {"图文详情", "产品参数"};
    /**
     * Tab entities built from mTitles and shared by tablayout and tablayout2, so both bars show
     * the same tabs.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private GoodsDetail1Fragment fragment1;
    private GoodsDetail2Fragment fragment2;
    private GoodsDetail3Fragment fragment3;


    //status 1-还未开始
    private int status;
    /**
     * Goods id read in initData; zero means none was passed, and getData then sends no request.
     */
    private int goodsID;
    /**
     * Purchase notice text from the shop settings request; setAgree shows it, or fetches it again
     * while it is still empty.
     */
    private String agreeText;
    private Sharedialog sharedialog;
    private ShareImageDialog shareImageDialog;
    /**
     * Image address returned by share(); both share dialogs read it, so it must be set before they
     * open.
     */
    private String shareImg;
    private GoodsGroupDetailEntity goodsGroupDetailEntity;
    private BottomSheetBehavior behavior;
    /**
     * Stock limit for the quantity stepper, first from the group detail and then from the chosen
     * spec's product info.
     */
    private int stock;
    private String isfav;
    /**
     * Product (SKU) id sent to cart.add; it starts as the product's own id and the spec picker
     * replaces it with the chosen option's id.
     */
    private int product_id;
    private String share_link;
    /**
     * Order type sent to cart.add and passed on to the order screen; the group buttons set it to
     * 2.
     */
    private int buyType = 1;
    private GoodsBannerAdapter adapter;
    /**
     * Passed to the order screen as groupId; it becomes 1 once a group button has opened the
     * purchase sheet.
     */
    private int groupid = 0;
    /**
     * Group log id from the group config, sent inside the cart params JSON and passed on to the
     * order screen.
     */
    private String group_team_goods_log_id;

    /**
     * Creates both share dialogs and wires the scroll listener that switches the header between
     * its transparent and solid white styles.
     */
    @Override
    public void initView() {
        sharedialog = new Sharedialog(me);
        sharedialog.setListener(new Sharedialog.OnbtnClickListerer() {
            @Override
            public void getshare(int type) {
                // Type 1 saves the share image to the device; any other type opens the image
                // preview dialog instead.
                if (type == 1) {
                    // With camera and storage permission already held the image downloads at once;
                    // otherwise a notice dialog comes first and its OK button starts the same
                    // download.
                    if (XXPermissions.hasPermission(me, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                        dowmLoadImg(shareImg, "share.jpg", 1);
                    } else {
                        MessageDialog.show("提示", "将要获取您储存权限保存图片", "确定", "取消").setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog messageDialog, View v) {
                                dowmLoadImg(shareImg, "share.jpg", 1);
                                return false;
                            }
                        });
                    }
                } else {
                    //图片消息
                    shareImageDialog.setImage(shareImg);
                    Log.e("1111", "getshare: " + shareImg);
                    shareImageDialog.show();
                }
            }
        });


        // Built after the first listener is set, but that listener only reads this field when
        // tapped, and by then the field is assigned.
        shareImageDialog = new ShareImageDialog(me);
        shareImageDialog.setListener(new ShareImageDialog.OnbtnClickListerer() {
            @Override
            public void getshare() {
                // The preview dialog's own button saves the same image, using the two-argument
                // download call with an empty name.
                dowmLoadImg(shareImg, "");
            }
        });
        nestScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll view's hit rectangle is the visible window, so getLocalVisibleRect
                // tells whether the in-page tab bar still shows on screen.
                Rect scrollBounds = new Rect();
                nestScrollview.getHitRect(scrollBounds);
                // While the in-page tabs are visible the sticky copy tablayout2 stays hidden and
                // the header stays transparent with the share icon.
                if (tablayout.getLocalVisibleRect(scrollBounds)) {
                    tablayout2.setVisibility(View.GONE);
                    topBg.setBackgroundColor(getColor(R.color.color00white));
                    title.setVisibility(View.GONE);
                    back.setImageResource(R.mipmap.icon_goodback);
                    share.setVisibility(View.VISIBLE);

                } else {
                    // Once the in-page tabs are off screen and the scroll passes 1000 px, the
                    // header turns white and shows the title and the sticky tabs; at 1000 px or
                    // less it returns to the transparent style, although the background color set
                    // before is left as it was.
                    if (scrollY > 1000) {
                        share.setVisibility(View.GONE);
                        back.setImageResource(R.mipmap.icon_goodsback);
                        title.setVisibility(View.VISIBLE);
                        tablayout2.setVisibility(View.VISIBLE);
                        topBg.setBackgroundColor(getColor(R.color.white));

                    } else {
                        share.setVisibility(View.VISIBLE);
                        back.setImageResource(R.mipmap.icon_goodback);
                        title.setVisibility(View.GONE);
                        tablayout2.setVisibility(View.GONE);
                    }

                }
            }
        });
    }


    @Override
    public void initData(JumpParameter parameter) {
        // The id comes from the jump parameters; if that gives 0, the intent extras are tried,
        // with 0 again as the default.
        goodsID = parameter.getInt("id");
        if (goodsID == 0) {
            goodsID = getIntent().getExtras().getInt("id", 0);
        }
        // Strike-through marks the market prices in the sheet and on the page as old prices.
        buypoldrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        goodsoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        fragment1 = new GoodsDetail1Fragment(goodsID);
        fragment2 = new GoodsDetail2Fragment(goodsID);
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        // The banner starts with no images; setData fills it later through updateData with the
        // album.
        adapter = new GoodsBannerAdapter(null, me);
        bigimg.setAdapter(adapter, false).addBannerLifecycleObserver(me).setIndicator(new CircleIndicator(me));
        // One tab entity per title, so the tab count follows mTitles.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        tablayout.setTabData(mTabEntities);
        tablayout2.setTabData(mTabEntities);
        // MyPagerAdapter gets the same titles and fragment list, so tab position i shows fragment
        // i.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mTitles, mFragments));
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                // The custom pager changes its height to fit the selected page, so it has to be
                // reset on every page switch, whichever tab bar caused it.
                viewPager.resetHeight(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        tablayout2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                viewPager.resetHeight(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Swiping the pager keeps both tab bars on the same tab and resizes the pager as well.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tablayout.setCurrentTab(position);
                tablayout2.setCurrentTab(position);
                viewPager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setCurrentItem(0);
        // A limit of 3 is above the two pages, so both fragments stay loaded and keep their state
        // when tabs change.
        viewPager.setOffscreenPageLimit(3);
        // The purchase sheet is driven by BottomSheetBehavior; the click handlers open and close
        // it through this field.
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The dim overlay view is shown while the sheet is dragged or open and hidden when
                // it collapses, so a tap outside the sheet can close it.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    view.setVisibility(View.VISIBLE);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    view.setVisibility(View.VISIBLE);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

    }

    @Override
    public void setEvent() {
        // Loads the shop settings once at startup, which gives the notice text and the first tip
        // line.
        getDefultSetting();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes price, stock and group status after returning from
        // another screen such as the order screen.
        getData();


    }

    /**
     * Fetches the group-buy detail by goods id with the user token; on success the data goes to
     * setData.
     */
    private void getData() {
        if (goodsID == 0) return;
        OkGo.<JddResponse<GoodsGroupDetailEntity>>post("https://shop-api.example/api")
                .params("method", "pintuan.goodsinfo")
                .params("id", goodsID)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<GoodsGroupDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsGroupDetailEntity>> response) {
                        // A body with a false status shows the server message and closes the
                        // screen, because nothing can be shown without the detail.
                        if (response.body().status) {
                            setData(response.body().data);

                        } else {
                            toast(response.body().msg);
                            finish();
                        }
                    }
                });
    }

    /**
     * Fills the page and sheet from one detail response and stores product_id, stock, status and
     * the group log id for later clicks; a null entity leaves the screen as it was.
     */
    private void setData(GoodsGroupDetailEntity entity) {
        if (entity == null) return;
        group_team_goods_log_id = entity.getGroup_config().getGroup_team_goods_log_id();
        goodsGroupDetailEntity = entity;
        share_link = entity.getShare_link();
        // The product intro is sent as an EventBus event, so a registered subscriber (presumably
        // the detail fragment) can render it.
        EventBus.getDefault().post(new MessageEvent(entity.getIntro()));
        goodsname.setText(entity.getName());
        goodprice.setText("¥" + getPoint(entity.getPintuan_price()));
        buyprice.setText("¥" + getPoint(entity.getPintuan_price()));
        // A market price that parses to 0 gives an empty old-price label; any other value is shown
        // with a ¥ prefix.
        if (Double.parseDouble(entity.getProduct().getMktprice()) != 0) {
            goodsoldprice.setText("¥" + entity.getProduct().getMktprice());

        } else {
            goodsoldprice.setText("");
        }
        goodscontent.setText(entity.getBrief());
        goodsstock.setText(entity.getGroup_config().getGroup_peoples() + "人团");
        adapter.updateData(entity.getAlbum());
        stock = entity.getStock();
        isfav = entity.getIsfav();
        title.setText(entity.getName());
        // When the start countdown ends the buy label shows the group price, the sheet's button
        // text changes to buy now, and status goes to 0, so the group buttons stop refusing
        // clicks.
        countdownview.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                cv.setVisibility(View.GONE);
                buy.setText("¥" + getPoint(entity.getPintuan_price()));
                buy.setVisibility(View.VISIBLE);
                buyText.setText("立即购买");
                // Clearing status here is what lets the lineGroup buttons pass the not-started
                // check in onViewClicked without a reload.
                status = 0;
            }
        });
        // The remaining time in milliseconds is the sum of days, hours, minutes and seconds, e.g.
        // 1 day 2 h 0 min 5 s gives 86,400,000 + 7,200,000 + 0 + 5,000 = 93,605,000.
        long time = entity.getPintuan_rule().getLasttime().getDay() * 24 * 60 * 60 * 1000 + entity.getPintuan_rule().getLasttime().getHour() * 60 * 60 * 1000 + entity.getPintuan_rule().getLasttime().getMinute() * 60 * 1000 +
                entity.getPintuan_rule().getLasttime().getSecond() * 1000;
        status = entity.getGroup_config().getGroup_status();
        Log.e("1111", "setData: " + entity.getGroup_config().getCurrent_number() + "___" + entity.getGroup_config().getParticipate_in());
        // Status 1 runs the start countdown in the sheet area; any other status runs the top
        // countdown and shows the buy label instead.
        if (entity.getGroup_config().getGroup_status() == 1) {
            // With zero whole days left the day field is hidden (showing hours, minutes, seconds)
            // and a 10 dp left margin is added.
            if (entity.getPintuan_rule().getLasttime().getDay() == 0) {
                countdownview.customTimeShow(false, true, true, true, false);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) countdownview.getLayoutParams();
                layoutParams.leftMargin = dip2px(10);
                countdownview.setLayoutParams(layoutParams);
            }
            countdownview.start(time);
            countdownview.setVisibility(View.VISIBLE);
            buyText.setText("开抢倒计时");
        } else {
            // A user who has not joined yet sees the group price on a clickable label; one who has
            // sees a not-clickable "in progress" text.
            countdownviewtopLine.setVisibility(View.VISIBLE);
            countdownviewtop.start(time);
            buy.setVisibility(View.VISIBLE);
            if (entity.getGroup_config().getParticipate_in() == 0) {
                buy.setText("¥" + getPoint(entity.getPintuan_price()));
                buy.setClickable(true);
            } else {
                buy.setText("商品抢购中");
                buy.setClickable(false);
            }
        }
        // The tips row and the winner-count row are shown for every loaded product, whatever its
        // status.
        tishi3.setVisibility(View.VISIBLE);
        givecardLine.setVisibility(View.VISIBLE);
        cardnum1.setText(entity.getGroup_config().getYes_zhong() + "");
        Glide.with(me).load(entity.getImage_url()).into(buyimg);
        buypoldrice.setText("¥" + entity.getMktprice());
        buystock.setText("库存：" + entity.getProduct().getStock());
        groupSum.setText("抢中商品");
        groupFahuo.setText(entity.getGroup_config().getPrize_peoples() + "人抢中发货");
        groupIntegral.setText(entity.getGroup_config().getNot_yet() + "佣金");
        // The refund count is the group size minus the winners, e.g. a 10-person group with 3
        // winners shows 7 refunded.
        groupFaqian.setText((entity.getGroup_config().getGroup_peoples() - entity.getGroup_config().getPrize_peoples()) + "人未中退款");
        //选择规格
        if (isNull(entity.getNew_spec())) {
            // With no spec data the spec row is hidden and the product's own id is used for the
            // order.
            lineSpec.setVisibility(View.GONE);
            product_id = entity.getProduct().getId();
        } else {
            lineSpec.setVisibility(View.VISIBLE);
            // Spec values are copied into a list sorted by their map key, so the options come in
            // the same order on every load.
            List<SpecEntity.DataBean> list = sortByKey(entity.getProduct().getDefault_spes_desc().getValues());
            // The label shows the default option's name; if several are marked default, the last
            // one in key order wins.
            for (SpecEntity.DataBean bean : list) {
                if (bean.isIs_default()) {
                    tvSpecContent.setText(bean.getName());
                }
            }
            List<BigClassification> bigList = new ArrayList<>();
            BigClassification classification = new BigClassification();
            classification.setTitle("规格");
            List<BigClassification.SmallClassification> smallList = new ArrayList<>();
            // Each option becomes one choice under a single "规格" group, with its product id kept
            // and the default one pre-checked.
            for (int i = 0; i < list.size(); i++) {
                BigClassification.SmallClassification smallClassification = new BigClassification.SmallClassification();
                smallClassification.setName(list.get(i).getName());
                smallClassification.setProductid(list.get(i).getProduct_id());
                smallClassification.setCheck(list.get(i).isIs_default());
                smallList.add(smallClassification);
            }
            classification.setList(smallList);
            bigList.add(classification);
            // The base product id is kept until the user picks an option, so an order without a
            // pick uses it.
            product_id = entity.getProduct().getId();
            // A pick finds the option by its display name, takes its product id, and reloads price
            // and stock for it; if names repeat, the last match wins.
            shopSelect.setOnSelectedListener(new OnSelectedListener() {
                @Override
                public void onSelected(String title, String value) {
                    Log.e("111111111", "onSelected: ");
                    for (BigClassification.SmallClassification item : smallList) {
                        if (item.getName().equals(value)) {
                            product_id = item.getProductid();
                        }
                    }
                    getGuigeData();
                }
            });
            // Listener set before setData, so the picker already has its callback when the options
            // are given to it.
            shopSelect.setData(bigList);
        }
        // A logged-in user's view is also recorded as browse history.
        if (getLoginIndex()) {
            setfoot();
        }
    }

    /**
     * Gets price, image and stock for the product_id chosen in the spec picker, as the group-buy
     * type, and passes the data to setguigeData.
     */
    private void getGuigeData() {
        OkGo.<JddResponse<GoodsDetailEntity.ProductBean>>post("https://shop-api.example/api")
                .params("method", "goods.getproductinfo")
                .params("token", getToken())
                .params("id", product_id)
                .params("type", "pintuan")
                .execute(new JsonCallback<JddResponse<GoodsDetailEntity.ProductBean>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsDetailEntity.ProductBean>> response) {
                        setguigeData(response.body().data);
                    }
                });
    }

    /**
     * Brings the page and sheet up to date for a newly chosen spec and resets the stepper to 1; a
     * null body changes nothing.
     */
    private void setguigeData(GoodsDetailEntity.ProductBean data) {
        if (data == null) return;
        goodprice.setText("¥" + getPoint(Double.parseDouble(data.getPrice())));
        // The old price on the page is only replaced when the marketable flag is 0; the sheet's
        // old price is always replaced.
        if (data.getMarketable() == 0) {
            goodsoldprice.setText("¥" + data.getMktprice());
        }
        Glide.with(me).load(data.getImage_path()).into(buyimg);
        buyprice.setText("¥" + getPoint(Double.parseDouble(data.getPrice())));
        buypoldrice.setText("¥" + data.getMktprice());
        buystock.setText("库存：" + data.getStock());
        stock = data.getStock();
        buyinput.setText("1");
        buyadd.setClickable(stock > 1);   //数量回到1，加减按钮随新规格的库存
        buyadd.setImageResource(stock > 1 ? R.mipmap.icon_add1 : R.mipmap.icon_add);
        // At quantity 1 there is nothing to subtract, so minus is off whatever the stock.
        buyreduce.setClickable(false);
        buyreduce.setImageResource(R.mipmap.icon_reduce);
    }

    /*
     * 对map按key进行排序
     * */
    private List<SpecEntity.DataBean> sortByKey(Map<String, GoodsGroupDetailEntity.ProductBean.DefaultSpesDescBean.DataBeanss> map) {
        // Keys are sorted in their natural order; with string keys "10" sorts before "2", since
        // the order is by text, not by number.
        Object[] key = map.keySet().toArray();
        Arrays.sort(key);
        List<SpecEntity.DataBean> list = new ArrayList<>();
        for (int j = 0; j < key.length; j++) {
            SpecEntity.DataBean dataBean = new SpecEntity.DataBean();
            dataBean.setIs_default(map.get(key[j]).isIs_default());
            dataBean.setName(map.get(key[j]).getName());
            dataBean.setProduct_id(map.get(key[j]).getProduct_id());
            list.add(dataBean);
        }
        return list;
    }

    private void getCommentData() {
        OkGo.<JddResponse<GoodsCommentEntity>>post("https://shop-api.example/api")
                .params("method", "goods.getgoodscomment")
                .params("page", 1)
                .params("goods_id", goodsID)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<GoodsCommentEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsCommentEntity>> response) {
                        mTitles[2] = "买家评论(" + response.body().data.getCount() + ")";
                        mTabEntities.set(2, new TabEntity(mTitles[2]));
                        tablayout2.setTabData(mTabEntities);
                        tablayout.setTabData(mTabEntities);
                    }
                });
    }

    /**
     * Asks the server for a share image for this goods and share link; the returned string goes to
     * shareImg and then the share dialog opens.
     */
    private void share() {
        OkGo.<JddResponse<String>>post("https://shop-api.example/api")
                .params("method", "user.share")
                .params("token", getToken())
                .params("client", 1)
                .params("page", 2)
                .params("params[goods_id]", goodsID)
                .params("type", 3)
                .params("url", share_link)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        shareImg = response.body().data;
                        sharedialog.show();
                    }
                });
    }

    /**
     * One handler for all sheet and header buttons; the parameter named view hides the field of
     * the same name, so it is the tapped view.
     */
    @OnClick({R.id.back, R.id.buyclose, R.id.lineGroup, R.id.share, R.id.buybtn, R.id.buyadd, R.id.buyreduce, R.id.lineGroup1, R.id.view, R.id.agree, R.id.dian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.agree:
                setAgree();
                break;
            case R.id.lineGroup:
            case R.id.lineGroup1:
                // Opening the sheet from the group buttons needs the notice checkbox ticked and a
                // status other than 1.
                if (!checkbox.isChecked()) {
                    toast("请同意并勾选抢购须知");
                    return;
                }
                //status 1-还未开始
                if (status == 1) {
                    toast("抢购还未开始");
                    return;
                }
                // Opening the sheet here sets the group order type and group flag that certAdd and
                // the order screen use.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                buyType = 2;
                groupid = 1;
                break;
            // Confirming in the sheet needs a login; the cart request starts and the sheet
            // collapses without waiting for its answer.
            case R.id.buybtn:
                if (getLogin()) {
                    certAdd();
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
            case R.id.buyclose:
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.buyadd:
                setSum(true);
                break;
            case R.id.buyreduce:
                setSum(false);
                break;
            // The overlay closes the sheet and hides itself; the sheet callback would hide it on
            // collapse too.
            case R.id.view:
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                view.setVisibility(View.GONE);
                break;
            case R.id.share:
                if (getLogin()) {
                    share();
                }
                break;
        }
    }

    /**
     * Moves the quantity by one within 1 and stock, then sets both buttons from the result, e.g.
     * stock 5, input 4, add gives 5, so plus turns off and minus stays on.
     */
    private void setSum(boolean isadd) {
        int input = Integer.parseInt(buyinput.getText().toString());
        if (isadd) {
            // Adding at or over stock holds the value at stock, so repeated taps cannot go past
            // it.
            if (input < stock) {
                input++;
            } else {
                input = stock;
            }
        } else {
            // Subtracting stops at 1, the smallest quantity that can be ordered.
            if (input > 1) {
                input = input - 1;
            } else {
                input = 1;
            }

        }
        // Plus is on only while the quantity is below stock, so the input can only be raised up to
        // the stock limit.
        if (input >= stock) {
            buyadd.setClickable(false);
            buyadd.setImageResource(R.mipmap.icon_add);
            buyinput.setText(stock + "");
        } else {
            buyadd.setClickable(true);
            buyadd.setImageResource(R.mipmap.icon_add1);
        }
        // Minus is on only above 1, matching the lower limit kept above.
        if (input <= 1) {
            buyreduce.setClickable(false);
            buyreduce.setImageResource(R.mipmap.icon_reduce);
        } else {
            buyreduce.setClickable(true);
            buyreduce.setImageResource(R.mipmap.icon_reduce1);
        }
        // The final text is the computed quantity; it replaces the stock value written in the
        // branch above.
        buyinput.setText(input + "");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


    /**
     * Records a browse of this goods for the logged-in user; the answer is not used.
     */
    private void setfoot() {
        OkGo.<JddResponse>post("https://shop-api.example/api")
                .params("method", "user.addgoodsbrowsing")
                .params("goods_id", goodsID)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                    }
                });
    }

    /**
     * Loads the public shop settings without a token, parsed with Gson; it keeps the notice text
     * and shows the first tip word.
     */
    private void getDefultSetting() {
        OkGo.<String>get("https://shop-api.example/api/common/jshopconf")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SettingEntity entity = new Gson().fromJson(response.body(), SettingEntity.class);
                        agreeText = entity.getPin_xz();
                        // Takes the first entry of the tip word list, so it expects at least one
                        // entry.
                        tishi1.setText(entity.getGoods_show_word().get(0));

                    }
                });
    }

    /**
     * Adds the chosen product and quantity to the cart as an immediate purchase with the group
     * order type, then opens the order screen with the returned ids and closes this one.
     */
    private void certAdd() {
        WaitDialog.show("");
        // The group params hold only the group log id and are sent as one JSON string in the
        // params field.
        GroupParamsEntity groupParamsEntity = new GroupParamsEntity();
        groupParamsEntity.setGroup_team_goods_log_id(group_team_goods_log_id);
        //拼团参数
        String params = JSON.toJSONString(groupParamsEntity);
        // The quantity is read from the stepper text, which setSum and setguigeData keep between 1
        // and stock.
        String nums = buyinput.getText().toString();
        OkGo.<JddResponse<String>>post("https://shop-api.example/api")
                .params("method", "cart.add")
                .params("order_type", buyType)
                .params("product_id", product_id)
                .params("is_now", 1)
                .params("token", getToken())
                .params("nums", nums)
                .params("params", params)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        WaitDialog.dismiss();
                        if (response.body().status) {
                            // The order screen gets the group log id, the cart ids returned as
                            // data, the order type, the group flag and the goods id.
                            jump(CreatOrderActivity.class, new JumpParameter().put("group_team_goods_log_id", group_team_goods_log_id)
                                    .put("ids", response.body().data)
                                    .put("order_type", buyType)
                                    .put("groupId", groupid).put("goodsId", goodsID));
                            finish();
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    /**
     * Shows the purchase notice in a bottom dialog; while the text is not loaded yet it shows a
     * retry message and requests the settings again, so a later tap can work.
     */
    private void setAgree() {
        if (isNull(agreeText)) {
            toast("获取失败请重试");
            getDefultSetting();
            return;
        }
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_agreebottom) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView content = v.findViewById(R.id.content);
                content.setText(agreeText);
                ImageView close = v.findViewById(R.id.close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

            }
        }).setAlign(CustomDialog.ALIGN.BOTTOM).setMaskColor(getResources().getColor(R.color.black30));

    }

}
