/* Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi): WeChat sign-in is not rebuilt. sendReq of a
   SendAuth.Req answers as the WeChat app does: it starts <package>.wxapi.WXEntryActivity with an auth response
   (errCode 0, the request's state, code "<wechat user>.<nonce>", the user being System property wechat.user,
   default alice); handleIntent hands that response to the handler's onResp. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.UUID;

public class WXAPIFactory {
    private static final String KEY_TYPE = "_wxapi_command_type";
    private static final String KEY_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String KEY_CODE = "_wxapi_sendauth_resp_token";
    private static final String KEY_STATE = "_wxapi_sendauth_resp_state";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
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
                        .putExtra(KEY_TYPE, ConstantsAPI.COMMAND_SENDAUTH)
                        .putExtra(KEY_ERR_CODE, 0)
                        .putExtra(KEY_CODE, user + "." + UUID.randomUUID().toString().replace("-", ""))
                        .putExtra(KEY_STATE, ((SendAuth.Req) req).state);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || intent.getIntExtra(KEY_TYPE, 0) != ConstantsAPI.COMMAND_SENDAUTH) {
                    return false;
                }
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = intent.getIntExtra(KEY_ERR_CODE, 0);
                resp.code = intent.getStringExtra(KEY_CODE);
                resp.state = intent.getStringExtra(KEY_STATE);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
