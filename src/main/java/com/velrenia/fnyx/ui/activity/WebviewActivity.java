/*
 * Shows a web page whose address comes from the launching Intent's "url" extra, or from the
 * JumpParameter when the extra is absent. Addresses that contain /pages/article/ and have an id
 * query parameter are not loaded directly. Instead, getArticle fetches that article, renders its
 * HTML body and puts its title in the title bar. The back key steps back through the web view's
 * history before it leaves the screen.
 */
package com.velrenia.fnyx.ui.activity;

import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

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
import com.velrenia.fnyx.entity.MessageEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;

/**
 * 网页：Intent 或 JumpParameter 的 "url"。后台文章页（…/pages/article/index?id=x）按 id 取文章内容显示，
 * 其它链接直接打开。
 */
@Layout(R.layout.activity_webview)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class WebviewActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    public void initView() {
        // JavaScript and DOM storage are enabled for the pages this view loads.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this view instead of passing
        // it to another app.
        webview.setWebViewClient(new WebViewClient());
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
        // The Intent extra takes priority over the parameter. If neither one holds a url, nothing
        // is loaded.
        String url = getIntent().getStringExtra("url");
        if (isNull(url)) {
            url = parameter.getString("url");
        }
        if (isNull(url)) {
            return;
        }
        // Example: an article address ending in index?id=5 yields id "5" and goes to getArticle. A
        // link without an id, or one outside /pages/article/, is loaded as it is.
        String id = Uri.parse(url).getQueryParameter("id");
        if (url.contains("/pages/article/") && !isNull(id)) {
            getArticle(id);
        } else {
            webview.loadUrl(url);
        }
    }

    @Override
    public void setEvent() {

    }

    private void getArticle(String id) {
        OkGo.<JddResponse<MessageEntity>>post("https://shop.example/api")
                .params("method", "articles.getArticleDetail")
                .params("article_id", id)
                .execute(new JsonCallback<JddResponse<MessageEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<MessageEntity>> response) {
                        if (response.body().status) {
                            titlebar.setTitle(response.body().data.getTitle());
                            // The article's content is loaded as an HTML string with no base URL,
                            // under the article's title.
                            webview.loadDataWithBaseURL(null, response.body().data.getContent(), "text/html", "utf-8", null);
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first. Only when there is no history does the default
        // handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
