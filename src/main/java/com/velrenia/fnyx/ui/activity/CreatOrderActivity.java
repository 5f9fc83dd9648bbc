/*
 * Runs an order-confirmation screen. It reads launch parameters, loads the default shipping
 * address and then the priced cart, and lets the user choose courier delivery or store pickup, a
 * coupon, an invoice, a payment source and an address before submitting. The requests run in a
 * fixed chain: setEvent asks for the default address, that callback calls getData for the cart
 * totals, and that callback calls getUserInfo to show balances. Shared fields such as areaId,
 * createareaId, receipt_type and coupon_code carry the user's choices between these callbacks and
 * creatOrder, which builds the order.create request from them. Child screens return their picks
 * through onActivityResult, and address and coupon results trigger a new cart request so the
 * totals match.
 */
package com.velrenia.fnyx.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.CertEntity;
import com.velrenia.fnyx.entity.CouponEntity;
import com.velrenia.fnyx.entity.CreateOrderEntity;
import com.velrenia.fnyx.entity.DefultStoreEntity;
import com.velrenia.fnyx.entity.GroupParamsEntity;
import com.velrenia.fnyx.entity.OrderAddressEntity;
import com.velrenia.fnyx.entity.SettingEntity;
import com.velrenia.fnyx.entity.UserInfoEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.CreatOrderAdapter;
import com.velrenia.fnyx.ui.dialog.Coupondialog;

import java.util.HashMap;
import java.util.Map;

/**
 * The layout and bar styling are declared through these framework annotations. The r, g and b
 * values of 255 give a white navigation bar.
 */
@Layout(R.layout.activity_creat_order)
@NavigationBarBackgroundColor(b = 255, g = 255, r = 255)
@DarkStatusBarTheme(true)
public class CreatOrderActivity extends BActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.ship)
    LinearLayout ship;
    @BindView(R.id.addShip)
    RelativeLayout addShip;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.totleamount)
    TextView totleamount;
    boolean isSeckill;
    @BindView(R.id.btn)
    TextView btn;
    /**
     * Lists the cart lines. It is created empty in initData and refilled from every cart response
     * in getData.
     */
    private CreatOrderAdapter adapter;
    /**
     * ids is the cart id list, sent to cart.getlist and also to order.create as cart_ids.
     * group_team_goods_log_id is sent only when groupid is non-zero, wrapped as JSON in
     * GroupParamsEntity.
     */
    private String group_team_goods_log_id, ids;
    /**
     * order_type defaults to 1. A value of 2 adds a confirm dialog on submit, and both 2 and 8
     * take their own navigation branch after the order is created.
     */
    private int order_type, quhuoType = 1;
    /**
     * Id of the chosen address record or pickup store, sent as uship_id. It stays 0 until an
     * address or store is loaded or picked.
     */
    private int createareaId = 0;
    /**
     * Copied from the default address response for display.
     */
    private String mobile, name, address;
    private int points;
    /**
     * Sent as the point parameter of each cart request.
     */
    private int pointNums = 0;
    /**
     * A non-zero value marks a group order. It adds group params and pay_code to order.create, and
     * it makes getUserInfo show the points and balance payment rows instead of the seed line.
     */
    private int groupid;
    /**
     * 1 means courier delivery to an address and 2 means store pickup. The kuaidi and ziti rows
     * toggle it, and it is sent with both cart and order requests.
     */
    private int receipt_type = 1;
    /**
     * Area of the chosen address or store. 0 means none is chosen, which blocks a delivery order
     * in creatOrder.
     */
    private int areaId, goodsId;
    /**
     * Holds the amount string from the latest cart response.
     */
    private String orderMoney = "0";
    @BindView(R.id.consigneeName)
    TextView consigneeName;
    @BindView(R.id.consigneePhone)
    TextView consigneePhone;
    @BindView(R.id.consigneeAddress)
    TextView consigneeAddress;
    @BindView(R.id.goodsPrice)
    TextView goodsPrice;
    @BindView(R.id.goodsFreight)
    TextView goodsFreight;
    @BindView(R.id.canUseIntegral)
    TextView canUseIntegral;
    @BindView(R.id.canUsebalance)
    TextView canUsebalance;
    @BindView(R.id.integralPay)
    RelativeLayout integralPay;
    @BindView(R.id.balancePay)
    RelativeLayout balancePay;
    @BindView(R.id.balancecheck)
    CheckBox balancecheck;
    @BindView(R.id.integralcheck)
    CheckBox integralcheck;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.checkLine)
    RelativeLayout checkLine;
    @BindView(R.id.invoiceLine)
    RelativeLayout invoiceLine;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.ziti)
    LinearLayout ziti;
    @BindView(R.id.kuaidi)
    LinearLayout kuaidi;
    @BindView(R.id.zTname)
    TextView zTname;
    @BindView(R.id.zTaddress)
    TextView zTaddress;
    @BindView(R.id.editname)
    EditText editname;
    @BindView(R.id.editmobile)
    EditText editmobile;
    @BindView(R.id.zitiInput)
    LinearLayout zitiInput;
    @BindView(R.id.kuaidiLine)
    LinearLayout kuaidiLine;
    @BindView(R.id.totlezhong)
    TextView totlezhong;
    @BindView(R.id.zhong)
    TextView zhong;
    @BindView(R.id.edpoint)
    TextView edpoint;
    @BindView(R.id.pointUse)
    TextView pointUse;
    @BindView(R.id.pointLine)
    RelativeLayout pointLine;
    @BindView(R.id.pointBalance)
    TextView pointBalance;
    @BindView(R.id.zitiAddressLine)
    LinearLayout zitiAddressLine;
    @BindView(R.id.storeSwitch)
    RelativeLayout storeSwitch;
    @BindView(R.id.coupon)
    RelativeLayout coupon;
    @BindView(R.id.goodsCoupon)
    TextView goodsCoupon;
    @BindView(R.id.invoice)
    TextView invoice;
    /**
     * Taken from the point launch flag. When true, it is passed to the adapter, and getData shows
     * seed totals with blank price texts.
     */
    private boolean isPoint;
    /**
     * Filled by getUserInfo and null until that response arrives, which is why the ziti handler
     * checks it first.
     */
    UserInfoEntity userInfoEntity;
    private boolean pointUsed = false;
    /**
     * The delivery address in use. It is kept so that switching from pickup back to delivery can
     * restore it.
     */
    private OrderAddressEntity orderAddressEntity;
    /**
     * The pickup store. A pickup order cannot be submitted while it is null.
     */
    private DefultStoreEntity defultStoreEntity;
    /**
     * Coupon selection sent with both cart and order requests. getData clears it to an empty
     * string when the server returns a false status.
     */
    private String coupon_code;
    /**
     * Invoice choice. Result code 50 from InvoiceActivity replaces it, and it is sent unchanged
     * with the order.
     */
    private String tax_name = "不开发票";
    private int tax_type = 1;
    private String tax_code;
    /**
     * Seed amount from the latest cart response. getUserInfo shows the seed line only when this is
     * above 0.
     */
    double zhongzi;
    /**
     * Payment source for group orders. The two payment rows switch it between points and
     * balancepay, and it also sets the wording of the confirm dialog.
     */
    private String paycode = "points";
    /**
     * Launch flag. A value of 1 shows the store switch and loads the default store.
     */
    private int pointzt = 0;
    private Coupondialog coupondialog;
    /**
     * Data from the latest cart response. The pickup handler uses it to cap the prefilled points.
     */
    CertEntity certEntity;
    /**
     * Total item count in the cart, summed from each line's nums. The coupon dialog uses it as its
     * maximum, and select rejects picks above it.
     */
    private int certnums = 0;
    private boolean isFirst = true;
    private boolean isputong = false;
    /**
     * Coupon list page, counted from 1, with 10 coupons per page.
     */
    private int page = 1;
    /**
     * The previous coupon selection reported by the dialog. It is restored when a new pick is
     * rejected or refused by the server.
     */
    private String lastcode;

    /**
     * Creates the coupon dialog here so it exists before setEvent attaches its listener. The title
     * bar's left button closes the screen.
     */
    @Override
    public void initView() {
        coupondialog = new Coupondialog(me);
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

    /**
     * Reads the launch parameters. order_type defaults to 1, and groupId, goodsId and pointzt
     * default to 0 when they are absent.
     */
    @Override
    public void initData(JumpParameter jumpParameter) {
        isSeckill = jumpParameter.getBoolean("isSeckill");
        group_team_goods_log_id = jumpParameter.getString("group_team_goods_log_id");
        ids = jumpParameter.getString("ids");
        order_type = jumpParameter.getInt("order_type", 1);
        groupid = jumpParameter.getInt("groupId", 0);
        goodsId = jumpParameter.getInt("goodsId", 0);
        isPoint = jumpParameter.getBoolean("point");
        pointzt = jumpParameter.getInt("pointzt", 0);
        isputong = jumpParameter.getBoolean("isputong");
        if (order_type == 2) {
            paycode = "points";
        }
        // Points payment starts checked, matching the initial paycode.
        integralcheck.setChecked(true);
        LinearLayoutManager manager = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        recycle.setLayoutManager(manager);
        adapter = new CreatOrderAdapter(R.layout.item_creatorder, null, isPoint);
        // The default pickup store is requested only when pointzt is 1. Otherwise the store switch
        // is hidden and defultStoreEntity stays null until a store is picked.
        if (pointzt == 1) {
            storeSwitch.setVisibility(View.VISIBLE);
            getDefultStore();
        } else {
            storeSwitch.setVisibility(View.GONE);
        }
        recycle.setAdapter(adapter);
    }

    /**
     * Starts the default-address request, which leads on to the cart and user-info requests. It
     * then wires the coupon dialog callbacks and loads the first coupon page.
     */
    @Override
    public void setEvent() {
        getDefultShip();
        coupondialog.setListener(new Coupondialog.CouponSelectListener() {
            @Override
            public void getMore() {
                // The page is advanced before the fetch so getCouponList requests the next 10
                // coupons.
                page++;
                getCouponList();
            }

            @Override
            public void getRefresh() {
                // A refresh restarts the list from the first page.
                page = 1;
                getCouponList();
            }

            @Override
            public void selectAll(String counts) {
                goodsCoupon.setText(counts);
            }


            // Example: if the cart holds 3 items in total and the user picks 4 coupons, nums 4 is
            // greater than certnums 3. The pick is then undone, and the dialog is told to mark
            // lastcode again. Otherwise getData re-prices the cart with the new code.
            @Override
            public void select(String code, int nums) {
                // coupon_code is assigned before the check, so the rejecting branch has to
                // overwrite it with lastcode.
                coupon_code = code;
                Log.e("222", "select: " + code);
                // More coupons than cart items: restore the previous selection
                if (nums > certnums) {
                    coupon_code = lastcode;
                    coupondialog.setCoupinUsed(lastcode);
                    toast("超出使用数量");
                } else {
                    getData();
                }

            }

            // The dialog reports its prior selection here so that select and getData can roll back
            // to it.
            @Override
            public void lastcode(String lastcode) {
                CreatOrderActivity.this.lastcode = lastcode;
            }
        });
        getCouponList();
    }

    /**
     * Posts cart.getlist with the current area, coupon, receipt type and cart ids. The response
     * recomputes the item count, prices, freight and seed totals, then calls getUserInfo so the
     * balances match the new totals. It runs after every change of address, fulfilment mode or
     * coupon.
     */
    private void getData() {
        OkGo.<JddResponse<CertEntity>>post("https://shop.example/api")
                .params("method", "cart.getlist")
                .params("point", pointNums)
                .params("token", getToken())
                .params("area_id", areaId)
                .params("coupon_code", coupon_code)
                .params("type", 1)
                .params("receipt_type", receipt_type)
                .params("params", "")
                .params("order_type", order_type)
                .params("ids", ids)
                .execute(new JsonCallback<JddResponse<CertEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<CertEntity>> response) {
                        // Reset before summing so that repeated calls do not add onto the old
                        // count.
                        certnums = 0;
                        // The list, totals and freight below are read from data whether status is
                        // true or false.
                        certEntity = response.body().data;
                        // On a false status, the coupon code is cleared and the dialog reverts to
                        // lastcode, so the next cart request goes out without a coupon.
                        if (response.body().status == false) {
                            coupon_code = "";
                            toast(response.body().msg);
                            coupondialog.setCoupinUsed(lastcode);
                        } else {
                            // A coupon_pmt of 0 means no discount was applied, so the row shows
                            // the not-used text.
                            if (response.body().data.getCoupon_pmt() == 0) {
                                goodsCoupon.setText("未使用");
                            } else {
                                goodsCoupon.setText("已使用");
                            }
                        }

                        // Example: lines with nums 2 and 1 give certnums 3, which becomes the
                        // dialog's maximum coupon count.
                        if (response.body().data.getList() != null) {
                            for (int i = 0; i < response.body().data.getList().size(); i++) {
                                certnums = response.body().data.getList().get(i).getNums() + certnums;
                            }
                        }
                        coupondialog.setMax(certnums);

                        adapter.setNewData(response.body().data.getList());
                        // Points orders show only the seed amount, and the money total and goods
                        // price are blanked.
                        if (isPoint) {
                            if (!"0.00".equals(response.body().data.getGoods_amount()) && !"0".equals(response.body().data.getGoods_amount())) {
                                response.body().data.getGoods_amount();
                            }
                            double point = Double.parseDouble(response.body().data.getCost_freight());

                            zhong.setText("" + response.body().data.getZhong());
                            totleamount.setText("");
                            goodsPrice.setText("");
                            totlezhong.setText("" + response.body().data.getZhong());
                            totlezhong.setVisibility(View.VISIBLE);
                            zhong.setVisibility(View.VISIBLE);
                        } else {
                            // For cash orders with no seeds, only the money totals show. With
                            // seeds, each price gains a trailing "+" and the seed count appears
                            // beside it, for example ¥12.00+ with 30.
                            if (response.body().data.getZhong() == 0) {
                                goodsPrice.setText("¥" + response.body().data.getGoods_amount());
                                totleamount.setText("¥" + response.body().data.getAmount());
                                totlezhong.setVisibility(View.GONE);
                            } else {
                                totlezhong.setVisibility(View.VISIBLE);
                                zhong.setVisibility(View.VISIBLE);
                                zhong.setText("" + response.body().data.getZhong());
                                goodsPrice.setText("¥" + response.body().data.getGoods_amount() + "+");
                                totleamount.setText("¥" + response.body().data.getAmount() + "+");
                                totlezhong.setText("" + response.body().data.getZhong());
                            }

                        }
                        // Freight is shown for every order type.
                        goodsFreight.setText("¥" + response.body().data.getCost_freight());
                        // zhongzi must be set before getUserInfo runs, because that callback uses
                        // it to decide whether to show the seed line.
                        zhongzi = response.body().data.getZhong();
                        orderMoney = response.body().data.getAmount();
                        getUserInfo();
                    }
                });
    }

    /**
     * Loads the user's default shipping address. Without one, the add-address row shows and areaId
     * is 0. With one, the address fields and ids are filled. Either way getData follows, and this
     * is how the first cart request is made.
     */
    private void getDefultShip() {
        OkGo.<JddResponse<OrderAddressEntity>>post("https://shop.example/api").params("method", "user.getuserdefaultship").params("token", getToken()).execute(new JsonCallback<JddResponse<OrderAddressEntity>>(me, 1) {

            @Override
            public void onSuccess(Response<JddResponse<OrderAddressEntity>> response) {
                if (response.body().data == null) {
                    addShip.setVisibility(View.VISIBLE);
                    ship.setVisibility(View.GONE);
                    areaId = 0;
                } else {
                    addShip.setVisibility(View.GONE);
                    ship.setVisibility(View.VISIBLE);
                    name = response.body().data.getName();
                    mobile = response.body().data.getMobile();
                    // The display address joins the area name and the street with no separator.
                    address = response.body().data.getArea_name() + response.body().data.getAddress();
                    areaId = response.body().data.getArea_id();
                    consigneeName.setText(name);
                    consigneePhone.setText(mobile);
                    consigneeAddress.setText(address);
                    // The address record id is kept separately from its area id, because
                    // order.create sends the record id as uship_id and the area id as area_id.
                    createareaId = response.body().data.getId();
                    orderAddressEntity = response.body().data;
                    Log.e("888888888888", "onSuccess: " + createareaId);
                }
                getData();
            }
        });

    }

    /**
     * Loads the default pickup store, and the request carries no token. With no store, a
     * placeholder name shows and areaId resets to 0. Otherwise the store is kept for the ziti
     * handler and for submission. This method does not re-price the cart itself.
     */
    private void getDefultStore() {
        OkGo.<JddResponse<DefultStoreEntity>>post("https://shop.example/api").params("method", "store.getdefaultstore").execute(new JsonCallback<JddResponse<DefultStoreEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<DefultStoreEntity>> response) {
                if (response.body().data == null) {
                    zTname.setText("暂无门店");
                    zTaddress.setVisibility(View.GONE);
                    areaId = 0;
                } else {
                    zTname.setVisibility(View.VISIBLE);
                    zTaddress.setVisibility(View.VISIBLE);
                    zTname.setText(response.body().data.getStore_name());
                    zTaddress.setText(response.body().data.getAll_address());
                    defultStoreEntity = response.body().data;
                }

            }
        });
    }

    /**
     * Validates the chosen fulfilment mode and submits order.create. On success it navigates by
     * order type and pay status, then closes the screen. On a false status it shows the server
     * message and stays.
     */
    private void creatOrder() {
        String memo = edittext.getText().toString();
        isNull(edpoint.getText().toString());
        // The seed amount to spend is read from edpoint, which getUserInfo or the pickup handler
        // prefills. It is sent as zhong.
        String zhong = edpoint.getText().toString();
        String receip_name = editname.getText().toString();
        String receip_phone = editmobile.getText().toString();
        // A plain map lets the conditional fields below be added before a single params(map) call.
        Map<String, String> map = new HashMap<>();
        map.put("method", "order.create");
        map.put("cart_ids", ids);
        map.put("coupon_code", coupon_code);
        map.put("momo", memo);
        map.put("zhong", zhong);
        map.put("receipt_type", "" + receipt_type);
        map.put("token", getToken());
        map.put("uship_id", "" + createareaId);
        map.put("source", "2");
        map.put("order_type", "" + order_type);
        map.put("tax_code", tax_code);
        map.put("tax_name", tax_name);
        map.put("tax_type", "" + tax_type);
        // Pickup needs a name, a phone of exactly 11 characters and a store. For example, a
        // 10-digit phone stops here with a toast and no request is sent.
        if (receipt_type == 2) {
            if (isNull(receip_name)) {
                toast("请输入收货人名字");
                return;
            } else if (receip_phone.length() != 11) {
                toast("请输入正确的手机号");
                return;
            } else if (defultStoreEntity == null) {
                toast("请选择自提门店");
                return;
            } else {
                map.put("store_id", "" + defultStoreEntity.getId());
                map.put("lading_name", receip_name);
                map.put("lading_mobile", receip_phone);
            }
        } else {
            // Delivery needs a non-zero areaId, so area_id is added only when an address has been
            // chosen.
            if (areaId == 0) {
                toast("请选择收货地址");
                return;
            } else {
                map.put("area_id", areaId + "");
            }
        }
        // Group orders add the team log id as JSON under params, along with the chosen pay_code.
        // Other orders send neither.
        if (groupid != 0) {
            GroupParamsEntity groupParamsEntity = new GroupParamsEntity();
            groupParamsEntity.setGroup_team_goods_log_id(group_team_goods_log_id);
            map.put("params", JSON.toJSONString(groupParamsEntity));
            map.put("pay_code", paycode);
        }

        // The wait dialog is dismissed at the top of onSuccess, before the status is checked.
        WaitDialog.show(me, "");
        OkGo.<JddResponse<CreateOrderEntity>>post("https://shop.example/api").params(map).execute(new JsonCallback<JddResponse<CreateOrderEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<CreateOrderEntity>> response) {
                WaitDialog.dismiss();
                if (response.body().status) {
                    // order_type 2 goes to payment unless pay_status is already 2. order_type 8
                    // goes straight to the result screen with the seed amount. Other types go to
                    // the result screen when paid and to payment otherwise.
                    if (order_type == 2) {
                        if (response.body().data.getPay_status() != 2) {
                            jump(OrderPayActivity.class, new JumpParameter().put("price", "" + response.body().data.getMoney()).put("orderId", response.body().data.getOrder_id()).put("groupid", "" + groupid).put("order_type", order_type));
                        } else {
                            jump(ResultActivity.class, new JumpParameter().put("price", response.body().data.getMoney()).put("type", 1).put("point", true));
                        }
                    } else if (order_type == 8) {
                        jump(ResultActivity.class, new JumpParameter().put("price", response.body().data.getZhong()).put("type", 3).put("point", true));
                    } else {
                        if (response.body().data.getPay_status() == 2) {
                            jump(ResultActivity.class, new JumpParameter().put("price", response.body().data.getMoney()).put("type", 1).put("point", true));
                        } else {
                            jump(OrderPayActivity.class, new JumpParameter().put("price", "" + response.body().data.getMoney()).put("orderId", response.body().data.getOrder_id()).put("groupid", "" + groupid).put("goodsID", goodsId));
                        }
                    }
                    // The screen finishes only on success, so a refused order leaves the form
                    // filled in.
                    finish();
                } else {
                    toast(response.body().msg);
                }
            }
        });
    }

    /**
     * Fetches the user's balances after each cart load. Group orders show the points row, plus the
     * balance row when open_balance is 1. Other orders show the available seeds and prefill
     * edpoint with the cart's seed amount when it is above 0. On a false status nothing changes.
     */
    private void getUserInfo() {
        OkGo.<JddResponse<UserInfoEntity>>post("https://shop.example/api").params("method", "user.info").params("token", getToken()).execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {

            @Override
            public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                if (response.body().status) {
                    userInfoEntity = response.body().data;
                    if (groupid != 0) {
                        if (userInfoEntity.getOpen_balance() == 1) {
                            balancePay.setVisibility(View.VISIBLE);
                        }
                        integralPay.setVisibility(View.VISIBLE);
                        canUsebalance.setText("" + response.body().data.getBalance());
                        canUseIntegral.setText("" + response.body().data.getPoint());
                    } else {
                        pointBalance.setText("当前可用种子:" + response.body().data.getZhong());
                        if (zhongzi > 0) {
                            pointLine.setVisibility(View.VISIBLE);
                            edpoint.setVisibility(View.VISIBLE);
                            // Example: a zhongzi of 30.0 prints as 30.0, and creatOrder later
                            // sends that text as zhong.
                            edpoint.setText("" + zhongzi);
                        } else {
                            pointLine.setVisibility(View.GONE);
                        }
                    }
                }

            }
        });
    }

    /**
     * Reads the shop configuration with a plain GET and shows the store switch only when
     * store_switch is 1. The body is parsed with Gson directly rather than through the
     * JsonCallback wrapper.
     */
    private void getDefultSetting() {
        OkGo.<String>get("https://shop.example/api/common/jshopconf").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                SettingEntity settingEntity = new Gson().fromJson(response.body(), SettingEntity.class);
                if (settingEntity.getStore_switch() == 1) {
                    storeSwitch.setVisibility(View.VISIBLE);
                } else {
                    storeSwitch.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Requests one page of the user's coupons with status 1, 10 per page. isMore stays true while
     * the total count is larger than the coupons covered so far. For example, a count of 25 on
     * page 2 gives 25 > 20, so more remain, while on page 3, 25 > 30 is false.
     */
    private void getCouponList() {
        OkGo.<JddResponse<CouponEntity>>post("https://shop.example/api").params("method", "coup.get_list")
                .params("limit", "10")
                .params("token", getToken())
                .params("status", "1")
                .params("page", page)
                .execute(new JsonCallback<JddResponse<CouponEntity>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<CouponEntity>> response) {
                        isFirst = false;
                        boolean isMore = false;
                        if (response.body().count > page * 10) {
                            isMore = true;
                        }
                        if (response.body().data.getData() != null) {
                            coupondialog.setData(response.body().data.getData(), isMore);
                        }

                    }
                });
    }

    @OnClick({R.id.addShip, R.id.btn, R.id.ship, R.id.checkLine, R.id.invoiceLine, R.id.integralPay, R.id.balancePay, R.id.zitiAddressLine, R.id.coupon, R.id.ziti, R.id.kuaidi, R.id.chongzhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two payment rows act like radio buttons: checking one unchecks the other and
            // sets paycode.
            case R.id.integralPay:
                integralcheck.setChecked(true);
                balancecheck.setChecked(false);
                paycode = "points";
                break;
            case R.id.balancePay:
                balancecheck.setChecked(true);
                integralcheck.setChecked(false);
                paycode = "balancepay";
                break;
            case R.id.coupon:
                coupondialog.show();
                break;
            case R.id.btn:
                // Type 2 orders ask for confirmation first, naming the payment source and the
                // shown total. The dialog's OK button then calls creatOrder.
                if (order_type == 2) {
                    setDialog("确认使用" + ("points".equals(paycode) ? "佣金" : "余额") + "支付" + totleamount.getText() + "吗？");
                } else {
                    creatOrder();
                }
                break;
            case R.id.checkLine:
                break;
            // The invoice, address and store pickers all use request code 10, and onActivityResult
            // tells them apart by result code.
            case R.id.invoiceLine:
                Intent intent = new Intent(me, InvoiceActivity.class);
                intent.putExtra("name", tax_name);
                intent.putExtra("nums", tax_code);
                intent.putExtra("taxtype", tax_type);
                startActivityForResult(intent, 10);
                break;
            case R.id.chongzhi:
                jump(RechargeActivity.class);
                break;
            case R.id.ship:
            case R.id.addShip:
                Intent intent1 = new Intent(me, AddressMangerActivity.class);
                intent1.putExtra("isSelectAddress", true);
                startActivityForResult(intent1, 10);
                break;
            // Switches to store pickup. It sets receipt_type to 2, shows the pickup inputs and
            // hides the address row. If a pickup store is held, it supplies createareaId and
            // areaId.
            case R.id.ziti:
                receipt_type = 2;
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                zitiAddressLine.setVisibility(View.VISIBLE);
                zitiInput.setVisibility(View.VISIBLE);
                kuaidiLine.setVisibility(View.GONE);
                if (defultStoreEntity != null) {
                    zTname.setText(defultStoreEntity.getStore_name());
                    zTaddress.setText(defultStoreEntity.getAddress());
                    createareaId = defultStoreEntity.getId();
                    areaId = defultStoreEntity.getArea_id();
                }
                if (check.isChecked() && userInfoEntity != null && certEntity != null) {   //用户与购物车数据到后再填
                    edpoint.setVisibility(View.VISIBLE);
                    pointUsed = true;
                    // The prefill is capped. If the user's points cover the cart amount, the goods
                    // amount is filled in; otherwise all available points are. For example, 50
                    // points against an amount of 80 fills 50.
                    if (userInfoEntity.getPoint() >= Double.parseDouble(certEntity.getAmount())) {
                        edpoint.setText("" + certEntity.getGoods_amount());
                    } else {
                        edpoint.setText("" + userInfoEntity.getPoint());
                    }
                }
                // Re-requests the cart with receipt_type 2 and the store's area.
                getData();
                break;
            // Switches back to delivery. The held delivery address is restored into the fields and
            // ids, then the cart is re-priced with receipt_type 1.
            case R.id.kuaidi:
                receipt_type = 1;
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                zitiAddressLine.setVisibility(View.GONE);
                zitiInput.setVisibility(View.GONE);
                kuaidiLine.setVisibility(View.VISIBLE);
                if (orderAddressEntity != null) {
                    consigneeName.setText(orderAddressEntity.getName());
                    consigneePhone.setText(orderAddressEntity.getMobile());
                    consigneeAddress.setText(orderAddressEntity.getAddress());
                    areaId = orderAddressEntity.getArea_id();
                    createareaId = orderAddressEntity.getId();
                    ship.setVisibility(View.VISIBLE);
                    addShip.setVisibility(View.GONE);
                }
                getData();
                break;
            // Opens the store picker. Its choice comes back under result code 30.
            case R.id.zitiAddressLine:
                startActivityForResult(new Intent(me, SelectStoteActivity.class), 10);
                break;
        }
    }

    /**
     * Shows a centered confirm dialog. OK submits the order and then dismisses the dialog; cancel
     * only dismisses it.
     */
    private void setDialog(String content) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_confirm2) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView content1 = v.findViewById(R.id.content);
                content1.setText(content);
                TextView ok = v.findViewById(R.id.ok);
                TextView cancle = v.findViewById(R.id.cancle);
                ok.setOnClickListener(v12 -> {
                    creatOrder();
                    dialog.dismiss();
                });
                cancle.setOnClickListener(v1 -> {
                    dialog.dismiss();
                });
            }
        }).setAlign(CustomDialog.ALIGN.CENTER)
                .setMaskColor(getResources().getColor(R.color.black30));
    }

    /**
     * All pickers share request code 10, and the result code decides which one answered: 10 is an
     * address, 20 a coupon code, 30 a pickup store and 50 an invoice. Address and coupon results
     * re-price the cart, while store and invoice results only update fields and text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                // Each branch reads extras from data, so the picker must finish with a result
                // intent.
                switch (resultCode) {
                    case 10:
                        orderAddressEntity = (OrderAddressEntity) data.getSerializableExtra("address");
                        consigneeName.setText(orderAddressEntity.getName());
                        consigneePhone.setText(orderAddressEntity.getMobile());
                        consigneeAddress.setText(orderAddressEntity.getAddress());
                        areaId = orderAddressEntity.getArea_id();
                        createareaId = orderAddressEntity.getId();
                        ship.setVisibility(View.VISIBLE);
                        addShip.setVisibility(View.GONE);
                        getData();
                        break;
                    case 20:
                        coupon_code = data.getStringExtra("card");
                        getData();
                        break;
                    case 30:
                        defultStoreEntity = (DefultStoreEntity) data.getSerializableExtra("datas");
                        zTname.setText(defultStoreEntity.getStore_name());
                        zTaddress.setText(defultStoreEntity.getAll_address());
                        createareaId = defultStoreEntity.getId();
                        // The store's id and area replace the address values, so a later
                        // submission uses this store.
                        areaId = defultStoreEntity.getArea_id();
                        break;
                    case 50:
                        tax_code = data.getStringExtra("nums");
                        tax_name = data.getStringExtra("name");
                        tax_type = data.getIntExtra("taxtype", 1);
                        invoice.setText(tax_name);
                        break;
                }


                break;

        }
    }


}
