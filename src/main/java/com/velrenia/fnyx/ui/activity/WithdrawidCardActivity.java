/*
 * Second step of the withdrawal-documents flow: collects three ID photos and submits them with the
 * details handed over from the previous screen. Each image view starts the album with its slot
 * index 0, 1 or 2 as the request code. onActivityResult uploads the chosen photo, stores the
 * returned address in urls at that same index and shows it in the matching view. submit refuses to
 * send until all three slots are filled, then posts everything together with the launch parameters
 * kept in info. On success it also closes the mobile-number screen, opens the status screen and
 * closes itself.
 */
package com.velrenia.fnyx.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.UploadImgEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.utilss.GlideEngine;

import java.io.File;
import java.util.ArrayList;

/**
 * 提现资料第二步：身份证人像面、国徽面、手持照三张照片逐张上传（images.upload），
 * 连同上一步的姓名、身份证号、手机号、验证码提交 user.personal_information，之后等待审核
 */
@Layout(R.layout.activity_withdraw_idcard)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class WithdrawidCardActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.cardz)
    ImageView cardz;
    @BindView(R.id.cardf)
    ImageView cardf;
    @BindView(R.id.cardadd)
    ImageView cardadd;
    @BindView(R.id.btn)
    TextView btn;
    /**
     * Launch parameters from the previous step; submit reads name, id_card, mobile and code from
     * them.
     */
    private JumpParameter info;
    /**
     * 三张照片上传后的地址，下标 0 人像面、1 国徽面、2 手持照，与请求码一致
     */
    private final String[] urls = new String[3];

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
        info = parameter;
    }

    @Override
    public void setEvent() {

    }

    @OnClick({R.id.cardz, R.id.cardf, R.id.cardadd, R.id.btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cardz:
                // The argument is both the request code and the urls index. 0, 1 and 2 must keep
                // the same meaning in pick, onActivityResult and submit.
                pick(0);
                break;
            case R.id.cardf:
                pick(1);
                break;
            case R.id.cardadd:
                pick(2);
                break;
            case R.id.btn:
                submit();
                break;
        }
    }

    private void pick(int index) {
        // The index passed to start comes back as requestCode in onActivityResult, which is how
        // the result finds its slot.
        EasyPhotos.createAlbum(me, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.velrenia.fnyx.fileprovider")
                .start(index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, missing data and request codes above 2 are dropped, so only the three
        // photo slots reach the upload below.
        if (resultCode != RESULT_OK || data == null || requestCode > 2) {
            return;
        }
        // The upload below sends photos.get(0), so only the first chosen photo is used for the
        // slot.
        ArrayList<Photo> photos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
        // requestCode selects the view to refresh: 0 gives cardz, 1 gives cardf and 2 gives
        // cardadd.
        ImageView img = requestCode == 0 ? cardz : requestCode == 1 ? cardf : cardadd;
        WaitDialog.show("");
        OkGo.<JddResponse<UploadImgEntity>>post("https://shop.example/api")
                .params("method", "images.upload")
                .params("upfile", new File(photos.get(0).path))
                .execute(new JsonCallback<JddResponse<UploadImgEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UploadImgEntity>> response) {
                        // The wait dialog is dismissed before the status check, so it closes on
                        // success and on failure alike.
                        WaitDialog.dismiss();
                        if (response.body().status) {
                            // A failed upload leaves the slot's earlier address, if any, in place.
                            // A later successful upload for the same slot overwrites it.
                            urls[requestCode] = response.body().data.getUrl();
                            Glide.with(me).load(urls[requestCode]).into(img);
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    private void submit() {
        // All three slots are checked, and the first empty one stops the request with a single
        // reminder.
        for (String url : urls) {
            if (isNull(url)) {
                toast("请上传身份证正反面及手持照片");
                return;
            }
        }
        WaitDialog.show("");
        OkGo.<JddResponse>post("https://shop.example/api")
                .params("method", "user.personal_information")
                .params("token", getToken())
                .params("name", info.getString("name"))
                .params("id_card", info.getString("id_card"))
                .params("mobile", info.getString("mobile"))
                .params("code", info.getString("code"))
                .params("card_z", urls[0])
                .params("card_f", urls[1])
                .params("card_add", urls[2])
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        WaitDialog.dismiss();
                        // The server message is shown whether the submission succeeded or not.
                        toast(response.body().msg);
                        if (response.body().status) {
                            // The mobile-number screen is removed from the activity stack so that
                            // going back from the status screen does not lead into the finished
                            // form.
                            AppManager.getInstance().killActivity(WithdrawMobileActivity.class);
                            jump(WithdrawStatusActivity.class);
                            finish();
                        }
                    }
                });
    }
}
