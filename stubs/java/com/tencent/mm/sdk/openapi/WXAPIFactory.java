/* Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi): sendReq(SendAuth.Req) starts the app's
   wxapi.WXEntryActivity with code "<property wechat.user, default alice>.<nonce>"; handleIntent hands it to onResp. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.UUID;

public class WXAPIFactory {
    private static final String KEY_CODE = "_wxapi_sendauth_resp_token";

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                // Always true here, with appId and checkSignature ignored; the WeChat SDK checks
                // that WeChat is installed.
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof SendAuth.Req)) {
                    return false;
                }
                String user = System.getProperty("wechat.user", "alice");
                Intent intent = new Intent()
                        .setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(KEY_CODE, user + "." + UUID.randomUUID().toString().replace("-", ""));
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                // Only this stub's own extra is read, so onReq is never called, unlike the WeChat
                // SDK.
                if (intent == null || !intent.hasExtra(KEY_CODE)) {
                    return false;
                }
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.code = intent.getStringExtra(KEY_CODE);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
