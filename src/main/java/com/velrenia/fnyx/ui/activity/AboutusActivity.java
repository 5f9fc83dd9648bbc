/*
 * About screen: initView shows the app version name and wires the back button, and setEvent loads
 * article 1 and renders its HTML in the web view, or shows the server message when status is
 * false. Clicks on user and yinsi open article pages with ids 2 and 5 in WebviewActivity, and
 * beian opens an external page through ACTION_VIEW.
 */
package com.velrenia.fnyx.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.MessageEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.utilss.Utils;

@Layout(R.layout.activity_aboutus)
@DarkStatusBarTheme(true)
public class AboutusActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.user)
    TextView user;
    @BindView(R.id.yinsi)
    TextView yinsi;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void initView() {
        // The version text comes from Utils.getAppVersionName, not from the server reply.
        version.setText(Utils.getAppVersionName(me));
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
     * article_id is fixed at 1, so this screen always requests the same article.
     */
    private void getData() {
        OkGo.<JddResponse<MessageEntity>>post("https://shop.example/api")
                .params("method", "articles.getArticleDetail")
                .params("article_id", 1)
                .execute(new JsonCallback<JddResponse<MessageEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<MessageEntity>> response) {
                        // A false status takes the else branch, which shows the server's msg
                        // instead of content.
                        if (response.body().status) {
                            // With a null base URL the content is loaded as HTML text decoded as
                            // UTF-8, and relative links in it have no site to resolve against.
                            webview.loadDataWithBaseURL(null, response.body().data.getContent(), "text/html", "utf-8", null);
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    /**
     * beian has no field here, only this click binding.
     */
    @OnClick({R.id.user, R.id.yinsi, R.id.beian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user:
                // The page address is passed to WebviewActivity under the "url" extra.
                Intent intent = new Intent(me,WebviewActivity.class);
                intent.putExtra("url","http://shop.example/wap/pages/article/index?id_type=1&id=2");
                startActivity(intent);
                    break;
            case R.id.yinsi:
                Intent intent2 = new Intent(me,WebviewActivity.class);
                intent2.putExtra("url","http://shop.example/wap/pages/article/index?id_type=1&id=5");
                startActivity(intent2);
                break;
            case R.id.beian:
                // ACTION_VIEW lets the system pick an app that handles this http address, outside
                // this app.
                Uri uri = Uri.parse("http://www.beian.gov.cn/portal/registerSystemInfo?recordcode=33000000000000");
                Intent intent3 = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent3);
                break;
        }
    }
}
