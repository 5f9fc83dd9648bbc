/*
 * Shows one product's detail page and lets the user add it to the cart or buy it now. The goods id
 * from the launch parameters drives three startup requests: the detail, the comment count and the
 * shop settings. The detail response fills the header, the banner and the purchase bottom sheet.
 * When the product has specs, picking one changes product_id and refetches that product's price
 * and stock. The quantity in the sheet is clamped between 1 and the current stock. The sheet's
 * confirm button sends cart.add with the buyType chosen by the button that opened the sheet.
 */
package com.velrenia.fnyx.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.MessageDialog;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Layout(R.layout.activity_goods_detail)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class GoodsDetailActivity extends BActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bigimg)
    Banner bigimg;
    @BindView(R.id.addcert)
    TextView addcert;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.cert)
    LinearLayout cert;
    @BindView(R.id.goodprice)
    TextView goodprice;
    @BindView(R.id.goodsstock)
    TextView goodsstock;
    @BindView(R.id.goodscontent)
    TextView goodscontent;
    @BindView(R.id.viewpage)
    SelfHeightViewPagerN viewPager;
    @BindView(R.id.goodsname)
    TextView goodsname;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.nest_scrollview)
    NestedScrollView nestScrollview;
    @BindView(R.id.topBg)
    RelativeLayout topBg;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    private GoodsBannerAdapter adapter;
    @BindView(R.id.tablayout2)
    CommonTabLayout tablayout2;
    @BindView(R.id.goodstitle)
    TextView goodstitle;
    @BindView(R.id.goodsoldprice)
    TextView goodsoldprice;
    @BindView(R.id.collcet)
    LinearLayout collcet;
    @BindView(R.id.imgCollect)
    ImageView imgCollect;
    /**
     * Tab titles in pager order; index 2 is rewritten with the comment count once getCommentData
     * returns, so its position must stay the comments tab.
     */
    private String[] mTitles = {"图文详情", "产品参数", "买家评论"};
    /**
     * Shared by both tab layouts, so replacing an entry and calling setTabData on each keeps their
     * labels identical.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private GoodsDetail1Fragment fragment1;
    private GoodsDetail2Fragment fragment2;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheet;
    private GoodsDetail3Fragment fragment3;
    private BottomSheetBehavior behavior;
    @BindView(R.id.kefu)
    LinearLayout kefu;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.buyclose)
    ImageView buyclose;
    @BindView(R.id.buyimg)
    ImageView buyimg;
    @BindView(R.id.buyprice)
    TextView buyprice;
    @BindView(R.id.buypoldrice)
    TextView buypoldrice;
    @BindView(R.id.buyreduce)
    ImageView buyreduce;
    @BindView(R.id.buyinput)
    EditText buyinput;
    @BindView(R.id.buyadd)
    ImageView buyadd;
    @BindView(R.id.buybtn)
    TextView buybtn;
    @BindView(R.id.certNums)
    TextView certNums;
    @BindView(R.id.buystock)
    TextView buystock;
    @BindView(R.id.inputLine)
    LinearLayout inputLine;
    @BindView(R.id.tvSpecTitle)
    TextView tvSpecTitle;
    @BindView(R.id.tvSpecContent)
    TextView tvSpecContent;
    @BindView(R.id.lineSpec)
    LinearLayout lineSpec;
    /**
     * Goods id taken from the launch parameters and sent to the detail, comment, share, collect
     * and browsing requests; 0 means it was not supplied.
     */
    private int goodsID;
    /**
     * Upper bound for the purchase quantity; set from the goods in setData and replaced by the
     * selected spec's stock in setguigeData.
     */
    private int stock;

    /**
     * Stays 0 until addcert (1) or buy/buy2 (2) opens the sheet; certAdd sends it as "type" and
     * adds is_now=1 for anything other than 1.
     */
    private int buyType = 0;//1 购物车  2 立购
    /**
     * 5 when the page was opened with isBu, otherwise 1; sent with cart.add and passed on to the
     * order screen.
     */
    private int order_type;
    private String share_link;
    /**
     * Product (SKU) id sent to cart.add and getGuigeData; starts as the goods' default product and
     * changes when a spec is chosen.
     */
    private int product_id;
    /**
     * Null until getDefultSetting returns, which is why the customer-service click checks it
     * first.
     */
    SettingEntity settingEntity;
    @BindView(R.id.shopSelect)
    ShoppingSelectView shopSelect;
    private Sharedialog sharedialog;
    /**
     * Image address returned by share(); the share dialogs read it only after that response has
     * arrived.
     */
    private String shareImg;
    private ShareImageDialog shareImageDialog;
    @BindView(R.id.buy2)
    TextView buy2;
    @BindView(R.id.relaBuy)
    LinearLayout relaBuy;
    /**
     * Launch flag that swaps the normal cart/buy bar for the single buy2 button and sets
     * order_type 5.
     */
    private boolean isBu;
    /**
     * Server flag kept as a string; only the exact text "true" shows the collected icon.
     */
    private String isfav;
    @BindView(R.id.tishi1)
    TextView tishi1;
    @BindView(R.id.tishi2)
    TextView tishi2;
    @BindView(R.id.zhong)
    TextView zhong;
    @BindView(R.id.zhong2)
    TextView zhong2;
    @BindView(R.id.levelUp)
    ImageView levelUp;

    /**
     * Builds the two share dialogs and the scroll listener that switches the top bar between its
     * overlay and solid looks.
     */
    @Override
    public void initView() {
        sharedialog = new Sharedialog(me);
        sharedialog.setListener(new Sharedialog.OnbtnClickListerer() {
            @Override
            public void getshare(int type) {
                // Type 1 saves the share image, asking for confirmation first when the permissions
                // are not yet granted; any other type shows the image in ShareImageDialog.
                if (type == 1) {
                    if (XXPermissions.hasPermission(me, Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE)) {
                        dowmLoadImg(shareImg, "share.jpg", 1);
                    } else {
                        MessageDialog.show("提示", "将要获取您储存权限保存图片", "确定", "取消")
                                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                    @Override
                                    public boolean onClick(MessageDialog dialog, View v) {
                                        dowmLoadImg(shareImg, "share.jpg", 1);
                                        return false;
                                    }
                                });
                    }
                } else {
                    shareImageDialog.setImage(shareImg);
                    Log.e("1111", "getshare: " + shareImg);
                    shareImageDialog.show();
                }
            }
        });
        shareImageDialog = new ShareImageDialog(me);
        shareImageDialog.setListener(new ShareImageDialog.OnbtnClickListerer() {
            @Override
            public void getshare() {
                dowmLoadImg(shareImg, "");
            }
        });
        // While any part of the in-page tab layout is on screen, the top bar stays transparent
        // with the share button; after it scrolls away the floating tabs and title appear.
        nestScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Rect rect = new Rect();
                nestScrollview.getHitRect(rect);
                if (tablayout.getLocalVisibleRect(rect)) {
                    //显示
                    tablayout2.setVisibility(View.GONE);
                    topBg.setBackgroundColor(getColor(R.color.color00white));
                    goodstitle.setVisibility(View.GONE);
                    back.setImageResource(R.mipmap.icon_goodback);
                    share.setVisibility(View.VISIBLE);
                } else {
                    //隐藏
                    if (scrollY > 1000) {
                        share.setVisibility(View.GONE);
                        back.setImageResource(R.mipmap.icon_goodsback);
                        goodstitle.setVisibility(View.VISIBLE);
                        tablayout2.setVisibility(View.VISIBLE);
                        topBg.setBackgroundColor(getColor(R.color.white));
                    }
                }
            }
        });
    }

    /**
     * Reads the launch parameters, sets up the buy mode, the fragments, the tabs, the quantity
     * input and the bottom sheet; no data is fetched here, setEvent does that.
     */
    @Override
    public void initData(JumpParameter intentParameter) {
        goodsID = intentParameter.getInt("id");
        // Falls back to the plain Intent extras when the JumpParameter carries no id, so the page
        // can also be started with an ordinary Intent.
        if (goodsID == 0) {
            goodsID = getIntent().getExtras().getInt("id", 0);
        }
        isBu = intentParameter.getBoolean("isBu");
        // isBu decides both the order type and which bottom bar is visible; both branches set all
        // three values so neither layout is left half-shown.
        if (isBu) {
            order_type=5;
            buy2.setVisibility(View.VISIBLE);
            relaBuy.setVisibility(View.GONE);
        } else {
            order_type=1;
            buy2.setVisibility(View.GONE);
            relaBuy.setVisibility(View.VISIBLE);
        }
        // Strikes through both market-price labels so they read as the old price next to the
        // current one.
        buypoldrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        goodsoldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Each fragment gets the same goods id; the add order must match mTitles because the pager
        // and tabs are matched by index.
        fragment1 = new GoodsDetail1Fragment(goodsID);
        fragment2 = new GoodsDetail2Fragment(goodsID);
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        fragment3 = new GoodsDetail3Fragment(goodsID);
        mFragments.add(fragment3);

        bigimg.setStartPosition(0);
        bigimg.addBannerLifecycleObserver(me).setIndicator(new CircleIndicator(me));
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        // When the quantity box loses focus, the typed value is clamped and the +/- buttons are
        // updated. For example, with stock 5 and 8 typed, the text becomes 5, plus is disabled,
        // and minus stays enabled because 8 > 1. An empty box is reset to "1".
        buyinput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    //失去焦点
                    if (!BaseActivity.isNull(buyinput.getText().toString())) {
                        final int sum = Integer.parseInt(buyinput.getText().toString());
                        if (sum >= stock) {
                            buyinput.setText(stock + "");
                            buyadd.setClickable(false);
                            buyadd.setImageResource(R.mipmap.icon_add);
                            buyinput.setText(stock + "");
                        } else {
                            buyadd.setClickable(true);
                            buyadd.setImageResource(R.mipmap.icon_add1);
                        }
                        if (sum <= 1) {
                            buyreduce.setClickable(false);
                            buyreduce.setImageResource(R.mipmap.icon_reduce);
                        } else {
                            buyreduce.setClickable(true);
                            buyreduce.setImageResource(R.mipmap.icon_reduce1);
                        }
                    } else {
                        buyinput.setText("1");
                    }
                }
            }
        });
        // The Done key hides the keyboard and moves focus to inputLine, so the focus listener
        // above runs and clamps the value; returning false keeps the default IME handling.
        buyinput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideIME(buyinput);
                    inputLine.setFocusableInTouchMode(true);
                    inputLine.setFocusable(true);
                    inputLine.requestFocus();
                }
                return false;
            }
        });
        // The in-page tabs and the floating tabs show the same entries and both drive the pager.
        tablayout.setTabData(mTabEntities);
        tablayout2.setTabData(mTabEntities);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mTitles, mFragments));
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // resetHeight is called after every page change because the pager's height follows
                // the page it shows; without it, switching to a shorter or longer tab would keep
                // the old height.
                viewPager.setCurrentItem(position);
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
        //设置 ViewPager 监听 ，实际上就是 tablayout 监听的是 viewpager 而已 设置完后一滑动 他位置就动了
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // A swipe updates both tab layouts and the pager height, so the floating and in-page
            // tabs always point at the same page.
            @Override
            public void onPageSelected(int position) {
                tablayout.setCurrentTab(position);
                viewPager.resetHeight(position);
                tablayout2.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        viewPager.setCurrentItem(0);
        // A limit of 3 is above the two other pages, so all three fragments stay created while
        // switching tabs.
        viewPager.setOffscreenPageLimit(3);
        //底部弹窗
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setPeekHeight(0);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The dimming view is shown while the sheet is dragged or expanded and hidden once
                // it collapses; the hidden state leaves it as it was.
                switch (newState){
                    case BottomSheetBehavior.STATE_DRAGGING:
                        view.setVisibility(View.VISIBLE);
                        break;//拖拽中
                    case BottomSheetBehavior.STATE_EXPANDED:
                        view.setVisibility(View.VISIBLE);
                        break;//展开完毕
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;//隐藏
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        view.setVisibility(View.GONE);
                        break;//折叠
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

    }

    /**
     * Starts three independent requests whose responses can arrive in any order; each one updates
     * only its own part of the screen.
     */
    @Override
    public void setEvent() {
        getData();
        getCommentData();
        getDefultSetting();
    }

    /**
     * Loads the goods detail with the login token and hands the payload to setData.
     */
    private void getData() {
        OkGo.<JddResponse<GoodsDetailEntity>>post("https://mall.example/api")
                .params("method", "goods.getdetial")
                .params("id", goodsID)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<GoodsDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsDetailEntity>> response) {
                        setData(response.body().data);
                    }
                });
    }

    /**
     * Fetches the product for the current product_id and passes it to setguigeData; called when a
     * spec exists and after each spec selection.
     */
    private void getGuigeData() {
        OkGo.<JddResponse<GoodsDetailEntity.ProductBean>>post("https://mall.example/api")
                .params("method", "goods.getproductinfo")
                .params("token", getToken())
                .params("id", product_id)
                .execute(new JsonCallback<JddResponse<GoodsDetailEntity.ProductBean>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsDetailEntity.ProductBean>> response) {
                        setguigeData(response.body().data);
                    }
                });
    }

    /**
     * Applies one spec's price, image and stock, then resets the quantity to 1. A null payload is
     * ignored and leaves the previous values on screen.
     */
    private void setguigeData(GoodsDetailEntity.ProductBean data) {
        if (data == null) {
            return;
        }
        // A zhong of "0.00" or empty hides the extra value and shows the bare price. Otherwise the
        // price gets a trailing "+" and the value is shown beside it; for example, price 12.00 and
        // zhong 3 show "¥12.00+" then "3".
        if ("0.00".equals(data.getZhong()) || TextUtils.isEmpty(data.getZhong())) {
            goodprice.setText("¥" + data.getPrice());
            buyprice.setText("¥" + data.getPrice());
            zhong.setVisibility(View.GONE);
            zhong2.setVisibility(View.GONE);
        } else {
            goodprice.setText("¥" + data.getPrice() + "+");
            zhong.setText("" + data.getZhong());
            zhong2.setText("" + data.getZhong());
            buyprice.setText("¥" + data.getPrice() + "+");
            zhong.setVisibility(View.VISIBLE);
            zhong2.setVisibility(View.VISIBLE);
        }
        Glide.with(me).load(data.getImage_path())
                .into(buyimg);
        buystock.setText("库存：" + data.getStock());
        stock = data.getStock();
        // The quantity returns to 1 on every spec change. Plus stays active only when stock
        // exceeds 1, so stock 1 disables both buttons, and minus is always off at 1.
        buyinput.setText("1");
        buyadd.setClickable(stock > 1);   //数量回到1，加减按钮随新规格的库存
        buyadd.setImageResource(stock > 1 ? R.mipmap.icon_add1 : R.mipmap.icon_add);
        buyreduce.setClickable(false);
        buyreduce.setImageResource(R.mipmap.icon_reduce);
        Log.e("1111111111111", "setData: "+stock );
    }

    /**
     * Fills the page from the goods detail. It also sets the starting stock and product_id, and
     * builds the spec selector when the goods has specs. A null payload leaves the page untouched.
     */
    private void setData(GoodsDetailEntity data) {
        if (data == null) {
            return;
        }
        share_link = data.getShare_link();
        // Hands the goods intro to any EventBus subscriber of MessageEvent.
        EventBus.getDefault().post(new MessageEvent(data.getIntro()));
        goodsname.setText(data.getName());
        // Same price and zhong rule as setguigeData, applied here to the goods' own price before
        // any spec data arrives.
        if ("0.00".equals(data.getZhong()) || TextUtils.isEmpty(data.getZhong())) {
            goodprice.setText("¥" + data.getPrice());
            zhong.setVisibility(View.GONE);
            zhong2.setVisibility(View.GONE);
            buyprice.setText("¥" + data.getPrice());
        } else {
            zhong.setVisibility(View.VISIBLE);
            zhong2.setVisibility(View.VISIBLE);
            goodprice.setText("¥" + data.getPrice() + "+");
            zhong.setText("" + data.getZhong());
            zhong2.setText("" + data.getZhong());
            buyprice.setText("¥" + data.getPrice() + "+");
        }
        goodsoldprice.setText("¥" + data.getProduct().getMktprice());
        goodscontent.setText(data.getBrief());
        goodsstock.setText("销量：" + data.getBuy_count());

        // The banner is rebuilt from the album on each detail load and starts at its first image.
        adapter = new GoodsBannerAdapter(data.getAlbum(), me);
        bigimg.setStartPosition(0);
        bigimg.setAdapter(adapter, false);
        stock = data.getStock();
        product_id = data.getProduct().getId();
        isfav = data.getIsfav();
        goodstitle.setText(data.getName());
        Glide.with(me).load(data.getImage_url())
                .into(buyimg);
        buypoldrice.setText("¥" + data.getProduct().getMktprice());
        // The sheet's stock label uses the default product's stock, while the stock limit above
        // comes from the goods.
        buystock.setText("库存：" + data.getProduct().getStock());
        if (isfav.equals("true")) {
            imgCollect.setImageResource(R.mipmap.icon_goodcollect1);
        } else {
            imgCollect.setImageResource(R.mipmap.icon_goodcollect);
        }
        //判断是否有默认规格  有的话
        if (isNull(data.getNew_spec())) {
            lineSpec.setVisibility(View.GONE);
            product_id = data.getProduct().getId();
        } else {
            // With specs, the default product's details are fetched and a single group titled "规格"
            // is built from the sorted spec values; the entry flagged default is preselected and
            // its name is shown in the spec row.
            getGuigeData();
            lineSpec.setVisibility(View.VISIBLE);
            List<SpecEntity.DataBean> specList = sortByKey(data.getProduct().getDefault_spes_desc().getValues());
            for (SpecEntity.DataBean spec : specList) {
                if (spec.isIs_default()) {
                    tvSpecContent.setText(spec.getName());
                }
            }
            List<BigClassification> bigList = new ArrayList<>();
            BigClassification bigClassification = new BigClassification();
            bigClassification.setTitle("规格");
            List<BigClassification.SmallClassification> smallList = new ArrayList<>();
            for (int i = 0; i < specList.size(); i++) {
                BigClassification.SmallClassification small = new BigClassification.SmallClassification();
                small.setName(specList.get(i).getName());
                small.setProductid(specList.get(i).getProduct_id());
                small.setCheck(specList.get(i).isIs_default());
                smallList.add(small);
            }
            bigClassification.setList(smallList);
            bigList.add(bigClassification);
            product_id = data.getProduct().getId();
            // Maps the chosen name back to its product id; if two entries share a name, the last
            // match wins. It then refetches price and stock for that product.
            shopSelect.setOnSelectedListener(new OnSelectedListener() {
                @Override
                public void onSelected(String bigkey, String smallkey) {
                    for (BigClassification.SmallClassification item : smallList) {
                        if (item.getName().equals(smallkey)) {
                            product_id = item.getProductid();
                        }
                    }
                    getGuigeData();
                }
            });
            shopSelect.setData(bigList);
        }
        // Only logged-in users get a browsing record and a cart badge count.
        if (getLogin()) {
            setfoot();
            getCertNums();
        }
    }

    /**
     * Converts the spec map into a list ordered by key. Object[] sorting uses the keys' natural
     * order, so String keys sort as text: "2" and "10" come out as "10", "2".
     */
    private List<SpecEntity.DataBean> sortByKey(Map<String, GoodsDetailEntity.ProductBean.DefaultSpesDescBean.DataBeanss> obj) {
        Object[] arr = obj.keySet().toArray();
        Arrays.sort(arr);
        List<SpecEntity.DataBean> values = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            SpecEntity.DataBean data = new SpecEntity.DataBean();
            data.setIs_default(obj.get(arr[i]).isIs_default());
            data.setName(obj.get(arr[i]).getName());
            data.setProduct_id(obj.get(arr[i]).getProduct_id());
            values.add(data);
        }
        return values;

    }

    /**
     * Requests the first page of 10 comments only for the total count, which is appended to the
     * third tab title; for example, a count of 7 gives "买家评论(7)". Both tab layouts are reset so
     * their labels match.
     */
    private void getCommentData() {
        OkGo.<JddResponse<GoodsCommentEntity>>post("https://mall.example/api")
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
     * Asks the server for a share image for this goods and share_link, stores it in shareImg, and
     * only then opens the share dialog.
     */
    private void share() {
        OkGo.<JddResponse<String>>post("https://mall.example/api")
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
     * Single click handler for the bound views. Login-gated actions do nothing when getLogin() is
     * false. Opening the sheet records buyType, which certAdd reads later.
     */
    @OnClick({R.id.share, R.id.buy, R.id.buyreduce, R.id.buyadd, R.id.dian, R.id.view, R.id.buyclose, R.id.addcert, R.id.buybtn, R.id.cert, R.id.collcet, R.id.back, R.id.kefu,R.id.buy2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share:
                if (getLogin()) {
                    share();
                }
                break;
            // Submits the cart request and collapses the sheet right away, without waiting for the
            // response.
            case R.id.buybtn:
                if (getLogin()) {
                    certAdd();
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
            case R.id.buyadd:
                setSum(true);
                break;
            case R.id.buyreduce:
                setSum(false);
                break;
            case R.id.buyclose:
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                //下拉动画
                break;
            // The parameter shadows the field of the same name; for this id both are the dimming
            // overlay.
            case R.id.view:
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                //下拉动画
                view.setVisibility(View.GONE);
                break;
            case R.id.addcert:
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                buyType = 1;
                break;
            case R.id.buy2:
            case R.id.buy:
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                buyType = 2;
                break;
            case R.id.collcet:
                if (getLogin()) {
                    collect();
                }
                break;
            case R.id.cert:
                if (getLogin()) {
                    jump(CartActivity.class);
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.kefu:
                // Dials the shop's customer-service number from the settings response; the click
                // is ignored until that response has arrived.
                if (settingEntity == null) {   //店铺设置未到时还没有客服电话
                    break;
                }
                Uri uri = Uri.parse("tel:" + settingEntity.getKefu_mobile());
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(uri);
                startActivity(intent);
                break;
        }
    }

    /**
     * Steps the quantity by one inside 1..stock, where an empty box counts as 1, then updates the
     * buttons. For example, with stock 3 and "2" shown, plus gives 3, which disables plus and
     * keeps minus enabled; minus from "1" stays at 1 with minus disabled. The last setText leaves
     * sum as the final text.
     */
    private void setSum(boolean isAdd) {
        int sum = isNull(buyinput.getText().toString()) ? 1 : Integer.parseInt(buyinput.getText().toString());   //清空的数量同失去焦点时按1算
        if (isAdd) {
            if (sum < stock) {
                sum++;
            } else {
                sum = stock;
            }
        } else {
            if (sum > 1) {
                sum--;
            } else {
                sum = 1;
            }
        }
        if (sum >= stock) {
            buyadd.setClickable(false);
            buyadd.setImageResource(R.mipmap.icon_add);
            buyinput.setText(stock + "");
        } else {
            buyadd.setClickable(true);
            buyadd.setImageResource(R.mipmap.icon_add1);
        }
        if (sum <= 1) {
            buyreduce.setClickable(false);
            buyreduce.setImageResource(R.mipmap.icon_reduce);
        } else {
            buyreduce.setClickable(true);
            buyreduce.setImageResource(R.mipmap.icon_reduce1);
        }
        buyinput.setText(sum + "");
    }


    /**
     * Only delegates to the base class.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Toggles the favorite on the server. When the status is true, the icon is chosen by the
     * returned message: the removal message shows the empty icon, and any other message shows the
     * filled one.
     */
    private void collect() {
        OkGo.<JddResponse>post("https://mall.example/api")
                .params("method", "user.goodscollection")
                .params("goods_id", goodsID)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        if (response.body().status) {
                            if (response.body().msg.equals("取消收藏成功")) {
                                imgCollect.setImageResource(R.mipmap.icon_goodcollect);
                            } else {
                                imgCollect.setImageResource(R.mipmap.icon_goodcollect1);
                            }
                        }
                    }
                });
    }

    /**
     * Records this goods in the user's browsing history; the response is not used.
     */
    private void setfoot() {
        OkGo.<JddResponse>post("https://mall.example/api")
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
     * Shows the cart badge with the count only when it is above 0, otherwise hides it.
     */
    private void getCertNums() {
        OkGo.<JddResponse<Integer>>post("https://mall.example/api")
                .params("method", "cart.getnumber")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<Integer>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<Integer>> response) {
                        if (response.body().data > 0) {
                            certNums.setText(response.body().data + "");
                            certNums.setVisibility(View.VISIBLE);
                        } else {
                            certNums.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Fetches the shop configuration as plain text and parses it with Gson. The first
     * goods_show_word entry fills tishi1, and settingEntity becomes available for the
     * customer-service call.
     */
    private void getDefultSetting() {
        OkGo.<String>get("https://mall.example/api/common/jshopconf")

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        settingEntity = new Gson().fromJson(response.body(), SettingEntity.class);
                        tishi1.setText(settingEntity.getGoods_show_word().get(0));
                    }
                });
    }

    /**
     * Sends the raw quantity text with product_id, buyType and order_type. Any type other than 1
     * adds is_now=1 to order right away.
     */
    private void certAdd() {
        String nums = buyinput.getText().toString();
        Map<String, String> map = new HashMap<>();
        if (buyType != 1) {
            map.put("is_now", "1");//1为立即下单
        }
        OkGo.<JddResponse>post("https://mall.example/api")
                .params("method", "cart.add")
                .params("product_id", product_id)
                .params("type", buyType)
                .params("token", getToken())
                .params("order_type", order_type)
                .params("nums", nums)
                .params(map)
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        // On success the cart badge is refreshed and the page finishes. For a
                        // buy-now, the returned data is passed as the ids to the order screen. The
                        // server message is shown whether or not the call succeeded.
                        if (response.body().status) {
                            getCertNums();
                            finish();
                            if (buyType != 1) {
                                String id = String.valueOf(response.body().data);
                                jump(CreatOrderActivity.class, new JumpParameter().put("ids", id).put("isputong", true).put("order_type", order_type));
                            }
                        }
                        toast(response.body().msg);
                    }
                });
    }

    /**
     * Takes clicks on the spec row without doing anything; the spec choice itself is handled by
     * the ShoppingSelectView listener.
     */
    @OnClick(R.id.lineSpec)
    public void onViewClicked() {
    }
}
