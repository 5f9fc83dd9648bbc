/*
 * Shows one item's detail screen and lets the user sign up for it or ask for a refund. initData
 * stores the id, and getData posts it. On a true status, getData fills the title, dates, address,
 * HTML body and cover banner, and keeps the record in entity. getUserInfo separately stores the
 * user's balance in balances for the sign-up dialog. The bottom button runs a loop: setStatus
 * styles it from entity, onClick opens the sign-up dialog or calls cancle, and their success
 * callbacks change entity's sign flag and call setStatus again.
 */
package com.velrenia.fnyx.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.SourceDetailEntity;
import com.velrenia.fnyx.entity.UserInfoEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.network.JsonCallback2;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.MultipleTypesAdapter;
import com.velrenia.fnyx.viewholder.VideoHolder;

@Layout(R.layout.activity_video_detail)
@DarkStatusBarTheme(true)

@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class VideoDetailActivity extends BActivity {

    /**
     * Set from the jump parameter in initData. getData, signUp and cancle all send it, so it has
     * to be set before setEvent starts the first request.
     */
    private String videoId;

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.indicaror)
    RectangleIndicator indicaror;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.baomingdate)
    TextView baomingdate;
    @BindView(R.id.startdate)
    TextView startdate;
    @BindView(R.id.enddate)
    TextView enddate;
    @BindView(R.id.address)
    TextView address;

    MultipleTypesAdapter adapter;
    /**
     * Null until getData succeeds. setStatus, onClick, setMsg and signUp all read it, so they
     * depend on that load having completed.
     */
    SourceDetailEntity entity;
    /**
     * Stays "0" until user.info returns a true status, then holds that response's amount as text.
     * Only the sign-up dialog displays it.
     */
    private String balances = "0";

    /*** 需要播放的view*/
    JzvdStd videoplayer;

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

        // Fetches the balance early so the sign-up dialog can show it. This request runs
        // independently of getData.
        getUserInfo();
    }

    @Override
    public void initData(JumpParameter parameter) {
        videoId = parameter.getString("videoId");
    }

    @Override
    public void setEvent() {

        getData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the JZVD players, including the one captured from the banner, whenever the
        // screen is paused.
        JzvdStd.releaseAllVideos();
    }

    private void getData() {

        OkGo.<JddResponse<SourceDetailEntity>>post("https://service.example/api")
                .params("method", "agriculture.getAgricultureDetail")
                .params("token", getToken())
                .params("agriculture_id", videoId)
                .execute(new JsonCallback<JddResponse<SourceDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<SourceDetailEntity>> response) {
                        // A false status leaves both the views and entity untouched.
                        if (response.body().status) {

                            entity = response.body().data;
                            titlebar.setTitle(entity.getTitle());

                            setStatus();

                            startdate.setText(entity.getStart_time());
                            enddate.setText(entity.getEnd_time());
                            String activityAddress = entity.getActivity_address();
                            if (TextUtils.isEmpty(activityAddress)) {
                                // TextUtils.isEmpty covers both null and "", so either case is
                                // shown as a fixed placeholder instead of a blank.
                                activityAddress = "无";

                            }
                            address.setText(activityAddress);
                            // With null base and history URLs, the wrapped HTML loads as
                            // standalone content decoded as UTF-8.
                            webview.loadDataWithBaseURL(null, getHtmlData(response.body().data.getContent()),
                                    "text/html", "UTF-8", null);
                            adapter = new MultipleTypesAdapter(me, response.body().data.getCover_arr());
                            banner.setAdapter(adapter)
                                    .addBannerLifecycleObserver(me)
                                    .setIndicator(new CircleIndicator(me))
                                    .addOnPageChangeListener(new OnPageChangeListener() {
                                        @Override
                                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                        }

                                        @Override
                                        public void onPageSelected(int position) {
                                            Log.e("--", "position:" + position);
                                            // Captures the player only once. The first time a
                                            // selected page's holder is a VideoHolder, its player
                                            // is kept in videoplayer, and later selections skip
                                            // the lookup.
                                            if (videoplayer == null) {
                                                RecyclerView.ViewHolder viewHolder = banner.getAdapter().getViewHolder();


                                                if (viewHolder instanceof VideoHolder) {
                                                    VideoHolder holder = (VideoHolder) viewHolder;
                                                    videoplayer = holder.videoplayer;

                                                }
                                            }
                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int state) {

                                        }
                                    });
                            // Drops the CircleIndicator set just above and uses the layout's
                            // rectangle indicator instead, with colorddd for normal dots,
                            // colorPrimary for the selected one, and 4dp sides.
                            banner.removeIndicator();
                            banner.setIndicator(indicaror, false);
                            banner.setIndicatorNormalColor(getColorS(R.color.colorddd));
                            banner.setIndicatorSelectedColor(getColorS(R.color.colorPrimary));
                            banner.setIndicatorWidth(dip2px(4), dip2px(4));
                        }

                    }

                });


    }

    /**
     * Maps the two flags to the button. An is_sign_up other than 1 hides it. With is_sign_up at 1,
     * an is_sign of 1 gives the signed-up text on the dbdbdb background. Any other is_sign value,
     * such as the 2 set by cancle, gives the sign-up text on the main background.
     */
    private void setStatus() {

        if (entity.getIs_sign_up() == 1) {//可以报名


            Log.e("111111", "onSuccess: " + entity.getIs_sign_up());
            btn.setVisibility(View.VISIBLE);
            if (entity.getIs_sign() == 1) {//已经报名
                btn.setText("已报名");
                btn.setTextColor(getColor(R.color.color666));
                btn.setBackground(getResources().getDrawable(R.drawable.round_dbdbdb_23_bg));

            } else {
                btn.setText("我要报名");
                btn.setBackground(getResources().getDrawable(R.drawable.round_main_23_bg));
                btn.setTextColor(getColor(R.color.white));
            }
        } else {
            btn.setVisibility(View.GONE);

        }
    }

    private void getUserInfo() {


        OkGo.<JddResponse<UserInfoEntity>>post("https://service.example/api")
                .params("method", "user.info")
                .params("token", getToken())
                .execute(new JsonCallback2<JddResponse<UserInfoEntity>>(me, 1) {


                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {

                        if (response.body().status) {
                            // Concatenating onto an empty string turns the amount into text, so 12
                            // becomes "12".
                            balances = "" + response.body().data.getZhong();

                        }
                    }
                });
    }


    /**
     * Opens a bottom-aligned sign-up dialog over a black30 mask, showing the balance and the cost
     * taken from entity.
     */
    private void setMsg() {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_signup) {
            @Override
            public void onBind(CustomDialog dialog, View v) {

                EditText edname = v.findViewById(R.id.edName);
                EditText edmobile = v.findViewById(R.id.edMobile);
                EditText edtext = v.findViewById(R.id.edText);
                ImageView close = v.findViewById(R.id.close);
                TextView btn = v.findViewById(R.id.btn);

                TextView need = v.findViewById(R.id.need);
                TextView balance = v.findViewById(R.id.balance);
                balance.setText("（可用种子：" + balances + "）");

                need.setText(entity.getZhong_pay());
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String name = edname.getText().toString();
                        String mobile = edmobile.getText().toString();
                        String text = edtext.getText().toString();
                        // Name and mobile are required and remarks are optional. Name is checked
                        // first, so when both are empty the toast mentions the name.
                        if (isNull(name) || isNull(mobile)) {
                            toast(isNull(name) ? "您输入的姓名为空" : "您输入的手机号为空");
                        } else {
                            // The request is sent and the dialog is closed without waiting for the
                            // answer. The outcome arrives later through signUp's callback.
                            signUp(name, mobile, text);
                            dialog.dismiss();
                            hideIME(null);
                        }

                    }
                });

            }
        }).setAlign(CustomDialog.ALIGN.BOTTOM).setMaskColor(getResources().getColor(R.color.black30));
    }

    private void signUp(String name, String mobile, String text) {


        // Sends the cost from entity along with the form fields. Only status and msg are read from
        // the reply.
        OkGo.<JddResponse>post("https://service.example/api")
                .params("method", "agriculture.signUp")
                .params("agriculture_id", videoId)
                .params("zhong_pay", entity.getZhong_pay())
                .params("mobile", mobile)
                .params("name", name)
                .params("remarks", text)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        // The server message is toasted whether or not the status is true.
                        toast(response.body().msg);
                        if (response.body().status) {
                            // Marks entity as signed up locally, so setStatus switches the button
                            // and the next click goes to cancle.
                            entity.setIs_sign(1);
                            setDialogSuccess(response.body().msg);
                            setStatus();
                        }

                    }


                });
    }


    /**
     * Wraps a body fragment in a full page whose viewport fits the device width and whose CSS caps
     * images, videos and paragraphs at 100% width. For example, "<p>a</p>" becomes the head, then
     * "<p>a</p>", then "</body></html>". The fragment is inserted exactly as received.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto; display:block;} " +
                "video{max-width: 100%; width:auto; height:auto; display:block;}" +
                "p{margin:0;max-width: 100%}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }


    @OnClick(R.id.btn)
    public void onClick() {
        // An is_sign of 1 means already signed up, so the click asks for a refund. Any other value
        // opens the sign-up dialog.
        if (entity.getIs_sign() != 1) {
            setMsg();

        } else {
            cancle();
        }

    }


    private void cancle() {
        // Unlike signUp, this request sends the same id under the key "id".
        OkGo.<JddResponse>post("https://service.example/api")
                .params("method", "agriculture.refund")
                .params("id", videoId)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        toast(response.body().msg);
                        if (response.body().status) {
                            // Because 2 is not 1, setStatus shows the sign-up style again and
                            // onClick reopens the dialog.
                            entity.setIs_sign(2);
                            setStatus();
                        }

                    }


                });
    }


    //信息成功的弹窗
    public void setDialogSuccess(String msg) {
        // Centred confirmation shown after a successful sign-up. Its single button only dismisses
        // it.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_baomingsuccess) {

            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView btn = v.findViewById(R.id.btn);
                TextView content = v.findViewById(R.id.content);
                content.setText(msg);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

            }
        }).setAlign(CustomDialog.ALIGN.CENTER)
                .setMaskColor(getResources().getColor(R.color.black30));
    }

}
