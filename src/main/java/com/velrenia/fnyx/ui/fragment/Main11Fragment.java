/*
 * Builds the home screen from a server-side page description and keeps it in step with paging,
 * refresh and lifecycle. setEvent triggers getData, whose response goes to setData; setData fills
 * the banner, nav grid, notice ticker and category tabs, then starts getRoom (live strip),
 * pickColor (header tint) and the first getGoodsData call. The product grid is paged: page,
 * goodsid and listBeans are shared by getGoodsData, the refresh listener and the category click
 * handler, and each of those resets or advances them in a fixed order. isFirst limits the notice
 * dialog to one showing per fragment instance, and isShow limits header recoloring to the time
 * between onResume and onPause.
 */
package com.velrenia.fnyx.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.tencent.liteav.showlive.model.services.room.bean.LiveInfo;
import com.tencent.liteav.showlive.network.JddResponse;
import com.tencent.liteav.showlive.network.JsonCallback;
import com.tencent.liteav.showlive.ui.ShowLiveEntranceActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.IndexGoodTypeEntity;
import com.velrenia.fnyx.entity.IndexNewEntity;
import com.velrenia.fnyx.entity.ScreenEntity;
import com.velrenia.fnyx.network.JsonCallback2;
import com.velrenia.fnyx.ui.BFragment;
import com.velrenia.fnyx.ui.activity.BusinessSchoolActivity;
import com.velrenia.fnyx.ui.activity.GoodsDetailActivity;
import com.velrenia.fnyx.ui.activity.GoodsKindsActivity;
import com.velrenia.fnyx.ui.activity.InvitationActivity;
import com.velrenia.fnyx.ui.activity.MessageActivity;
import com.velrenia.fnyx.ui.activity.MsgListActivity;
import com.velrenia.fnyx.ui.activity.SearchActivity;
import com.velrenia.fnyx.ui.activity.WebviewActivity;
import com.velrenia.fnyx.ui.adapter.IndexTextAdapter;
import com.velrenia.fnyx.ui.adapter.IndexTopAdapter;
import com.velrenia.fnyx.ui.adapter.IndexTypeAdapter;
import com.velrenia.fnyx.ui.adapter.MainBannerAdapter;
import com.velrenia.fnyx.ui.dialog.Indexdialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import top.view.musicanimlineview.MusicAnimLineView;

/**
 * Home tab fragment; the layout is bound through the annotation, and views through the BindView
 * fields, before initView runs.
 */
@Layout(R.layout.fragment_main1)
public class Main11Fragment extends BFragment {

    /**
     * Callback to the hosting screen; it is only assigned through setListener, so the host must
     * call that before the nav item with link value "5" is tapped.
     */
    setCenter setCenter;
    @BindView(R.id.recycleButton)
    RecyclerView recycleButton;
    @BindView(R.id.recycleType)
    RecyclerView recycleType;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.msg)
    ImageView msg;
    @BindView(R.id.tophead)
    RelativeLayout tophead;
    @BindView(R.id.gonggao)
    TextView gonggao;
    @BindView(R.id.newMsg)
    RelativeLayout newMsg;
    @BindView(R.id.live)
    RelativeLayout live;
    @BindView(R.id.recycleGoods)
    RecyclerView recycleGoods;
    @BindView(R.id.aLine)
    LinearLayout aLine;
    @BindView(R.id.zhibopeople)
    TextView zhibopeople;
    @BindView(R.id.scorllview)
    NestedScrollView scrollView;
    @BindView(R.id.lineView)
    MusicAnimLineView lineView;
    @BindView(R.id.tv_banner)
    TextBannerView tvBanner;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.top_img)
    ImageView topImg;
    @BindView(R.id.topimg2)
    ImageView topimg2;
    @BindView(R.id.avater1)
    CircleImageView avater1;
    @BindView(R.id.avater2)
    CircleImageView avater2;
    @BindView(R.id.avater3)
    CircleImageView avater3;
    private MainBannerAdapter bannerAdapter;
    private IndexTypeAdapter adapter;
    public IndexTextAdapter indexTextAdapter;
    private IndexTopAdapter topadapter;
    /**
     * Stays true until setMsg runs once, so later refreshes do not pop the notice dialog again.
     */
    private boolean isFirst = true;
    /**
     * Replaced by each successful getData response; the banner, nav and category click handlers
     * read their items from it by position.
     */
    IndexNewEntity entity = new IndexNewEntity();
    private Indexdialog indexdialog;
    /**
     * Accumulates every loaded page of products; the grid adapter is handed this same list, and
     * item clicks index into it, so both must stay in step.
     */
    private List<IndexGoodTypeEntity.ListBean> listBeans = new ArrayList<>();

    /**
     * Stores the host callback used by the "5" nav item and the millionmore1 button.
     */
    public void setListener(setCenter listener){
        this.setCenter=listener;
    }

    /**
     * Lets the fragment ask its host to switch to another section, identified by an integer: 1
     * from the nav grid, 2 from the "more" button.
     */
    public interface setCenter {

       void jump(int count);
    }
    @Override
    public void initView() {
        // The dialog is created once here; initView runs before setEvent, so it exists before any
        // data arrives.
        indexdialog = new Indexdialog(me);
        GridLayoutManager manager = new GridLayoutManager(me, 2, RecyclerView.VERTICAL, false);
        recycleGoods.setLayoutManager(manager);
        // The adapter starts with no data; getGoodsData later supplies listBeans through
        // setNewData.
        adapter = new IndexTypeAdapter(R.layout.item_indexrecommend, null, 0);
        recycleGoods.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used directly on listBeans, which holds exactly what the adapter
                // shows.
                jump(GoodsDetailActivity.class, new JumpParameter().put("id", listBeans.get(position).getId()));
            }
        });
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more reuses the category last requested, kept in goodsid, and the page
                // counter advanced by the previous success.
                getGoodsData(goodsid);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Paging restarts from the first page and the visible list is emptied before
                // reloading; getData then leads, through setData, to a fresh getGoodsData for the
                // first category.
                page = 1;
                listBeans.clear();
                adapter.notifyDataSetChanged();
                getData();

            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Fetches up to 30 current live rooms and fills the live strip: a headline naming the first
     * host and up to three avatars.
     */
    private void getRoom() {
        OkGo.<JddResponse<LiveInfo>>post("https://mall.example/api").params("method", "live.list")
                .params("page", 1)
                .params("limit", 30)
                .params("token", getToken())
                .params("name", "").execute(new JsonCallback<JddResponse<LiveInfo>>() {
            @Override
            public void onSuccess(Response<JddResponse<LiveInfo>> response) {
                if (response.body().status) {
                    List<LiveInfo.ListBean> beans=new ArrayList<>();
                    // With no rooms the avatars are hidden, the animated line is removed and the
                    // placeholder text is shown; the loop below then does nothing.
                    if (response.body().data.getList().size()==0){
                        zhibopeople.setText("");
                        avater1.setVisibility(View.INVISIBLE);
                        avater2.setVisibility(View.INVISIBLE);
                        avater3.setVisibility(View.INVISIBLE);
                        aLine.setVisibility(View.GONE);
                        zhibopeople.setText("暂无主播直播...");
                    }else {
                        aLine.setVisibility(View.VISIBLE);
                        lineView.startAnim();
                    }
                    // Only indices 0 to 2 change the UI; further rooms are ignored.
                    for (int i = 0; i < response.body().data.getList().size(); i++) {
                        if (i==0){
                            // The first host's nickname is placed inside HTML so it renders in
                            // orange within the sentence.
                            zhibopeople.setText(Html.fromHtml("<p>主播<font color='#F57B16'>"+response.body().data.getList().get(i).getNickname()+"</font>等人正在直播</p>"));
                            avater1.setVisibility(View.VISIBLE);
                            Glide.with(me).load(response.body().data.getList().get(i).getAvatar()).placeholder(R.mipmap.icon_head).into(avater1);
                        }
                        if (i==1){
                            avater2.setVisibility(View.VISIBLE);
                            Glide.with(me).load(response.body().data.getList().get(i).getAvatar()).placeholder(R.mipmap.icon_head).into(avater2);
                        }else if (i == 0) {
                            avater2.setVisibility(View.INVISIBLE);
                        }
                        if (i==2){
                            avater3.setVisibility(View.VISIBLE);
                            Glide.with(me).load(response.body().data.getList().get(i).getAvatar()).placeholder(R.mipmap.icon_head).into(avater3);
                        }else if (i == 0) {
                            avater3.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Next page to request; starts at 1, is reset to 1 on refresh or category change, and is
     * advanced only by a successful response.
     */
    private int page = 1;
    /**
     * Last category requested, read by load-more; 0 means no category filter.
     */
    private int goodsid = 0;

    /**
     * Loads one page of products, 10 at a time, and appends it to listBeans.
     */
    private void getGoodsData(int id) {
        goodsid = id;
        ScreenEntity screenEntity = new ScreenEntity();
        // A category id of 0 switches to the featured-products filter instead of a category
        // filter; e.g. id 7 sends cat_id "7", id 0 sends is_jing "1". Both also send hot "1".
        if (id != 0) {
            screenEntity.setCat_id(id + "");
        } else {
            screenEntity.setIs_jing("1");
        }
        screenEntity.setHot("1");
        // The filter object is sent as a JSON string in the where parameter.
        String json = JSON.toJSONString(screenEntity);
        Log.e("111", "getGoodsData: " + json);
        OkGo.<com.velrenia.fnyx.network.JddResponse<IndexGoodTypeEntity>>post("https://mall.example/api").params("method", "goods.getlist")
                .params("page", page)
                .params("limit", "10")
                .params("order", "sort asc")
                .params("goods_type", "1")
                .params("token", getToken())
                .params("where", json)
                .execute(new com.velrenia.fnyx.network.JsonCallback<com.velrenia.fnyx.network.JddResponse<IndexGoodTypeEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<com.velrenia.fnyx.network.JddResponse<IndexGoodTypeEntity>> response) {
                        // The load-more spinner is stopped before the status check, so it also
                        // stops when the server reports failure.
                        refresh.finishLoadMore();
                        if (response.body().status) {
                            // The page advances only on a successful status, so a failed request
                            // retries the same page on the next load-more.
                            page++;
                            if (response.body().data.getList() != null) {
                                listBeans.addAll(response.body().data.getList());
                                // The adapter is given the whole accumulated list, not just the
                                // new page.
                                adapter.setNewData(listBeans);
                            }
                        }
                    }
                });
    }

    @Override
    public void setEvent() {
        getData();
    }

    /**
     * Requests the mobile home page description and hands it to setData.
     */
    private void getData() {
        OkGo.<com.velrenia.fnyx.network.JddResponse<IndexNewEntity>>post("https://mall.example/api").params("method", "pages.get_pages_data")
                .params("code", "mobile_home")
                .params("token", getToken())
                .execute(new JsonCallback2<com.velrenia.fnyx.network.JddResponse<IndexNewEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<com.velrenia.fnyx.network.JddResponse<IndexNewEntity>> response) {
                        if (response.body().status) {
                            entity = response.body().data;

                            // The first category is marked selected before the tabs are built, so
                            // it is highlighted to match the first getGoodsData call in setData.
                            if (entity.getGoods_cate() != null) {
                                entity.getGoods_cate().get(0).setSelect(true);
                            }
                            setData(entity);
                            // The notice dialog uses the first notice and appears only when the
                            // server asks for it and it has not been shown yet.
                            if (response.body().data.getShow_notice() == 1) {
                                if (isFirst) {
                                    setMsg(entity.getNotice().get(0).getTitle(), entity.getNotice().get(0).getId());
                                }
                            }
                            // The pull-to-refresh spinner is stopped only on a successful status.
                            refresh.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Posts a group-news request without a token; the success handler ignores the response.
     */
    private void getGroupNews() {
        OkGo.<com.velrenia.fnyx.network.JddResponse<IndexNewEntity>>post("https://mall.example/api").params("method", "pages.group_news")
                .params("page", 1)
                .params("limit", "10")
                .execute(new com.velrenia.fnyx.network.JsonCallback<com.velrenia.fnyx.network.JddResponse<IndexNewEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<com.velrenia.fnyx.network.JddResponse<IndexNewEntity>> response) {

                    }
                });
    }

    /**
     * Applies a home-page description to the screen; it rebuilds the adapters and listeners on
     * every refresh instead of updating them.
     */
    private void setData(IndexNewEntity entity) {
        // The live strip and the notice row are mutually exclusive; only the live branch starts a
        // room request.
        if (entity.getLive_is_show() == 1) {
            live.setVisibility(View.VISIBLE);
            newMsg.setVisibility(View.GONE);
            getRoom();
        } else {
            newMsg.setVisibility(View.VISIBLE);
            live.setVisibility(View.GONE);
            if (entity.getNotice() != null) {
                gonggao.setText(entity.getNotice().get(0).getTitle());
            }

        }

        bannerAdapter = new MainBannerAdapter(entity.getImgSlide().getList(), me);
        banner.setAdapter(bannerAdapter).setIndicator(new CircleIndicator(me));
        // This indicator replaces the one set on the line above, and the size, spacing and color
        // settings below apply to it.
        banner.setIndicator(new RectangleIndicator(me));

        banner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(12));
        banner.setIndicatorSpace((int) BannerUtils.dp2px(4));
        banner.setIndicatorSelectedColor(me.getColor(R.color.white));
        banner.setIndicatorRadius(5);


        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Banner taps do nothing unless the login check passes.
                if (!getLoginIndex()) {
                    return;
                }
                // A banner whose link value equals this fixed label opens the invitation screen
                // instead of a web page.
                if ("邀请好友".equals(entity.getImgSlide().getList().get(position).getLinkValue())) {
                    jump(InvitationActivity.class);
                    return;
                }
                // Empty links and links not starting with "http" are ignored; only web links open
                // the in-app browser.
                if (isNull(entity.getImgSlide().getList().get(position).getLinkValue())) {

                } else if (!entity.getImgSlide().getList().get(position).getLinkValue().startsWith("http")) {

                } else {
                    jump(WebviewActivity.class, new JumpParameter().put("url", entity.getImgSlide().getList().get(position).getLinkValue()));
                }
            }
        });
        // Status 1 shows the message icon variant from icon_mainmsg1, any other value the plain
        // one.
        if (entity.getMsg_status() == 1) {
            msg.setImageResource(R.mipmap.icon_mainmsg1);
        } else {
            msg.setImageResource(R.mipmap.icon_mainmsg);
        }
        // The header is tinted from the first slide right away, before any page change happens.
        pickColor(entity.getImgSlide().getList().get(0).getImage());
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Later slides recolor the header only while the fragment is resumed, so
                // background banner rotation does not start image loads.
                if (isShow) pickColor(entity.getImgSlide().getList().get(position).getImage());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The nav buttons are laid out four per row.
        GridLayoutManager manager = new GridLayoutManager(me, 4, RecyclerView.VERTICAL, false);
        recycleButton.setLayoutManager(manager);
        topadapter = new IndexTopAdapter(R.layout.item_indextop, entity.getNavBar().getList());
        recycleButton.setAdapter(topadapter);
        topadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Nav items are routed by their link value; values other than "1", "5", "3" and
                // "6" do nothing.
                switch (entity.getNavBar().getList().get(position).getLinkValue()) {
                    case "1":
                        jump(GoodsKindsActivity.class);
                        break;
                    case "5":
                        setCenter.jump(1);
                        break;
                    case "3":   //直播间
                        // The live room screen receives the current token and a fixed type of 1,
                        // the same extras as the live strip button.
                        if (getLogin()) {
                            Intent intent = new Intent(me, ShowLiveEntranceActivity.class);
                            intent.putExtra("TITLE", "hehe");
                            intent.putExtra("TYPE", 1);
                            intent.putExtra("token", getToken());
                            startActivity(intent);
                        }
                        break;
                    case "6":   //商学院
                        if (getLogin()) {
                            jump(BusinessSchoolActivity.class, new JumpParameter().put("title", entity.getNavBar().getList().get(position).getText()));
                        }
                        break;
                }
            }
        });

        // Builds the scrolling notice lines in the same order as getNotice, so the click position
        // maps straight back to a notice id.
        List<String> list  = new ArrayList<>();
        if(entity.getNotice() != null){
            for (int i = 0; i < entity.getNotice().size(); i++) {
                // Titles over 22 characters are cut to 22 and followed by "..."; a 30-character
                // title shows its first 22 characters plus the dots.
                if (entity.getNotice().get(i).getTitle().length()>22){
                    list.add(entity.getNotice().get(i).getTitle().substring(0,22)+"...");
                }else {
                    list.add(entity.getNotice().get(i).getTitle());
                }
            }
        }
        getResources().getDrawable(R.mipmap.icon_msg);

        tvBanner.setDatas(list);
        tvBanner.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String currentTitle, int currentPosition) {
                jump(MessageActivity.class, new JumpParameter().put("type", 1).put("id", entity.getNotice().get(currentPosition).getId()));
            }
        });


        LinearLayoutManager linearManager = new LinearLayoutManager(me, LinearLayoutManager.HORIZONTAL, false);
        recycleType.setLayoutManager(linearManager);
        indexTextAdapter = new IndexTextAdapter(R.layout.item_indextext, entity.getGoods_cate());
        recycleType.setAdapter(indexTextAdapter);
        indexTextAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Exactly one category stays selected: all are cleared, then the tapped one is
                // set.
                for (int i = 0; i < entity.getGoods_cate().size(); i++) {
                    entity.getGoods_cate().get(i).setSelect(false);
                }
                entity.getGoods_cate().get(position).setSelect(true);
                indexTextAdapter.notifyDataSetChanged();
                // Paging is reset and the grid emptied before loading the new category, so pages
                // from two categories never mix.
                listBeans.clear();
                page = 1;
                Main11Fragment.this.adapter.notifyDataSetChanged();
                getGoodsData(entity.getGoods_cate().get(position).getId());
            }
        });
        // The first page of the first category is loaded as soon as the tabs exist.
        if (entity.getGoods_cate() != null) {
            getGoodsData(entity.getGoods_cate().get(0).getId());
        }
    }

    /**
     * True between onResume and onPause; read by the banner page listener.
     */
    public boolean isShow = true;

    @Override
    public void onPause() {
        super.onPause();
        isShow = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isShow = true;
    }

    /**
     * Shows the centered notice dialog with a dimmed background; btn1 closes it, btn2 opens that
     * notice's detail and then closes it.
     */
    private void setMsg(String txt, int id) {
        // Cleared first, so no later getData call shows the dialog again, whichever button is
        // used.
        isFirst = false;
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_notice) {
            @Override
            public void onBind(CustomDialog dialog, View view) {
                ((TextView) view.findViewById(R.id.content)).setText(txt);
                view.findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jump(MessageActivity.class, new JumpParameter().put("type", 1).put("id", id));
                        dialog.dismiss();
                    }
                });
            }
        }).setAlign(CustomDialog.ALIGN.CENTER).setMaskColor(getResources().getColor(R.color.black30));
    }

    /**
     * Loads the image as a bitmap scaled to 300 by 300 and passes it to getPicturePixel to tint
     * the header.
     */
    private void pickColor(String url) {
        Glide.with(this).asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>(300, 300) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        getPicturePixel(resource);
                    }
                });
    }

    /**
     * Finds the most frequent opaque color in the bitmap and fills topImg with it. topImg must
     * have a nonzero size, since the fill bitmap is created at its current size.
     */
    public void getPicturePixel(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        ArrayList<Integer> colorList = new ArrayList<Integer>();
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            // Alpha is dropped and Color.rgb rebuilds the color as fully opaque; pixel 0x80FF8000
            // gives red 0xFF, green 0x80, blue 0x00, so it counts as 0xFFFF8000.
            int red = (pixel & 0x00ff0000) >> 16;
            int green = (pixel & 0x0000ff00) >> 8;
            int blue = pixel & 0x000000ff;
            int color = Color.rgb(red, green, blue);
            // Pure white and pure black are excluded so backgrounds and borders do not win the
            // count.
            if (color != Color.WHITE && color != Color.BLACK) {
                colorList.add(color);
            }
        }

        // Counts how many times each remaining color occurs.
        Map<Integer, Integer> hashMap = new HashMap<Integer, Integer>();
        for (int color : colorList) {
            if (hashMap.containsKey(color)) {
                //有这个元素值时
                Integer count = 0;
                count = hashMap.get(color);
                count++;
                hashMap.remove(color);
                hashMap.put(color, count);
            } else {
                //没有这个元素值时
                hashMap.put(color, 1);
            }
        }
        int maxCount = 0;
        int mainColor = 0;
        Iterator iter = hashMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            int key = (int) entry.getKey(); // 颜色值
            int valuecount = (int) entry.getValue(); // 次数
            // The strict comparison keeps the first color found with the highest count; ties
            // follow HashMap iteration order.
            if (maxCount < valuecount) {
                mainColor = key;
                maxCount = valuecount;
            }
        }
       // Every counted color is opaque, so it is never 0; mainColor stays 0 only when no color was
       // counted, for example an all-white or all-black image, and then the header is left as it
       // was.
       if (mainColor==0){
           return;
       }
        // The tint is a solid bitmap the size of topImg filled with the chosen color.
        Bitmap colorBitmap = Bitmap.createBitmap(topImg.getWidth(), topImg.getHeight(), Bitmap.Config.ARGB_8888);
        colorBitmap.eraseColor(mainColor);
        topImg.setImageBitmap(colorBitmap);
    }

    /**
     * 创建线性渐变的bitmap
     *
     * @param startColor 渐变色的开始颜色
     * @param endColor   渐变色的结束颜色
     */
    private void createLinearGradientBitmap(int startColor, int endColor) {
        // Builds a bitmap the size of topImg, clears it to transparent, paints it with a vertical
        // linear shader from top to bottom, and sets it as the header image.
        int[] colors = new int[]{startColor, endColor};
        //产生一个同等大小的画布
        Bitmap bitmap = Bitmap.createBitmap(topImg.getWidth(), topImg.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas();
        //指定该画布
        Paint paint = new Paint();
        canvas.setBitmap(bitmap);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        //设置渐变
        Shader mShader = new LinearGradient(0, 0, 0, bitmap.getHeight(), colors[1], colors[1], Shader.TileMode.CLAMP);

        paint.setShader(mShader);
        paint.setAntiAlias(true);
        //利用bitmap生成画布模板
        RectF rectf = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        //绘制圆角矩形
        canvas.drawRoundRect(rectf, 20, 20, paint);
        //填充整个矩形区域
        canvas.drawRect(rectf, paint);
        topImg.setImageBitmap(bitmap);
    }

    /**
     * One handler for four views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.live,R.id.millionmore1, R.id.topsearch, R.id.msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.millionmore1:
                // The host callback is optional here; without it the "more" button does nothing.
                if (setCenter!=null){
                    setCenter.jump(2);
                }
                break;
            case R.id.topsearch:
                // Opens search with a fixed type of 10.
                jump(SearchActivity.class, new JumpParameter().put("type", 10));
                break;
            case R.id.msg:
                if (getLogin()) jump(MsgListActivity.class);
                break;
            case R.id.live:
                // The live entrance gets the same extras as nav item "3": a fixed title, type 1
                // and the user's token.
                if (getLogin()) {
                    Intent intent = new Intent(me, ShowLiveEntranceActivity.class);
                    intent.putExtra("TITLE", "hehe");
                    intent.putExtra("TYPE", 1);
                    intent.putExtra("token", getToken());
                    startActivity(intent);
                }
                break;
        }
    }
}
