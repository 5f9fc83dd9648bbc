/*
 * Prepares a live broadcast by collecting a title, an uploaded cover image and a list of selected
 * goods, then opens the anchor screen with them. For the cover, storage and camera permissions are
 * requested first. A bottom menu then offers camera or album, both reporting under request 101.
 * The chosen photo is cropped by UCrop and the cropped file is uploaded, and the returned URL is
 * kept in cover and shown. Goods come back from SelectGoodsActivity under request 20 and fill a
 * three-column grid, where an "addgoods" placeholder entry takes over from the footer once any are
 * chosen. Publish checks title, cover and goods in that order before passing them on and
 * finishing.
 */
package com.velrenia.fnyx.ui.live;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.liteav.showlive.ui.ShowLiveAnchorActivity;
import com.yalantis.ucrop.UCrop;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.UploadImgEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.utilss.BitmapUtils;
import com.velrenia.fnyx.utilss.GlideEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Layout resource, dark status bar text and a white navigation bar are set through the base
 * framework's annotations rather than in code.
 */
@Layout(R.layout.activity_anchor_prepare)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class TCAnchorPrepareActivity extends BActivity {

    @BindView(R.id.anchor_btn_cancel)
    ImageView anchorBtnCancel;

    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.anchor_btn_cover)
    ImageView anchorBtnCover;
    @BindView(R.id.anchor_pic_tips)
    TextView anchorPicTips;
    @BindView(R.id.anchor_tv_title)
    EditText anchorTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.anchor_btn_publish)
    TextView anchorBtnPublish;
    /**
     * List shown by the adapter. After a non-empty selection returns, its last element is a
     * placeholder whose image is "addgoods" and whose id and name are unset, so code reading real
     * goods either stops one short of the end or skips entries with an empty name.
     */
    List<AddGoodsEntity> goods = new ArrayList<>();
    /**
     * Add-goods footer shown while nothing is selected; it is removed as soon as a non-empty
     * selection arrives.
     */
    View footerView;
    private AnchorAdapter anchorAdapter;
    @Override
    public void initView() {
        // The footer is inflated before the adapter exists so it can be attached right after the
        // adapter is set.
        footerView = getFooterView();
        recyclerView.setLayoutManager(new GridLayoutManager(me, 3));
        anchorAdapter = new AnchorAdapter(R.layout.item_anchor, goods);
        recyclerView.setAdapter(anchorAdapter);
        anchorAdapter.addFooterView(footerView);
        anchorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the placeholder tile reacts to a tap; it reopens goods selection with the
                // ids already chosen.
                if ("addgoods".equals(goods.get(position).getImage())) {
                    String id = "";
                    // Stops before the last element (the placeholder) and adds no comma after the
                    // final id: with ids 4 and 7 plus the placeholder, size is 3, i=0 gives "4,"
                    // and i=1 equals size-2 and gives "4,7".
                    for (int i = 0; i < goods.size() - 1; i++) {
                        if (i == goods.size() - 2) {
                            id += goods.get(i).getId();
                        } else {
                            id += goods.get(i).getId() + ",";
                        }
                    }
                    Intent intent = new Intent(TCAnchorPrepareActivity.this, SelectGoodsActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", 1);
                    // Request 20 is handled in the non-OK branch of onActivityResult, which is how
                    // the selection screen reports back.
                    startActivityForResult(intent, 20);
                }
            }
        });
        anchorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.deletegoods) {
                    // Removes the entry at the tapped position from the shared list, then redraws
                    // the whole grid.
                    goods.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Opens the system crop action at a 5:3 ratio and writes the output back over the input uri.
     * The result arrives as request 108, where the bitmap in the "data" extra is saved, compressed
     * and uploaded.
     */
    public void cropImage(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 5);
        intent.putExtra("aspectY", 3);
        intent.putExtra("output", uri);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 108);
    }

    /**
     * Writes the bitmap to the root of external storage as name plus ".jpg", but encodes it as
     * PNG, for which the quality value of 100 has no effect. Returns the absolute path, or null if
     * writing throws.
     */
    public String saveImage(String name, Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory().getPath());
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = name + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void initData(JumpParameter jumpParameter) {

    }

    /**
     * Click handler for the cancel, cover and publish buttons; the generated binder routes all
     * three here.
     */
    @OnClick({R.id.anchor_btn_cancel, R.id.anchor_btn_cover, R.id.anchor_btn_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.anchor_btn_cancel:
                finish();
                break;
            case R.id.anchor_btn_cover:
                // Both storage and camera must be granted before the photo source menu appears; a
                // partial grant only shows a toast.
                XXPermissions.with(me)
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .permission(Permission.CAMERA)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                if (isAll) {
                                    BottomMenu.show(new String[]{"相机", "相册"}, new OnMenuItemClickListener() {
                                        @Override
                                        public boolean onClick(Object dialog, CharSequence text, int index) {
                                            switch (index) {
                                                case 0:
                                                    // Index 0 captures with the camera through the app's
                                                    // FileProvider authority, and index 1 opens the
                                                    // album with the puzzle and clean menus hidden. Both
                                                    // report under request 101.
                                                    EasyPhotos.createCamera(me, true)
                                                            .setFileProviderAuthority("com.velrenia.fnyx.fileprovider")
                                                            .start(101);
                                                    break;
                                                case 1:
                                                    EasyPhotos.createAlbum(me, false, false, GlideEngine.getInstance())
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
                                // quick is true when the denial is permanent, in which case the
                                // user is sent to the app's permission settings instead.
                                if (quick) {
                                    toast("被永久拒绝授权，请手动授予权限");
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(me, denied);
                                } else {
                                    toast("获取权限失败");
                                }
                            }
                        });
                break;
            case R.id.anchor_btn_publish:
                String id = "";
                // Joins the ids of entries with a non-empty name, each followed by a comma, which
                // skips the nameless placeholder.
                for (AddGoodsEntity entity : goods) {
                    if (!TextUtils.isEmpty(entity.getName())) {
                        id += entity.getId() + ",";
                    }
                }
                // Checks run in this order (title, cover, goods), and the first missing one shows
                // a toast and stops publishing.
                if (isNull(anchorTvTitle.getText().toString())) {
                    toast("请输入标题");
                    return;
                }
                if (isNull(cover)) {
                    toast("请上传封面");
                    return;
                }
                if (isNull(id)) {
                    toast("请选择商品");
                    return;
                }
                Intent intent = new Intent(me, ShowLiveAnchorActivity.class);
                intent.putExtra("title", anchorTvTitle.getText().toString());
                intent.putExtra("cover", cover);
                if (!isNull(id)) {
                    // Drops the trailing comma, so "4,7," becomes "4,7".
                    intent.putExtra("goodsID", id.substring(0, id.length() - 1));
                }
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Remote cover URL, set only by a successful upload; publish refuses to continue while it is
     * empty.
     */
    String cover;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("888888", "onActivityResult: " + requestCode + "___" + resultCode);
        // OK results carry the image flows; a non-OK result is handled only for goods selection
        // (request 20).
        if (RESULT_OK == resultCode) {
            if (requestCode == 101) {
                // Only the first returned photo is used.
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                data.getBooleanExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false);
                Log.e("888888", "onActivityResult: " + resultPhotos.get(0).type);
                // Crops to 16:9 with a 1600x900 cap into a fixed cache file that each crop
                // overwrites; the result comes back as UCrop.REQUEST_CROP.
                UCrop.of(resultPhotos.get(0).uri, Uri.fromFile(new File(getCacheDir(), "tempCropImage.png")))
                        .withAspectRatio(16, 9)
                        .withMaxResultSize(1600, 900)
                        .start(me);
            } else if (requestCode == 108) {
                // Result of cropImage; the cropped bitmap is expected in the "data" extra.
                Bundle extras = data.getExtras();
                Log.e("888888888", "onActivityResult: 111111111");
                if (extras != null) {
                    Log.e("888888888", "onActivityResult: 2222222222");
                    Bitmap photo = extras.getParcelable("data");
                    anchorBtnCover.setImageBitmap(photo);
                    String path = saveImage("live", photo);
                    dealPhoto(new File(path));
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                Log.e("888888888", "onActivityResult: 111111111");
                if (resultCode == RESULT_OK) {
                    Log.e("888888888", "onActivityResult: 111111111" + UCrop.getOutput(data));
                    // The UCrop output is uploaded as it is, without the compression step used for
                    // request 108.
                    upload(new File(UCrop.getOutput(data).getPath()));
                }
            }
        } else {
            if (requestCode == 20) {
                if (data == null) {
                    return;
                }
                // The "list" extra holds the selected list wrapped as its first element, so
                // element 0 is cast back to the list itself.
                goods = (ArrayList<AddGoodsEntity>) data.getParcelableArrayListExtra("list").get(0);
                // A non-empty selection gets the placeholder appended and the footer removed; an
                // empty one leaves the footer and an empty grid.
                if (goods.size() != 0) {
                    AddGoodsEntity entity = new AddGoodsEntity();
                    entity.setImage("addgoods");
                    goods.add(entity);
                    anchorAdapter.setListData(goods);
                    anchorAdapter.removeFooterView(footerView);
                }
                // goods now refers to a new list object, so the adapter is rebound to it;
                // otherwise it would keep showing the list it was built with.
                anchorAdapter.setNewData(goods);
            }
        }
    }

    /**
     * A file uri maps straight to its path. A content uri is copied into the external cache under
     * its display name, prefixed with Math.round((random + 1) * 1000), which is a number from 1000
     * to 2000 (random 0.4567 gives 1457). The absolute path of that file is returned.
     */
    private String uriToFileApiQ(Uri uri) {
        File file = null;
        //android10以上转换
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            file = new File(uri.getPath());
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //把文件复制到沙盒目录
            ContentResolver contentResolver = getContentResolver();
            Cursor cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor.moveToFirst()) {
                String displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));

                try {
                    InputStream is = contentResolver.openInputStream(uri);
                    File cache = new File(getExternalCacheDir().getAbsolutePath(), Math.round((Math.random() + 1) * 1000) + displayName);
                    FileOutputStream fos = new FileOutputStream(cache);
                    FileUtils.copy(is, fos);
                    file = cache;
                    fos.close();
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * The footer starts goods selection with no ids, since none are chosen while it is shown, and
     * uses the same request 20.
     */
    private View getFooterView() {
        View view = getLayoutInflater().inflate(R.layout.foot_addproduct, null, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TCAnchorPrepareActivity.this, SelectGoodsActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 20);

            }
        });
        return view;
    }

    /**
     * Hands the file to BitmapUtils and uploads whatever file its listener returns.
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
     * Posts the file as a multipart upload with method "images.upload". When the response status
     * is true, the returned URL becomes the cover, is loaded into the cover button and the hint is
     * hidden. Any other outcome leaves the cover unchanged.
     */
    private void upload(File file) {
        Log.e("888888888", "upload: " + file.getAbsolutePath());
        OkGo.<JddResponse<UploadImgEntity>>post("https://shop.example/api")
                .params("method", "images.upload")
                .params("upfile", file)
                .execute(new JsonCallback<JddResponse<UploadImgEntity>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<UploadImgEntity>> response) {
                        if (response.body().status) {
                            cover = response.body().data.getUrl();
                            Glide.with(me).load(cover).into(anchorBtnCover);
                            anchorPicTips.setVisibility(View.GONE);
                        }
                    }


                });
    }

}
