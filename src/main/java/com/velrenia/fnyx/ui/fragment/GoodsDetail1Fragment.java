/*
 * Renders the goods intro HTML in a WebView once both the HTML and the view exist. show() runs
 * from both initView and onEvent, and whichever of the two comes second does the load. The
 * EventBus subscription starts at construction and ends on the first MessageEvent or in onDestroy,
 * whichever happens first.
 */
package com.velrenia.fnyx.ui.fragment;

import android.webkit.WebView;

import com.kongzue.baseframework.interfaces.Layout;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.bean.MessageEvent;
import com.velrenia.fnyx.ui.BFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图文详情：宿主（GoodsDetailActivity、GoodsGroupDetailActivity）拿到详情后以非粘性的 MessageEvent
 * 发来 intro 的 HTML。那时本页的视图可能还没建，所以构造时就注册，收到第一条后注销并存下，视图建好再显示。
 */
@Layout(R.layout.fragment_goodsdetail1)
public class GoodsDetail1Fragment extends BFragment {
    private WebView webview;
    private String intro;

    public GoodsDetail1Fragment() {
        // Delegating here means registration happens whichever constructor creates the fragment.
        this(0);
    }

    public GoodsDetail1Fragment(int goodsId) {
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        webview = rootView.findViewById(R.id.webview);
        show();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setEvent() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Unregistering on the first event means any later MessageEvent cannot overwrite the intro
        // already stored.
        EventBus.getDefault().unregister(this);
        intro = event.getMessage();
        show();
    }

    private void show() {
        if (webview != null && intro != null) {
            // With a null base URL, the HTML loads as given, and relative links in it have nothing
            // to resolve against.
            webview.loadDataWithBaseURL(null, intro, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check skips unregistering when onEvent has already done it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
