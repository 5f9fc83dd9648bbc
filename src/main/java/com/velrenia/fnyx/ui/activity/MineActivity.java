/*
 * Edits the user's profile. setEvent loads user.info into the form, the avatar, birthday, sex and
 * WeChat rows open a permission flow, picker, dialog or another screen, and the title bar's right
 * action posts birthday, nickname and sex. An avatar change runs as a chain: permission request,
 * camera or album, onActivityResult with request code 101, compression, file upload, then
 * user.changeavatar with the returned URL. headImg, wxnum and Sexs are shared state filled from
 * the profile response, later overwritten by the pickers and upload, and read when saving or
 * opening the WeChat editor.
 */
package com.velrenia.fnyx.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.liteav.login.model.ProfileManager;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.UploadImgEntity;
import com.velrenia.fnyx.entity.UserInfoEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.dialog.SexDialog;
import com.velrenia.fnyx.ui.view.CircleImageView;
import com.velrenia.fnyx.utilss.BitmapUtils;
import com.velrenia.fnyx.utilss.GlideEngine;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Layout(R.layout.activity_mine)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255,g = 255,b = 255)
public class MineActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.img)
    CircleImageView img;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.nickName)
    EditText nickName;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.bitrhLine)
    RelativeLayout bitrhLine;
    @BindView(R.id.sexLine)
    RelativeLayout sexLine;
    @BindView(R.id.wechat)
    TextView wechat;
    /**
     * headImg holds the current avatar URL, from the profile or the last upload; wxnum is the
     * WeChat id passed to the edit screen.
     */
    private String headImg, wxnum;

    private SexDialog sexDialog;
    /**
     * Sex code sent on save: 1 shows 男, 2 女, 3 未知, the same mapping used by the dialog listener
     * and the profile load.
     */
    private int Sexs;

    /**
     * 生日可选的起始时间
     */
    public Calendar startDate;

    /**
     * 生日可选的结束时间
     */
    public Calendar endDate;
    /**
     * Birthday picker built once in initView and shown from the birthday row.
     */
    TimePickerView pvTime;

    @Override
    public void initView() {

        sexDialog = new SexDialog(me);
        sexDialog.setListener(new SexDialog.OnSexChangeListtener() {
            @Override
            public void getsex(int sex) {
                // The code is stored before the label switch, so a value outside 1 to 3 is still
                // saved but leaves the previous label showing.
                Sexs = sex;
                switch (sex) {
                    case 1:
                        MineActivity.this.sex.setText("男");
                        break;
                    case 2:
                        MineActivity.this.sex.setText("女");
                        break;
                    case 3:
                        MineActivity.this.sex.setText("未知");
                        break;
                }
            }
        });


        // The picker range runs from January 1900 to the current moment; the day of month is kept
        // from today, so on the 15th the earliest date is 15 January 1900.
        startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, 1900);
        startDate.set(Calendar.MONTH, 0);
        endDate = Calendar.getInstance();

        pvTime = new TimePickerBuilder(me, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is shown as, for example, 2001-03-09, and that exact text is
                // what uoData sends as birthday.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");//这个是你要转成后的时间的格式
                String time = format.format(date);
                birthday.setText(time);

            }
        })
                .setRangDate(startDate, endDate)
                .build();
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
                // The right title bar action saves the form.
                uoData();
            }
        });


    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        // The form is filled from the server each time the screen is set up; edits made before the
        // response arrives are overwritten by it.
        getUserInfo();
    }

    private void getUserInfo() {
        OkGo.<JddResponse<UserInfoEntity>>post("https://shop.example/api")
                .params("method", "user.info")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                        Glide.with(me).load(response.body().data.getAvatar()).into(img);
                        birthday.setText(response.body().data.getBirthday());
                        mobile.setText(response.body().data.getMobile());
                        nickName.setText(response.body().data.getNickname());
                        userName.setText(response.body().data.getUsername());
                        // Seeding Sexs and headImg here means a save that never touches the sex
                        // row resends the current value.
                        Sexs = response.body().data.getSex();
                        headImg = response.body().data.getAvatar();
                        wxnum = response.body().data.getWx_num();
                        wechat.setText(wxnum);
                        // Any code other than 1 to 3 leaves the sex label at its layout text.
                        switch (response.body().data.getSex()) {
                            case 1:
                                sex.setText("男");
                                break;
                            case 2:
                                sex.setText("女");
                                break;
                            case 3:
                                sex.setText("未知");
                                break;
                        }
                    }
                });
    }

    @OnClick({R.id.img, R.id.bitrhLine, R.id.sexLine, R.id.wechatLine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img:
                // Without both permissions, an explanatory dialog comes first and only its OK
                // button starts the request; returning false lets the dialog close.
                if (!XXPermissions.hasPermission(me, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    MessageDialog.show("提示", "将要获取您的摄像头和储存权限更换头像", "确定", "取消")
                            .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                @Override
                                public boolean onClick(MessageDialog baseDialog, View v) {
                                    getPhoto();
                                    return false;
                                }
                            });
                } else {
                    getPhoto();
                }
                break;
            case R.id.bitrhLine:
                pvTime.show();

                break;
            case R.id.sexLine:
                sexDialog.show();
                break;
            case R.id.wechatLine:
                // Passes wxnum from the last profile load, which is null until user.info has
                // answered.
                jump(EditWeChatActivity.class, new JumpParameter().put("wx", wxnum));
                break;
        }
    }

    /**
     * Requests storage management and camera together; only when isAll is true does the source
     * menu appear, and both choices report back under request code 101.
     */
    private void getPhoto() {
        XXPermissions.with(me)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .permission(Permission.CAMERA)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            BottomMenu.show(new String[]{"相机", "相册"},
                                    new OnMenuItemClickListener() {
                                        @Override
                                        public boolean onClick(Object dialog, CharSequence text, int index) {
                                            // Index 0 is the camera, whose file provider authority
                                            // must match the one the app declares; index 1 opens
                                            // the album with GlideEngine and the puzzle and clean
                                            // menus off. Returning false lets the menu close.
                                            switch (index) {
                                                case 0:
                                                    //拍照
                                                    EasyPhotos.createCamera(me, true)
                                                            .setFileProviderAuthority("com.velrenia.fnyx.fileprovider")
                                                            .start(101);
                                                    break;
                                                case 1:
                                                    //相册
                                                    EasyPhotos.createAlbum(me, false,false, GlideEngine.getInstance())
                                                            .setPuzzleMenu(false)
                                                            .setCleanMenu(false)
                                                            .start(101);
                                                    break;
                                            }

                                            return false;
                                        }
                                    });
                        } else {
                            toast("获取权限失败");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // quick marks a permanent denial, so the system settings page is the only
                        // place left to grant it.
                        if (quick) {
                            toast("被永久拒绝授权，请手动授予权限");
                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(me, denied);
                        } else {
                            toast("获取权限失败");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for code 101 is handled; cancelled pickers and other codes fall
        // through.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 101) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                boolean selectedOriginal = data.getBooleanExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false);
                // Only the first photo is used, and the compressed copy of it is what gets
                // uploaded.
                dealPhoto(new File(resultPhotos.get(0).path));
            }
        }
    }

    /**
     * The File parameter makes this a multipart post under upfile; the returned URL becomes
     * headImg and is shown at once before user.changeavatar stores it.
     */
    private void upload(File file) {

        OkGo.<JddResponse<UploadImgEntity>>post("https://shop.example/api")
                .params("method", "images.upload")
                .params("upfile", file)
                .execute(new JsonCallback<JddResponse<UploadImgEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UploadImgEntity>> response) {
                        headImg = response.body().data.getUrl();
                        Glide.with(me).load(headImg).into(img);
                        uploadHead();

                    }
                });
    }

    /**
     * Saves headImg as the account avatar and, after the server replies, copies it into
     * ProfileManager; neither callback of that call does anything.
     */
    private void uploadHead() {
        OkGo.<JddResponse<UploadImgEntity>>post("https://shop.example/api")
                .params("method", "user.changeavatar")
                .params("avatar", headImg)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<UploadImgEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UploadImgEntity>> response) {
                        ProfileManager.getInstance().setAvatar(headImg, new ProfileManager.ActionCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onFailed(int code, String msg) {

                            }
                        });
                    }
                });
    }

    /**
     * BitmapUtils compresses the photo and hands its result file to upload, so the network call
     * starts only once a compressed file exists.
     */
    private void dealPhoto(File file) {
        BitmapUtils.getCompressionFile(me, file, new BitmapUtils.OnCompressionListener() {
            @Override
            public void getFile(File file) {
                upload(file);
            }
        });
    }

    /**
     * Birthday and nickname are read from the views at save time and sex from Sexs. The server
     * message is always toasted, and only a true status goes on to update ProfileManager's
     * nickname and close the screen.
     */
    private void uoData() {
        OkGo.<JddResponse<UploadImgEntity>>post("https://shop.example/api")
                .params("method", "user.editinfo")
                .params("birthday", birthday.getText().toString())
                .params("nickname", nickName.getText().toString())
                .params("sex", Sexs)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<UploadImgEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UploadImgEntity>> response) {
                        toast(response.body().msg);
                        if (!response.body().status) {
                            return;
                        }
                        ProfileManager.getInstance().setNickName(nickName.getText().toString(), new ProfileManager.ActionCallback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onFailed(int code, String msg) {

                            }
                        });
                        finish();
                    }
                });
    }


}
