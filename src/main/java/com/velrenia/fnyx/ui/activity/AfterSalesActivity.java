/*
 * Lets the user pick items from one order for after-sales, set a quantity for each, choose a type,
 * write a reason and attach up to three photos, then submits the request and opens the result
 * screen. setEvent loads the order's items into a list shared with the item adapter; the entities
 * carry the selection flags, while typed quantities go to a separate map keyed by row position.
 * Pressing the button validates everything, then upload sends the photos one at a time through
 * chained callbacks, and the last step calls submit with the joined image links. One wait dialog
 * spans the whole chain and is dismissed when an upload fails or when submit answers.
 */
package com.velrenia.fnyx.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.OrderDetailEntity;
import com.velrenia.fnyx.entity.OrderItemEntity;
import com.velrenia.fnyx.entity.UploadImgEntity;
import com.velrenia.fnyx.network.HttpUrls;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.AddImageAdapter;
import com.velrenia.fnyx.ui.adapter.OrderChildafterAdapter;
import com.velrenia.fnyx.utilss.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请售后：勾选订单商品并填售后数量，选售后类型、填原因、最多 3 张图片（先逐张 images.upload），
 * 提交 order.addaftersales 后到售后结果页。
 */
@Layout(R.layout.activity_after_sales)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class AfterSalesActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.reason)
    EditText reason;
    @BindView(R.id.recycleImg)
    RecyclerView recycleImg;

    /**
     * Counts real photos only; photos also holds the trailing add-photo placeholder, so that list
     * can reach four entries.
     */
    private static final int MAX_IMG = 3;
    private String orderId;
    private OrderChildafterAdapter adapter;
    /**
     * Replaced as a whole by the order detail response; row positions from the quantity map and
     * from click callbacks index into this list, which is the one handed to the adapter.
     */
    private List<OrderItemEntity> items = new ArrayList<>();
    /** 每行输入的售后数量，没改过的按购买数 */
    private Map<Integer, String> nums = new HashMap<>();
    private AddImageAdapter imageAdapter;
    /** 末尾一项 uri 为 null，显示添加图标 */
    private List<Photo> photos = new ArrayList<>();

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
        recycle.setLayoutManager(new LinearLayoutManager(me));
        adapter = new OrderChildafterAdapter(R.layout.item_orderchildafter, null, false);
        recycle.setAdapter(adapter);
        adapter.setListener(new OrderChildafterAdapter.EditListener() {
            @Override
            public void getText(int position, String text) {
                // Keeps the raw typed text; parsing and range checks wait until the button is
                // pressed, so an empty or non-numeric entry is only rejected then.
                nums.put(position, text);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // 只改勾选框，不重绑整行，免得输入的数量被重置
                OrderItemEntity item = items.get(position);
                // The flag lives on the entity, and onViewClicked later reads it to decide which
                // rows are included.
                item.setSelect(!item.isSelect());
                ((CheckBox) view.findViewById(R.id.check)).setChecked(item.isSelect());
            }
        });

        // The placeholder with a null uri must stay last: the click handler treats it as the add
        // button, and upload stops when it reaches it.
        photos.add(new Photo(null, null, null));
        recycleImg.setLayoutManager(new GridLayoutManager(me, 4));
        imageAdapter = new AddImageAdapter(R.layout.item_addimage, photos);
        recycleImg.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Tapping a real photo removes it; tapping the placeholder opens the album unless
                // three photos are already in, where a size of 4 is above 3 and triggers the
                // toast.
                if (photos.get(position).uri != null) {
                    photos.remove(position);
                    imageAdapter.notifyDataSetChanged();
                } else if (photos.size() > MAX_IMG) {
                    toast("最多上传" + MAX_IMG + "张图片");
                } else {
                    // Request code 101 is the one onActivityResult matches to accept the chosen
                    // photos.
                    EasyPhotos.createAlbum(me, true, false, GlideEngine.getInstance())
                            .setFileProviderAuthority("com.velrenia.fnyx.fileprovider")
                            .start(101);
                }
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {
        // Order whose items are loaded and whose id is sent with the after-sales request.
        orderId = parameter.getString("orderId");
    }

    @Override
    public void setEvent() {
        // Fetches the order detail; on success its items become both the backing list and the
        // adapter data.
        OkGo.<JddResponse<OrderDetailEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GETORDERDETAIL)
                .params("token", getToken())
                .params("order_id", orderId)
                .execute(new JsonCallback<JddResponse<OrderDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<OrderDetailEntity>> response) {
                        if (response.body().status) {
                            items = response.body().data.getItems();
                            adapter.setNewData(items);
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent leaves photos untouched.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<Photo> result = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            for (Photo photo : result) {
                // Each photo goes just before the placeholder while the list holds at most three
                // entries. For example, with one photo already in and three picked, two are added
                // and the third is dropped.
                if (photos.size() <= MAX_IMG) {
                    photos.add(photos.size() - 1, photo);
                }
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        // Maps item id to the chosen quantity in row order; it becomes the items JSON sent on
        // submit.
        Map<String, Integer> chosen = new LinkedHashMap<>();
        double refund = 0;
        for (int i = 0; i < items.size(); i++) {
            OrderItemEntity item = items.get(i);
            if (!item.isSelect()) {
                continue;
            }
            // A row whose quantity was never edited uses the full purchased count.
            String text = nums.containsKey(i) ? nums.get(i) : "" + item.getNums();
            // After trimming, anything other than one to six digits becomes 0 and fails the range
            // check below. For example, if 2 were bought, typing "3" or leaving the field blank
            // stops here with a toast, and nothing is submitted.
            int n = isNull(text) || !text.trim().matches("\\d{1,6}") ? 0 : Integer.parseInt(text.trim());
            if (n < 1 || n > item.getNums()) {
                toast(item.getName() + "的售后数量须为1到" + item.getNums());
                return;
            }
            chosen.put("" + item.getId(), n);
            // The refund is price times quantity summed over the chosen rows, e.g. 12.5 × 2 plus 3
            // × 1 gives 28.0, before it passes through getPoint.
            refund += getDouble(item.getPrice()) * n;
        }
        // The checks run in this order, and each stops at its toast: at least one item, then a
        // checked type, then a non-empty reason.
        if (chosen.isEmpty()) {
            toast("请选择售后商品");
        } else if (group.getCheckedRadioButtonId() == -1) {
            toast("请选择售后类型");
        } else if (isNull(reason.getText().toString())) {
            toast("请填写售后原因");
        } else {
            WaitDialog.show("提交中");
            // Starts the chain at the first photo with no links yet. The item JSON and the refund
            // are fixed at this point, so edits made during upload are not sent.
            upload(0, "", JSON.toJSONString(chosen), getPoint(refund));
        }
    }

    /**
     * 逐张上传图片，链接用逗号连起来，传完后提交售后
     */
    private void upload(int index, String images, String chosen, String refund) {
        // Stops at the placeholder's index; with no photos that is index 0, so submit runs at once
        // with an empty images string.
        if (index >= photos.size() - 1) {
            submit(images, chosen, refund);
            return;
        }
        OkGo.<JddResponse<UploadImgEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.IMAGEUPLOAD)
                .params("upfile", new File(photos.get(index).path))
                .execute(new JsonCallback<JddResponse<UploadImgEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UploadImgEntity>> response) {
                        if (response.body().status) {
                            // Index 0 starts the string fresh and later uploads append after a
                            // comma, so two photos give "u1" and then "u1,u2".
                            upload(index + 1, (index == 0 ? "" : images + ",") + response.body().data.getUrl(), chosen, refund);
                        } else {
                            // A failed upload ends the chain here; nothing is submitted, and the
                            // user can press the button again.
                            WaitDialog.dismiss();
                            toast(response.body().msg);
                        }
                    }
                });
    }

    private void submit(String images, String chosen, String refund) {
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.ATTERSALE)
                .params("token", getToken())
                .params("order_id", orderId)
                .params("type", group.getCheckedRadioButtonId() == R.id.type2 ? 2 : 1)
                .params("items", chosen)
                .params("images", images)
                .params("reason", reason.getText().toString().trim())
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        // The server message is shown whether or not the request succeeded.
                        WaitDialog.dismiss();
                        toast(response.body().msg);
                        if (response.body().status) {
                            // The response data is passed on as orderId, together with the refund
                            // string fixed before upload. This screen then closes, so going back
                            // does not return to the submitted form.
                            jump(ResultActivity.class, new JumpParameter().put("type", 2).put("price", refund).put("orderId", response.body().data));
                            finish();
                        }
                    }
                });
    }
}
