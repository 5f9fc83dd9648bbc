/*
 * Lets the user share an invitation: it shows their invite code as text and loads a server-made
 * poster image. setEvent starts two independent requests, both authenticated with the stored
 * token; each one fills its own field and view, and they can finish in either order. The copy and
 * save buttons read those fields, so each button does nothing until its request has succeeded.
 * Saving downloads the poster at once when the storage permission is held, and asks through a
 * dialog first otherwise.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.MyInviteEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;

/**
 * 邀请好友：邀请口令（user.myinvite）和邀请海报（user.share），可复制口令、保存海报。
 */
@Layout(R.layout.activity_invitation)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class InvitationActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.code)
    TextView code;

    /**
     * Both stay null until their request succeeds; the click handler checks them with isNull
     * before using them.
     */
    private String codeStr, shareImg;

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
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        // The two calls do not depend on each other, so neither waits for the other.
        getCode();
        getPoster();
    }

    private void getCode() {
        OkGo.<JddResponse<MyInviteEntity>>post("https://shop.example/api")
                .params("method", "user.myinvite")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<MyInviteEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<MyInviteEntity>> response) {
                        if (response.body().status) {
                            // Concatenating with an empty string turns whatever type the code has
                            // into text for copying and display.
                            codeStr = "" + response.body().data.getCode();
                            code.setText("邀请口令：" + codeStr);
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    private void getPoster() {
        // The poster request uses fixed values for client, page, type, params and url; only the
        // token varies by user.
        OkGo.<JddResponse<String>>post("https://shop.example/api")
                .params("method", "user.share")
                .params("token", getToken())
                .params("client", 1)
                .params("page", 1)
                .params("params", "")
                .params("type", 3)
                .params("url", "")
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        if (response.body().status) {
                            // The reply data is an image address, kept for the save button and
                            // loaded into the view.
                            shareImg = response.body().data;
                            Glide.with(me).load(shareImg).into(img);
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    @OnClick({R.id.copy, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy:
                // Copy is ignored until the code has loaded.
                if (!isNull(codeStr)) {
                    copy(codeStr);
                    toast("复制成功");
                }
                break;
            case R.id.save:
                // Return rather than break: with no poster yet there is nothing to save.
                if (isNull(shareImg)) {
                    return;
                }
                // With the permission already held there is no dialog and the poster is downloaded
                // as share.jpg.
                if (XXPermissions.hasPermission(me, Permission.MANAGE_EXTERNAL_STORAGE)) {
                    dowmLoadImg(shareImg, "share.jpg", 1);
                } else {
                    // Without the permission the user is first told that storage access is needed,
                    // and the download runs only after they tap OK.
                    MessageDialog.show("提示", "将要获取您储存权限保存图片", "确定", "取消")
                            .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                @Override
                                public boolean onClick(MessageDialog dialog, View v) {
                                    dowmLoadImg(shareImg, "share.jpg", 1);
                                    return false;
                                }
                            });
                }
                break;
        }
    }
}
