/*
 * Sends a WeChat Open SDK pay request built from server-issued order fields. getInstance lazily
 * creates one shared object that holds the application context. toWxPay registers the given app id
 * and hands a filled PayReq to the WeChat client. The outcome arrives later through WeChat's own
 * callback, not as a return value.
 */
package com.velrenia.fnyx.payment.wxpay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信 APP 支付：用服务器下单返回的参数调起微信，结果由微信回调页发出。
 */
public class TeaWXPayment {
    private static TeaWXPayment instance;
    /**
     * 支付来源，回调页据此发出对应的结果（1 为订单支付）
     */
    public static int type;
    private final Context context;

    private TeaWXPayment(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived singleton does
        // not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public static TeaWXPayment getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used; later calls return the same instance and
            // ignore their argument.
            instance = new TeaWXPayment(context);
        }
        return instance;
    }

    public void toWxPay(String appId, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign) {
        // A new API object is created and registered on every call, for whatever appId is passed
        // in.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        api.sendReq(req);
    }
}
