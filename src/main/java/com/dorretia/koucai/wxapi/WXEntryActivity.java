/*
 * Receives WeChat's reply intent and lets the SDK dispatch it to onResp, which passes a login
 * reply on as a WeiXin event through the default EventBus. The activity finishes after every
 * reply, so it never stays on screen.
 */
package com.dorretia.koucai.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.dorretia.koucai.model.WeiXin;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页：把登录结果发给 LoginActivity
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // 1 表示登录
            EventBus.getDefault().post(new WeiXin(1, resp.errCode, ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
