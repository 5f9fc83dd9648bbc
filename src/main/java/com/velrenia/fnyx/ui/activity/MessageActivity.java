/*
 * Shows one message item fetched from the shop API. The caller passes an id and a type, and
 * setEvent uses them after initData has stored them. The type picks one of three requests, and
 * each success callback fills the views from the same MessageEntity shape. Types 2 and 3 render
 * HTML in the WebView with a heading and date, while type 1 shows plain text and hides those
 * views. A false status toasts the server message and closes the screen.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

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

@Layout(R.layout.activity_message)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255,g = 255,b = 255)
public class MessageActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Read from the launch parameters in initData: id is sent to the server, type selects the
     * request.
     */
    private  int id,type;

    @Override
    public void initView() {

    }

    @Override
    public void initData(JumpParameter parameter) {
        id = parameter.getInt("id");
        type = parameter.getInt("type");
    }

    @Override
    public void setEvent() {

        // Type 1 calls notice.noticeInfo, 2 articles.getArticleDetail, 3 user.notice_detail with
        // the token; any other value sends no request and leaves every view as laid out.
        switch (type){
            case 1:getNotice();break;
            case 2:getData(); break;
            case 3:getMessage();break;
        }

        // The left title bar action closes the screen; the title and right actions do nothing.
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

    private void getData() {
        // The body arrives as HTML and goes into the WebView, and the same title fills both the
        // heading and the title bar.
        OkGo.<JddResponse<MessageEntity>>post("https://shop.example/api")
                .params("method", "articles.getArticleDetail")
                .params("article_id",id)
                .execute(new JsonCallback<JddResponse<MessageEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<MessageEntity>> response) {
                        if(response.body().status){
                                title.setText(response.body().data.getTitle());
                                titlebar.setTitle(response.body().data.getTitle());
                                date.setText(response.body().data.getCtime());
                                // With a null base URL the HTML string is loaded directly and
                                // relative references resolve against about:blank.
                                webview.loadDataWithBaseURL(null, response.body().data.getContent(), "text/html", "utf-8", null);
                        }else{
                            // There is nothing to show on a false status, so the server's msg is
                            // toasted and the screen closes.
                            toast(response.body().msg);
                            finish();
                        }
                    }
                });
    }

    /**
     * The notice body is shown as plain text in the content view, and the separate title and date
     * views are hidden so only the title bar names it.
     */
    private void getNotice() {
        OkGo.<JddResponse<MessageEntity>>post("https://shop.example/api")
                .params("method", "notice.noticeInfo")
                .params("id",id)
                .execute(new JsonCallback<JddResponse<MessageEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<MessageEntity>> response) {
                        if(response.body().status){
                            title.setVisibility(View.GONE);
                            date.setVisibility(View.GONE);
                            content.setText(response.body().data.getContent());
                            // Titles longer than 20 characters are cut to their first 20 plus
                            // "...", so a 25-character title shows 20 characters and the ellipsis,
                            // while a 20-character title is shown whole.
                            if(response.body().data.getTitle().length()>20){
                                titlebar.setTitle(response.body().data.getTitle().substring(0,20)+"...");
                            }else{
                                titlebar.setTitle(response.body().data.getTitle());
                            }
                        }else{
                            toast(response.body().msg);
                            finish();
                        }
                    }
                });
    }

    /**
     * Rendered like the article path, but the request also carries the token from getToken().
     */
    private void getMessage() {
        OkGo.<JddResponse<MessageEntity>>post("https://shop.example/api")
                .params("method", "user.notice_detail")
                .params("id",id)
                .params("token",getToken())
                .execute(new JsonCallback<JddResponse<MessageEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<MessageEntity>> response) {
                        if(response.body().status){
                            title.setText(response.body().data.getTitle());
                            titlebar.setTitle(response.body().data.getTitle());
                            date.setText(response.body().data.getCtime());
                            webview.loadDataWithBaseURL(null, response.body().data.getContent(), "text/html", "utf-8", null);
                        }else{
                            toast(response.body().msg);
                            finish();
                        }
                    }
                });
    }

}
