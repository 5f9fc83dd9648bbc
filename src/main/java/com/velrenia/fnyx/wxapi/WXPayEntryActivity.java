/*
 * Receives the WeChat SDK's callback for this app, turns a successful response into an EventBus
 * MsgEvent, and then closes itself. onCreate builds the API handle and gives it the launching
 * intent. onNewIntent reuses that handle, so it depends on onCreate having run first.
 */
package com.velrenia.fnyx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velrenia.fnyx.event.MsgEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页：APP 支付成功发 MsgEvent(200)，小程序支付完返回 App 的答复发 MsgEvent(800)，
 * 都由 OrderPayActivity 接收后进入支付结果页；失败、取消只关闭本页
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // handleIntent returns false when the intent is not a WeChat callback; no response will
        // arrive, so the page closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent now being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                EventBus.getDefault().post(new MsgEvent(200));
            } else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                EventBus.getDefault().post(new MsgEvent(800));
            }
        }
        // Runs after any posting. Responses of other types post nothing and only close the page.
        finish();
    }
}
