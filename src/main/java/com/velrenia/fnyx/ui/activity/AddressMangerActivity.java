/*
 * One screen holds both the address list and an inline edit form. showForm switches between the
 * list with its add button and editLine. The editing field records whether the form adds a new
 * address (null, sent as id 0) or updates an existing one. Addresses load in setEvent and reload
 * after each save or delete. Region data is fetched on the first tap of area, kept in provinces,
 * and reused by showArea to build the three-level picker whose chosen district sets areaId.
 */
package com.velrenia.fnyx.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.OrderAddressEntity;
import com.velrenia.fnyx.entity.Province;
import com.velrenia.fnyx.network.HttpUrls;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.utilss.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址：列表、新增、编辑、删除。确认订单以 Intent 的 isSelectAddress=true 打开（请求码 10）时，
 * 点一条地址返回结果码 10 和 Serializable 的 "address"。
 */
@Layout(R.layout.activity_address_manger)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class AddressMangerActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.editLine)
    LinearLayout editLine;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.def)
    CheckBox def;

    /**
     * Read from the intent in initData; decides whether tapping a row returns that address or
     * opens the form.
     */
    private boolean isSelectAddress;
    /**
     * Shows the list; getData fills it with setNewData.
     */
    private BaseQuickAdapter<OrderAddressEntity, BaseViewHolder> adapter;
    /** 正在编辑的地址，新增时为 null */
    private OrderAddressEntity editing;
    /**
     * District value from the picker or from the address being edited; 0 means nothing is chosen
     * and blocks save.
     */
    private int areaId;
    /**
     * Empty until the first region request succeeds; onViewClicked uses that emptiness to decide
     * whether to fetch.
     */
    private List<Province> provinces = new ArrayList<>();

    @Override
    public void initView() {
        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Goes through onBackPressed so the title bar's back button closes an open form
                // before leaving the page.
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        recycle.setLayoutManager(new LinearLayoutManager(me));
        // Created with null data; the empty view shows until getData fills it.
        adapter = new BaseQuickAdapter<OrderAddressEntity, BaseViewHolder>(R.layout.item_address, null) {
            @Override
            protected void convert(BaseViewHolder helper, OrderAddressEntity item) {
                // Name and mobile are joined by two tabs, the area name is prefixed to the street
                // address, and defTag is visible only when is_def is 1.
                helper.setText(R.id.name, item.getName() + "\t\t" + item.getMobile())
                        .setText(R.id.address, item.getArea_name() + item.getAddress())
                        .setGone(R.id.defTag, item.getIs_def() == 1)
                        .addOnClickListener(R.id.edit)
                        .addOnClickListener(R.id.del);
            }
        };
        adapter.setEmptyView(getEmptyView());
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // In select mode a tap returns the row; otherwise it opens the row in the form,
                // like the edit button.
                if (isSelectAddress) {
                    Intent intent = new Intent();
                    intent.putExtra("address", adapter.getData().get(position));
                    setResult(10, intent);
                    finish();
                } else {
                    edit(adapter.getData().get(position));
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Only edit and del are registered, so any child that is not edit is delete.
                OrderAddressEntity item = adapter.getData().get(position);
                if (view.getId() == R.id.edit) {
                    edit(item);
                } else {
                    MessageDialog.show("提示", "确定删除该收货地址吗？", "确定", "取消")
                            .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                @Override
                                public boolean onClick(MessageDialog baseDialog, View v) {
                                    remove(item.getId());
                                    // Returning false lets the dialog close while the delete
                                    // request runs.
                                    return false;
                                }
                            });
                }
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {
        // Defaults to false, so a plain launch opens the list in manage mode.
        isSelectAddress = getIntent().getBooleanExtra("isSelectAddress", false);
        titlebar.setTitle(isSelectAddress ? "选择收货地址" : "收货地址");
    }

    @Override
    public void setEvent() {
        // Loading happens here, after initData has set the mode.
        getData();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open form and returns to the list; only when the list is showing does it
        // leave the page.
        if (editLine.getVisibility() == View.VISIBLE) {
            showForm(false);
        } else {
            super.onBackPressed();
        }
    }

    private void showForm(boolean show) {
        editLine.setVisibility(show ? View.VISIBLE : View.GONE);
        recycle.setVisibility(show ? View.GONE : View.VISIBLE);
        add.setVisibility(show ? View.GONE : View.VISIBLE);
        // The title reads editing, so edit must set editing before calling showForm(true).
        titlebar.setTitle(show ? (editing == null ? "新增收货地址" : "编辑收货地址") : isSelectAddress ? "选择收货地址" : "收货地址");
    }

    private void edit(OrderAddressEntity item) {
        // Passing null clears the form for a new address. An item fills the form from its fields,
        // including area_id, so the address can be saved without reopening the picker.
        editing = item;
        name.setText(item == null ? "" : item.getName());
        mobile.setText(item == null ? "" : item.getMobile());
        area.setText(item == null ? "" : item.getArea_name());
        address.setText(item == null ? "" : item.getAddress());
        // Checked only for an existing address whose is_def is 1.
        def.setChecked(item != null && item.getIs_def() == 1);
        areaId = item == null ? 0 : item.getArea_id();
        showForm(true);
    }

    private void getData() {
        OkGo.<JddResponse<List<OrderAddressEntity>>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.SHIPLIST)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<List<OrderAddressEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<OrderAddressEntity>>> response) {
                        if (response.body().status) {
                            // Replaces the whole list with the server's data.
                            adapter.setNewData(response.body().data);
                        } else {
                            // On failure the list is left as it was and msg is shown.
                            toast(response.body().msg);
                        }
                    }
                });
    }

    private void remove(int id) {
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.SHIPREMOVE)
                .params("token", getToken())
                .params("id", id)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        toast(response.body().msg);
                        // Reloads even when deletion failed; msg tells the user which happened.
                        getData();
                    }
                });
    }

    private void save() {
        String nameStr = name.getText().toString().trim();
        String mobileStr = mobile.getText().toString().trim();
        String addressStr = address.getText().toString().trim();
        // Checks run in form order and stop at the first problem, so only one message shows.
        if (isNull(nameStr)) {
            toast("请输入收货人姓名");
            return;
        } else if (!Utils.isMobile(mobileStr)) {
            toast("请输入正确的手机号");
            return;
        } else if (areaId == 0) {
            toast("请选择所在地区");
            return;
        } else if (isNull(addressStr)) {
            toast("请输入详细地址");
            return;
        }
        OkGo.<JddResponse<Integer>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.EDITSHIP)
                .params("token", getToken())
                .params("id", editing == null ? 0 : editing.getId())
                .params("name", nameStr)
                .params("mobile", mobileStr)
                .params("area_id", areaId)
                .params("address", addressStr)
                .params("is_def", def.isChecked() ? 1 : 2)
                .execute(new JsonCallback<JddResponse<Integer>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<Integer>> response) {
                        toast(response.body().msg);
                        if (response.body().status) {
                            // Only on success does the form close and the list reload; on failure
                            // the typed values stay.
                            showForm(false);
                            getData();
                        }
                    }
                });
    }

    private void getArea() {
        OkGo.<JddResponse<List<Province>>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.SHIPADDRESS)
                .execute(new JsonCallback<JddResponse<List<Province>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<Province>>> response) {
                        if (response.body().status) {
                            // Replaces the empty list, so later taps on area skip the request.
                            provinces = response.body().data;
                            showArea();
                        }
                    }
                });
    }

    /**
     * 省市区三级选择，选中的区即收货地区
     */
    private void showArea() {
        // Builds lists indexed like the picker: cities.get(i) holds province i's cities, and
        // districts.get(i).get(j) holds city j's districts, which is the shape setPicker expects.
        List<List<Province.ChildrenBeanX>> cities = new ArrayList<>();
        List<List<List<Province.ChildrenBeanX.ChildrenBean>>> districts = new ArrayList<>();
        for (Province p : provinces) {
            cities.add(p.getChildren());
            List<List<Province.ChildrenBeanX.ChildrenBean>> d = new ArrayList<>();
            for (Province.ChildrenBeanX c : p.getChildren()) {
                d.add(c.getChildren());
            }
            districts.add(d);
        }
        OptionsPickerView picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The three indexes select by position; for example, 2, 0, 3 is the fourth
                // district of the first city in the third province.
                Province.ChildrenBeanX city = cities.get(options1).get(option2);
                Province.ChildrenBeanX.ChildrenBean district = districts.get(options1).get(option2).get(options3);
                // The district's value becomes the area_id that save sends.
                areaId = district.getValue();
                String provinceName = provinces.get(options1).getPickerViewText();
                // The province name is dropped when it equals the city label; for example,
                // province A, city A and district B shows AB instead of AAB.
                area.setText((provinceName.equals(city.getLabel()) ? "" : provinceName) + city.getLabel() + district.getLabel());
            }
        })
                .setTitleText("选择地区")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // Three-level picker whose levels are linked through the nested lists built above.
        picker.setPicker(provinces, cities, districts);
        picker.show();
    }

    @OnClick({R.id.add, R.id.area, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add:
                // null opens an empty form for a new address.
                edit(null);
                break;
            case R.id.area:
                // Closes the keyboard so it does not cover the picker.
                hideIME(null);
                // The first tap fetches regions and opens the picker on success; if the request
                // fails, nothing opens and the next tap tries again.
                if (provinces.isEmpty()) {
                    getArea();
                } else {
                    showArea();
                }
                break;
            case R.id.save:
                save();
                break;
        }
    }
}
