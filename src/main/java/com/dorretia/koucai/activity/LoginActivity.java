/*
 * Runs WeChat login from a single button. The click sends an auth request, and WeChat's reply
 * arrives as a WeiXin event on EventBus. A type 1 event carries a code, which is exchanged for an
 * access token, then for the user's profile. The profile and the stored uid are then posted to the
 * app's own server. The server's UserData is saved and broadcast, and the activity finishes.
 * Network errors show a toast and finish. The activity receives events only between onCreate and
 * onDestroy.
 */
package com.dorretia.koucai.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.dorretia.koucai.MyApp;
import com.dorretia.koucai.R;
import com.dorretia.koucai.model.HostConfig;
import com.dorretia.koucai.model.StopEvent;
import com.dorretia.koucai.model.UserData;
import com.dorretia.koucai.model.UserDataCallback;
import com.dorretia.koucai.model.WeiXin;
import com.dorretia.koucai.model.WeiXinCallback;
import com.dorretia.koucai.model.WeiXinInfo;
import com.dorretia.koucai.model.WeiXinInfoCallback;
import com.dorretia.koucai.model.WeiXinToken;
import com.dorretia.koucai.utils.MMKVUtils;
import com.dorretia.koucai.utils.XToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends Activity implements View.OnClickListener {
    /**
     * Created and registered in onCreate; login() depends on that having happened.
     */
    private IWXAPI wxAPI;
    /**
     * Replaced in onCreate by the "mark" intent extra, which is null when the caller did not
     * supply it.
     */
    String mark="";

    private void onLoginSuccess(UserData userData)
    {
        // Stored first, so later calls to MyApp.getUid() send this uid to the server.
        MMKVUtils.put("uid",userData.getUid());

        EventBus.getDefault().post(userData);
        // Posted as a separate String event, and only when the launching intent had a mark.
        if(mark!=null)
            EventBus.getDefault().post(mark);
        finish();
    }

    /**
     * 获取access_token的URL（微信）
     *
     * @param code
     *            - 用户同意授权后获取到的code
     */
    public void getAccessToken(String code) {
        // The code is the one WeChat returned in a type 1 event.
        String getTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?"
                + "appid="
                + "YOUR_WECHAT_APP_ID"
                + "&secret="
                + "YOUR_WECHAT_APP_SECRET"
                + "&code="
                + code
                + "&grant_type=authorization_code";
        OkHttpUtils.get().url(getTokenUrl).build().execute(new WeiXinCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                XToastUtils.toast("登录失败2");
                LoginActivity.this.finish();
            }

            @Override
            public void onResponse(WeiXinToken response, int i) {
                if (response != null) {
                    // Only errcode 0 continues the chain. A non-zero code shows a toast but leaves
                    // the activity open, and a null response does nothing at all.
                    if (response.getErrcode() == 0) {
                        getWeiXinUserInfo(response);
                    } else {
                        XToastUtils.toast("登录失败3");
                    }

                }
            }
        });
    }

    /**
     * 获取微信的个人信息
     */
    public void getWeiXinUserInfo(WeiXinToken token) {
        // Uses the access token and openid from the previous step.
        String pathUrl = "https://api.weixin.qq.com/sns/userinfo?"
                + "access_token=" + token.getAccess_token()
                +"&openid=" + token.getOpenid();
        // Removes any double quotes the token or openid values carry, so they do not end up in the
        // query string.
        pathUrl=pathUrl.replaceAll("\"","");

        OkHttpUtils.get().url(pathUrl).build().execute(new WeiXinInfoCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        XToastUtils.toast("登录失败4");
                        LoginActivity.this.finish();
                    }

                    @Override
                    public void onResponse(WeiXinInfo response, int i) {
                        loginInDb(response);
                    }
                }
        );
    }

    public void login() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // Each request carries the current time in milliseconds, so no two requests share a state
        // value.
        req.state = String.valueOf(System.currentTimeMillis());
        this.wxAPI.sendReq(req);
    }

    public void loginInDb(WeiXinInfo weiXinInfo)
    {
        // The profile is logged before the null check, so a null result is logged too.
        LogUtils.e("111111_responseActi",weiXinInfo);


        // With no profile nothing is sent and the activity stays open.
        if(weiXinInfo==null)
            return;

        // The cast requires MyApp to be the application class; otherwise it throws
        // ClassCastException.
        MyApp myApplication = (MyApp)getApplicationContext();
        // For a first login, uid goes out as an empty string, because nothing is stored yet.
        OkHttpUtils.post().
                addParams("uid",myApplication.getUid()).
                addParams("name",weiXinInfo.getNickname()).
                addParams("weiXinHeaderImg",weiXinInfo.getHeadimgurl()).
                addParams("weiXin",weiXinInfo.getOpenid()).
                addParams("unionid",weiXinInfo.getUnionid()).
                url(new HostConfig().getDefaultHost() + "member/weiXinLogin").
                build().execute(new UserDataCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                XToastUtils.toast("登录失败5");
                LoginActivity.this.finish();
            }

            @Override
            public void onResponse(UserData response, int i) {
                // The server's UserData is trusted as returned; onLoginSuccess reads its uid
                // straight away.
                onLoginSuccess(response);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only btn_login has this listener, so every click starts a new auth request.
        this.login();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_login);
        // Registration comes before the StopEvent post and before any auth reply can arrive, so
        // WeiXin events reach onEventMainThread.
        EventBus.getDefault().register(this);
        this.wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // registerApp must run before sendReq, which is why both happen here rather than in
        // login().
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");
        SuperButton btn = this.findViewById(R.id.btn_login);
        btn.setOnClickListener(this);
        mark=getIntent().getStringExtra("mark");

        // Broadcast once per creation to whatever subscribers exist.
        EventBus.getDefault().post(new StopEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to a destroyed activity and drops EventBus's reference to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the toasts and the network calls started from here begin on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WeiXin event) {
        Log.i("wxlog", "收到eventbus请求 type:" + event.getType());
        // For example, type 1 with code "abc" calls getAccessToken("abc"). Types 2 and 3 only log,
        // and any other type is ignored.
        if (event.getType() == 1) {
            this.getAccessToken(event.getCode());
        } else if (event.getType() == 2) {
            switch (event.getErrCode()) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Log.i("111111wxlog", "微信分享取消.....");
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Log.i("11111wxlog", "微信分享被拒绝.....");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    Log.i("111111wxlog", "微信分享成功.....");
                    break;
            }
        }else if(event.getType()==3)
        {
            // An errCode other than 0 is dropped without logging.
            if(event.getErrCode()==0)
            {
                Log.i("11111wxlog", "微信支付成功.....");
            }
        }
    }
}
