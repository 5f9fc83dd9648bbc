/*
 * Shows the payment methods for an order or a top-up, lets the user pick one, and sends the
 * payment request for that method. initData reads the jump parameters and setEvent loads the
 * method list; tapping a row sets payType, and the button runs pay(). The follow-up depends on the
 * chosen code: an external cashier, an Alipay deep link, WeChat app pay or a mini program, or a
 * bank-card bottom sheet. Successful requests store payment_id, which goWx and the resume-time
 * status check read later. Completion is picked up from onResume polling, a deep link in
 * onNewIntent, an EventBus MsgEvent, or onActivityResult.
 */
package com.velrenia.fnyx.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pay.paytypelibrary.OrderInfo;
import com.pay.paytypelibrary.PayUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.BankPayResultEntity;
import com.velrenia.fnyx.entity.HuiJuEntity;
import com.velrenia.fnyx.entity.OtherBankListEneity;
import com.velrenia.fnyx.entity.PaytypeEntity;
import com.velrenia.fnyx.entity.RechargeMoneyEntity;
import com.velrenia.fnyx.entity.SandPayEntity;
import com.velrenia.fnyx.entity.SxyResultEntity;
import com.velrenia.fnyx.entity.WxPayTypeEntity;
import com.velrenia.fnyx.event.MsgEvent;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.network.JsonCallback2;
import com.velrenia.fnyx.payment.wxpay.TeaWXPayment;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.BankPayAdapter;
import com.velrenia.fnyx.ui.adapter.PayTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binds the activity layout through the base framework and sets a dark status bar theme over a
 * white navigation bar.
 */
@Layout(R.layout.activity_order_pay)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(b = 255, g = 255, r = 255)
public class OrderPayActivity extends BActivity {

    /**
     * Code of the selected payment method; it stays null until a row is tapped, and until then the
     * pay button does nothing.
     */
    private String payType;
    /**
     * Read from the jump parameter with a default of 1; a value of 2 makes getData drop the
     * balancepay and pointpay methods.
     */
    private int order_type;
    private String orderId;
    private String price;
    private String groupid;
    /**
     * Top-up amount; initData overwrites this initial empty string with whatever the jump
     * parameter holds.
     */
    private String chongzhi ="";
    private int goodsId;

    private String lijianMoney;
    private String shifuMoney;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.orderNums)
    TextView orderNums;
    @BindView(R.id.orderTypeTv)
    TextView orderTypeTv;
    @BindView(R.id.orderprice)
    TextView orderprice;
    @BindView(R.id.lijian)
    TextView lijian;
    @BindView(R.id.shifu)
    TextView shifu;
    @BindView(R.id.rechageLine)
    LinearLayout rechageLine;

    /**
     * When this is 2, the method list is requested with is_recharge=1, and every pay request sends
     * the top-up money fields with ids "10001" instead of orderId.
     */
    private int payment_type;
    private List<PaytypeEntity> list=new ArrayList<>();
    /**
     * Set from the response of each successful pay request; goWx puts it in the mini program path
     * and getOrderStatus polls with it.
     */
    private String payment_id;
    PayTypeAdapter adapter;

    /**
     * Request code that onActivityResult matches to show the pay_result message dialog.
     */
    public static final int UNION_CODE = 10;
    private String paymentID="";
    /**
     * Shared by the card-list request, which fills it, and the bottom sheet, which displays it;
     * selecting a row updates cardid and mobile.
     */
    private BankPayAdapter bankPayAdapter;
    private String mobile;
    private String ids;
    private String goodsid;
    /**
     * Id of the selected bank card as a string; getPayCode refuses to send a request while it is
     * empty.
     */
    private String cardid;

    @Override
    public void initView() {
        // Registers the activity so onEventMainThread receives MsgEvent; onDestroy unregisters it,
        // so the two calls must stay paired.
        EventBus.getDefault().register(me);
        // Starts with no data; getData fills it with setNewData once the method list arrives.
        adapter = new PayTypeAdapter(R.layout.item_paytype, null);
        LinearLayoutManager manager = new LinearLayoutManager(me);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every entry is cleared and then the tapped one is checked, so
                // with three methods and a tap on position 1, only entry 1 ends up checked and
                // payType takes its code.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(false);
                }
                list.get(position).setCheck(true);
                payType = list.get(position).getCode();
                adapter.notifyDataSetChanged();
            }
        });

       // Only created here; it is attached to a RecyclerView when setBankCardDialog builds the
       // bottom sheet.
       bankPayAdapter= new BankPayAdapter(R.layout.item_bankaddcard);
        bankPayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < bankPayAdapter.getData().size(); i++) {
                    bankPayAdapter.getData().get(i).setSelect(false);
                }
                bankPayAdapter.getData().get(position).setSelect(true);
                bankPayAdapter.notifyDataSetChanged();
                // The card id is turned into a string by appending it to "", and the mobile number
                // is taken from the same row, so both always come from one card.
                cardid= bankPayAdapter.getData().get(position).getId()+"";
                mobile=""+bankPayAdapter.getData().get(position).getMobile();

            }
        });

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
    public void initData(JumpParameter jumpParameter) {
        // order_type defaults to 1 when absent, and payment_type (read below) also defaults to 1.
        order_type = jumpParameter.getInt("order_type", 1);
        orderId = jumpParameter.getString("orderId");
        price = jumpParameter.getString("price");
        groupid = jumpParameter.getString("groupid");
        goodsId = jumpParameter.getInt("goodsID");
        lijianMoney = jumpParameter.getString("lijian");
        shifuMoney = jumpParameter.getString("shifu");
        chongzhi = jumpParameter.getString("chongzhi");
        orderNums.setText(orderId);
        // With no price passed, the screen is treated as a top-up: the top-up amount is shown as
        // the price. The discount line appears unless lijian equals "0"; a null lijian also shows
        // it, because "0".equals(null) is false.
        if (isNull(price)){
            price = chongzhi;
            orderTypeTv.setText("充值订单");
            if (!"0".equals(lijianMoney)){
                rechageLine.setVisibility(View.VISIBLE);
                shifu.setText(""+shifuMoney);
                lijian.setText("立减￥"+lijianMoney+"实付￥");
            }
        }
        // The price shown here is also the value later passed to ResultActivity and the bank-card
        // screens.
        orderprice.setText("￥"+getPoint(getDouble(price)));
        payment_type = jumpParameter.getInt("payment_type", 1);
    }

    @Override
    public void setEvent() {
        // The method list is fetched once, after initView and initData have set up the adapter and
        // read payment_type.
        getData();
    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        // Taps before a method is chosen are ignored silently.
        if (isNull(payType)) {
            return;
        }
        pay();
    }

    //请求支付类型
    private void getData() {
        Map<String, String> map = new HashMap<>();
        // Only top-ups add the is_recharge flag; other requests send just method, order_type and
        // token.
        if (payment_type==2){
            map.put("is_recharge","1");
        }
        OkGo.<JddResponse<List<PaytypeEntity>>>post("https://api.shop.example/api")
                .params("method", "payments.getlist")
                .params("order_type", order_type)
                .params("token", getToken())
                .params(map)
                .execute(new JsonCallback<JddResponse<List<PaytypeEntity>>>(OrderPayActivity.this, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<PaytypeEntity>>> response) {
                        list = response.body().data;
                        // Removes balancepay and pointpay in place, stepping i back after each
                        // removal so the next element is not skipped. For [balancepay, wechatpay,
                        // pointpay], index 0 is removed, i returns to 0 and keeps wechatpay, then
                        // pointpay at index 1 is removed.
                        if (payment_type==2||order_type==2){
                            for (int i = 0; i < list.size(); i++) {
                                String code = list.get(i).getCode();
                                if ("balancepay".equals(code) || "pointpay".equals(code)){
                                    list.remove(i);
                                    i--;
                                }
                            }
                        }
                        adapter.setNewData(list);
                    }
                });
    }

    //支付请求
    private void pay() {
        // Every request callback below dismisses this dialog. The hjfastpay branch relies on
        // getThreeCard's callback to dismiss it.
        WaitDialog.show("");
        Map<String, String> map = new HashMap<>();
        // llwxpay creates a payment record through user.createPayment; every other code goes
        // through user.pay.
        if ("llwxpay".equals(payType)) {
            map.put("method", "user.createPayment");
        } else {
            map.put("method", "user.pay");
        }

        map.put("payment_code", payType);
        map.put("payment_type", payment_type + "");
        map.put("token", getToken());

        // The params field carries a JSON-serialized RechargeMoneyEntity. A top-up sends money,
        // the discount and an empty return URL under ids "10001"; an order sends only the APP
        // trade type under its orderId.
        if(payment_type==2){
            RechargeMoneyEntity entity = new RechargeMoneyEntity();
            entity.setMoney(chongzhi);
            entity.setReturn_url("");
            entity.setTrade_type("APP");
            entity.setRandom_money(lijianMoney+"");
            map.put("params", JSON.toJSONString(entity));
            map.put("ids", "10001");
        }else{
            RechargeMoneyEntity entity = new RechargeMoneyEntity();
            entity.setTrade_type("APP");
            map.put("params", JSON.toJSONString(entity));
            map.put("ids", orderId);
        }

        // Dispatch by payment code; cases without a break share the next case's request and
        // handling.
        switch (payType) {
            // Falls through into shanwx, so both codes use the same cashier flow.
            case "shanali":
                //杉德-支付宝
            case "shanwx":
                //杉德-微信支付
                OkGo.<JddResponse<SandPayEntity>>post("https://api.shop.example/api")
                        .params(map)
                        .execute(new JsonCallback2<JddResponse<SandPayEntity>>(OrderPayActivity.this, 1) {
                            @Override
                            public void onSuccess(Response<JddResponse<SandPayEntity>> response) {
                                WaitDialog.dismiss();
                                if (response.body().status) {
                                    payment_id = response.body().data.getPayment_id();
                                    // The nested data object is re-serialized to a JSON string
                                    // because the cashier call takes the order as JSON text.
                                    String orderJson = JSON.toJSONString(response.body().data.getData());
                                    //调起收银台
                                    PayUtil.CashierPay(OrderPayActivity.this, orderJson);
                                } else {
                                    toastS(response.body().msg);
                                }

                            }
                        });
                break;
            // Falls through into llalipay; both open the returned gateway URL through goAli.
            case "hjalipay":
                //汇聚-支付宝
            case "llalipay":
                //支付宝
                OkGo.<JddResponse<SandPayEntity>>post("https://api.shop.example/api")
                        .params(map)
                        .execute(new JsonCallback2<JddResponse<SandPayEntity>>(OrderPayActivity.this, 1) {
                            @Override
                            public void onSuccess(Response<JddResponse<SandPayEntity>> response) {
                                WaitDialog.dismiss();
                                if (response.body().status) {
                                    payment_id = response.body().data.getPayment_id();
                                    goAli(response.body().data.getGateway_url());
                                } else {
                                    toastS(response.body().msg);
                                }
                            }
                        });
                break;
            // No request is sent from this branch. The saved cards are loaded and the bottom sheet
            // opened, and the payment is sent later by getPayCode or by BankOtherActivity.
            case "hjfastpay":

                //汇聚-快捷支付
                getThreeCard();
                break;
            case "llwxpay":
                //微信小程序支付
                OkGo.<JddResponse<SandPayEntity>>post("https://api.shop.example/api")
                        .params(map)
                        .execute(new JsonCallback2<JddResponse<SandPayEntity>>(me, 1) {
                            @Override
                            public void onSuccess(Response<JddResponse<SandPayEntity>> response) {
                                WaitDialog.dismiss();
                                if (response.body().status) {
                                    payment_id = response.body().data.getPayment_id();
                                    if ("llwxpay".equals(payType)) {
                                        goWx(response.body().data.getLl_wx_source_id());
                                    }
                                } else {
                                    toastS(response.body().msg);
                                }
                            }
                        });
                break;
            case "hjwxpay":
                //汇聚-微信
                OkGo.<JddResponse<HuiJuEntity>>post("https://api.shop.example/api")
                        .params(map)
                        .execute(new JsonCallback2<JddResponse<HuiJuEntity>>(OrderPayActivity.this, 1) {
                            @Override
                            public void onSuccess(Response<JddResponse<HuiJuEntity>> response) {
                                WaitDialog.dismiss();
                                if (response.body().status) {
                                    // payment_id is copied to the field before it is cleared on
                                    // the entity. The JSON handed to the mini program therefore
                                    // carries an empty payment_id, while the field keeps the real
                                    // one for status polling.
                                    payment_id = response.body().data.getPayment_id();
                                    HuiJuEntity data = response.body().data;
                                    data.setPayment_id("");
                                    goHuijuWx(JSON.toJSONString(data), data.getOriginal_id());
                                } else {
                                    toastS(response.body().msg);
                                }

                            }
                        });
                break;
            // Covers wechatpay and every code not listed above. For any code other than wechatpay,
            // a successful response is treated as the payment being complete.
            default:
                OkGo.<JddResponse<WxPayTypeEntity>>post("https://api.shop.example/api")
                        .params(map)
                        .execute(new JsonCallback2<JddResponse<WxPayTypeEntity>>(me, 1) {
                            @Override
                            public void onSuccess(Response<JddResponse<WxPayTypeEntity>> response) {
                                WaitDialog.dismiss();
                                if (response.body().status) {
                                    if (payType.equals("wechatpay")){
                                        payment_id =response.body().data.getPayment_id();
                                        //微信APP支付
                                        WxPayTypeEntity data = response.body().data;
                                        TeaWXPayment instance = TeaWXPayment.getInstance(me);
                                        TeaWXPayment.type=1;
                                        // Hands the prepay fields from the response to the WeChat
                                        // app-pay helper; its outcome arrives later as a MsgEvent
                                        // or is found by the resume-time status check.
                                        instance.toWxPay("YOUR_WX_APP_ID", data.getPartnerid(), data.getPrepayid(),
                                                data.getPackageX(), data.getNoncestr(), data.getTimestamp(), data.getSign());
                                    }else{
                                        // Opens the result page, closes any open RechargeActivity
                                        // and finishes this screen, so back navigation does not
                                        // return to the payment flow.
                                        jump(ResultActivity.class, new JumpParameter().put("price", price).put("type", 1).put("point", false).put("payment_type", payment_type));
                                        AppManager.getInstance().killActivity(RechargeActivity.class);
                                        finish();
                                    }

                                } else {
                                    toastS(response.body().msg);
                                }
                            }
                        });
                break;
        }
    }

    //支付宝跳转
    private void goAli(String url) {
        Intent intent = new Intent();
        // NEW_TASK is added so the Alipay app starts in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.intent.action.VIEW");
        // The gateway URL is encoded with Uri.encode so that its own ? and & characters stay
        // inside the qrcode value instead of splitting the outer query.
        Uri uri = Uri.parse("alipays://platformapi/startapp?"+"saId=10000007&"+"clientVersion=3.7.0.0718&"
                +"qrcode=" + Uri.encode(url));
        intent.setData(uri);
        startActivity(intent);
    }
    //跳转微信小程序支付
    private void goWx(String id) {
        IWXAPI api = WXAPIFactory.createWXAPI(me, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id; //拉起的小程序的username
        // Order id, payment id and token are concatenated into the page path without encoding, so
        // the mini program receives them as plain query parameters.
        req.path =  "pages/goods/payment/index?order_id="+orderId+"&payment_id="+payment_id+"&token="+getToken();    //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }
    //汇聚微信
    private void goHuijuWx(String rcResult, String id) {
        final String mOriginalId = id; // 原始ID
        IWXAPI api = WXAPIFactory.createWXAPI(me, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = mOriginalId; //拉起的小程序的username
        // The serialized HuiJuEntity JSON is appended raw as the rc_result query value.
        req.path = "pages/payIndex/payIndex?rc_result=" + rcResult;    //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from Alipay or WeChat. It checks the
        // payment_id stored by the last successful pay call and moves to the result page when
        // pay_status is 1.
        getOrderStatus();
    }

    private void getOrderStatus() {
        OkGo.<JddResponse<SxyResultEntity>>post("https://api.shop.example/api")
                .params("method", "user.order_status")
                .params("payment_id", payment_id)
                .execute(new JsonCallback2<JddResponse<SxyResultEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<SxyResultEntity>> response) {
                        if (response.body().status) {
                            if (response.body().data.getPay_status() == 1) {
                                jump(ResultActivity.class, new JumpParameter().put("price", price).put("type", 1).put("point", false).put("chongzhi",chongzhi).put("payment_type", payment_type));
                                finish();
                            }
                        }

                    }
                });

    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A deep link back into this activity counts as success only when its payCode query
        // parameter is "2"; other values and links without data are ignored.
        Uri data = intent.getData();
        if (data!=null){
            String payCode = data.getQueryParameter("payCode");
            if ("2".equals(payCode)){
                jump(ResultActivity.class, new JumpParameter().put("price", price).put("type", 1).put("point", false).put("chongzhi",chongzhi).put("payment_type", payment_type));
                finish();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgEvent msgEvent) {
        // Result 200 and result 800 both lead to the result page and close RechargeActivity. For
        // 800, any existing ResultActivity is killed first, so only the new one remains.
        int payResult = msgEvent.getPayResult();
        if (payResult == 200) {
            jump(ResultActivity.class, new JumpParameter().put("price", price).put("type", 1).put("point", false).put("chongzhi",chongzhi).put("payment_type", payment_type));
            AppManager.getInstance().killActivity(RechargeActivity.class);
            finish();
        }else if (payResult == 800){
            Log.e("000000", "onEventMainThread: 000000" );
            AppManager.getInstance().killActivity(ResultActivity.class);
            jump(ResultActivity.class, new JumpParameter().put("price", price).put("type", 1).put("point", false).put("chongzhi",chongzhi).put("payment_type", payment_type));
            AppManager.getInstance().killActivity(RechargeActivity.class);
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(me);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent is ignored even when resultCode is RESULT_OK.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case UNION_CODE:
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    String str = bundle.getString("pay_result");
                    // The message defaults to the error text. It changes only for a non-null
                    // pay_result of success, fail or cancel, compared without case, so "SUCCESS"
                    // maps to the success message and null keeps the error text.
                    String result = "支付异常";
                    if (str != null) {
                        if (str.equalsIgnoreCase("success")) {
                            result = "支付成功";
                        } else if (str.equalsIgnoreCase("fail")) {
                            result = "支付失败";
                        } else if (str.equalsIgnoreCase("cancel")) {
                            result = "用户取消支付";
                        } else {
                            result = "支付异常";
                        }
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(result);
                    // The dialog shows only the mapped message, with a single button that
                    // dismisses it.
                    builder.setInverseBackgroundForced(true);
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    break;
                case 100:
                    // Request code 100 carries an OrderInfo extra; the mini program is started
                    // only when that extra exists and has a non-empty token id.
                    OrderInfo orderInfo = (OrderInfo) data.getSerializableExtra("orderInfo");
                    if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getTokenId())) {
                        startWxpay(this, orderInfo);
                    }
                    break;
            }

        }
    }

    /**
     * desc: 通过微信小程序启动支付
     *
     * @param mContext
     * @param orderInfo
     */
    public static void startWxpay(Context mContext, OrderInfo orderInfo) {
        // Unlike goWx, the app id here comes from OrderInfo and is registered before the request
        // is sent.
        String WX_APP_ID = orderInfo.getWxAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, WX_APP_ID);
        api.registerApp(WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // 填小程序原始id
        req.userName = orderInfo.getGhOriId();
        // 拉起的小程序页面的可带参路径，不填默认拉起小程序首页
        req.path = orderInfo.getPathUrl() + "token_id=" + orderInfo.getTokenId();
        // 可选打开 开发版，体验版和正式版
        req.miniprogramType = Integer.parseInt(orderInfo.getMiniProgramType());
        api.sendReq(req);
    }



    //点击银行卡支付
    private void setBankCardDialog() {
        BottomDialog.build().setCustomView(new OnBindView<BottomDialog>(R.layout.dialog_bankpay) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                // Detaches the dialog's imgTab view from its parent when it is present, so only
                // the custom layout is displayed.
                if (dialog.getDialogImpl().imgTab != null) {
                    ViewGroup viewGroup = (ViewGroup) dialog.getDialogImpl().imgTab.getParent();
                    viewGroup.removeView(dialog.getDialogImpl().imgTab);
                }
                ImageView back = v.findViewById(R.id.back);
                ImageView arrow = v.findViewById(R.id.arrow);
                TextView button = v.findViewById(R.id.button);
                RecyclerView recycle = v.findViewById(R.id.recycle);
                ConstraintLayout parent = v.findViewById(R.id.parent);

                recycle.setLayoutManager(new LinearLayoutManager(me));
                // Reuses the shared card adapter, so the list and the selection made in
                // getThreeCard appear in the sheet.
                recycle.setAdapter(bankPayAdapter);

                back.setOnClickListener(v1 -> dialog.dismiss());
                // Tapping the sheet's parent view opens the add-card screen and closes the sheet.
                parent.setOnClickListener(v1 -> {
                    jump(AddotherBankCardActivity.class);
                    dialog.dismiss();
                });
                // Builds the same user.pay map as getPayCode but without a card id, and hands it
                // to BankOtherActivity along with the entity, mobile, price and payment_type so
                // that screen can collect the card details.
                arrow.setOnClickListener(v1 -> {
                    Map<String, String> bankMap = new HashMap<>();
                    RechargeMoneyEntity entity = new RechargeMoneyEntity();

                    if (payment_type==2){

                        entity.setMoney(chongzhi);
                        entity.setReturn_url("");
                        entity.setTrade_type("APP");
                        entity.setRandom_money(lijianMoney+"");
                        JSON.toJSONString(entity);
                        bankMap.put("ids", "10001");
                    }else{
                        entity.setTrade_type("APP");
                        bankMap.put("ids", orderId);
                    }
                    String paramsjson = JSON.toJSONString(entity);
                    bankMap.put("method", "user.pay");
                    bankMap.put("token", getToken());
                    bankMap.put("payment_code", payType);
                    bankMap.put("payment_type", payment_type + "");    //支付类型
                    bankMap.put("params", paramsjson);
                    // 跳转到银行卡填写信息页面
                    jump(BankOtherActivity.class,new JumpParameter().put("map",bankMap).put("mobile",mobile).put("data",entity).put("price",price).put("payment_type",payment_type));
                    dialog.dismiss();
                });

                // Paying with a saved card requires a selection. The sheet is dismissed only after
                // getPayCode has started its request.
                button.setOnClickListener(v1 -> {
                    if (isNull(cardid)) {
                        toast("请选择银行卡");
                        return;
                    }
                    getPayCode();
                    dialog.dismiss();
                });
            }
        }).setAllowInterceptTouch(false).setBackgroundColor(getColorS(R.color.white)).show();
    }

    private void getThreeCard() {
        // Loads the saved bank cards for the token and, on success, opens the card sheet with
        // them. When the request fails, the sheet is not shown.
        OkGo.<JddResponse<List<OtherBankListEneity>>>post("https://api.shop.example/api")
                .params("method", "user.getThreeBankcards")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<List<OtherBankListEneity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<OtherBankListEneity>>> response) {
                        WaitDialog.dismiss();
                        if (response.body().status) {
                            bankPayAdapter.setNewData(response.body().data);
                            // The first card is preselected, and cardid and mobile are filled from
                            // it. With an empty list, cardid keeps its previous value.
                            if (bankPayAdapter.getData().size() > 0) {
                                bankPayAdapter.getData().get(0).setSelect(true);
                                cardid= bankPayAdapter.getData().get(0).getId()+"";
                                mobile = "" + bankPayAdapter.getData().get(0).getMobile();
                            }
                            bankPayAdapter.notifyDataSetChanged();
                            setBankCardDialog();
                        }
                    }
                });
    }

    //传卡id
    private void getPayCode() {
        // Guard repeated here as well, because the method reads cardid directly.
        if (isNull(cardid)) {
            toast("请选择银行卡");
            return;
        }
        Map<String, String> bankMap = new HashMap<>();
        RechargeMoneyEntity entity = new RechargeMoneyEntity();
        if (payment_type==2){
            entity.setMoney(chongzhi);
            entity.setReturn_url("");
            // The card id travels inside the params JSON. A top-up also sends money and the
            // discount; an order sends only the card id under its orderId.
            entity.setCard_id(cardid);
            entity.setRandom_money(lijianMoney+"");
            bankMap.put("ids", "10001");
        }else{
            entity.setCard_id(cardid);
            bankMap.put("ids", orderId);
        }
        String paramsjson = JSON.toJSONString(entity);
        bankMap.put("method", "user.pay");
        bankMap.put("token", getToken());
        bankMap.put("payment_code", payType);
        bankMap.put("payment_type", payment_type + "");    //支付类型
        bankMap.put("params", paramsjson);
        WaitDialog.show("");
        OkGo.<JddResponse<BankPayResultEntity>>post("https://api.shop.example/api")
                .params(bankMap)
                .execute(new JsonCallback<JddResponse<BankPayResultEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<BankPayResultEntity>> response) {
                        WaitDialog.dismiss();
                        if (response.body().status) {
                            // On success, the next bank-pay step receives the payment_id from this
                            // response, not the field, along with the card's mobile, the price and
                            // payment_type.
                            jump(BankPayNextActivity.class,new JumpParameter().put("mobile",mobile).put("payment_id",response.body().data.getPayment_id()).put("price",price).put("payment_type",payment_type));
                        } else {
                            toast(response.body().msg);
                        }

                    }
                });

    }



    /**
     * Inflates the add-card footer; tapping its parent view opens the add-card screen.
     */
    private View getFootView() {
        View footview = LayoutInflater.from(me).inflate(R.layout.foot_addbank, null, false);
        ConstraintLayout parent = footview.findViewById(R.id.parent);
        parent.setOnClickListener(v -> {
            jump(AddotherBankCardActivity.class);
        });
        return footview;
    }
}
