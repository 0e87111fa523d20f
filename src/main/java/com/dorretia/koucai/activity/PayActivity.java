/*
 * Sells a Plus upgrade by letting the user pick one of three cards, fetching a payment order from
 * the server and handing it to the Alipay or WXPay SDK. The selected card sets the shared fields
 * upPlusMoney and upType, which both order requests send. A successful payment posts the string
 * "mark" on EventBus, and onEventMainThread then waits, refreshes the user data and closes the
 * screen. When no uid is stored, the pay buttons open LoginActivity with "payByAl" or "payByWx",
 * and getData resumes the matching payment when it is handed one of those marks. The activity is
 * registered on EventBus only between onCreate and onDestroy.
 */
package com.dorretia.koucai.activity;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.tsy.sdk.pay.alipay.Alipay;
import com.tsy.sdk.pay.weixin.WXPay;
import com.xuexiang.rxutil2.rxjava.RxJavaUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xui.widget.imageview.ImageLoader;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xutil.app.ActivityUtils;
import com.dorretia.koucai.MyApp;
import com.dorretia.koucai.R;
import com.dorretia.koucai.model.HostConfig;
import com.dorretia.koucai.model.PayResult;
import com.dorretia.koucai.model.StrCallback;
import com.dorretia.koucai.model.UserData;
import com.dorretia.koucai.model.UserDataCallback;
import com.dorretia.koucai.utils.XToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

public class PayActivity extends AppCompatActivity implements  View.OnClickListener{
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;
    XUILinearLayout card1,card2,card3;
    MiniLoadingDialog mMiniLoadingDialog;
    TextView t1,t2,t3;
    /**
     * Defaults match card 3 (298, type 3), so paying without touching a card orders that tier.
     */
    String upPlusMoney="298";
    String upType="3";

    /**
     * Receives String events only: the UserData that getData posts is a different type and does
     * not arrive here. "mark" comes from the SDK success callbacks; any other string is passed to
     * getData as the action to run after the reload.
     */
    @Subscribe
    public void onEventMainThread(String mark) {
        LogUtils.e("111111_markpayPage",mark.toString() );
        if(mark=="mark") {
            mMiniLoadingDialog.show();
            // The loading dialog stays up until the delayed callback dismisses it.
            RxJavaUtils.delay(4L, id -> onDelayedPayFinish(mark, id));
        }else{
            getData(mark);
        }
    }

    /**
     * Runs after the delay: it reloads the profile with "mark", which matches neither pay branch
     * in getData, so no second payment starts, and then closes the activity.
     */
    private void onDelayedPayFinish(String mark,Long id) throws  Exception{
        mMiniLoadingDialog.dismiss();
        getData(mark);
        XToastUtils.toast("升级Plus成功");
        finish();
    }

    /**
     * Precondition: view is one of the XUILinearLayout cards, because it is cast at the end. Every
     * label and card is first reset to the unselected style, so exactly one stays highlighted. An
     * i outside 1 to 3 leaves the price and type as they were.
     */
    private void clickCard(int i,View view){
        t1.setTextColor(this.getResources().getColor(R.color.white));
        t2.setTextColor(this.getResources().getColor(R.color.white));
        t3.setTextColor(this.getResources().getColor(R.color.white));
        t1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        t2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        t3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        if(i==1){
            t1.setTextColor(this.getResources().getColor(R.color.black));
            t1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

             upPlusMoney="49";
             upType="1";
        }
        if(i==2){
            t2.setTextColor(this.getResources().getColor(R.color.black));
            t2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
             upPlusMoney="98";
             upType="2";
        }
        if(i==3){
            t3.setTextColor(this.getResources().getColor(R.color.black));
            t3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
             upPlusMoney="298";
             upType="3";
        }

        // Cards are reset only after the labels, and the clicked view is restyled last so its
        // highlight wins.
        card1.setBackgroundResource(R.color.plusbg1);
        card1.setBorderWidth(0);
        card2.setBackgroundResource(R.color.plusbg1);
        card2.setBorderWidth(0);
        card3.setBackgroundResource(R.color.plusbg1);
        card3.setBorderWidth(0);
        view.setBackgroundResource(R.color.plusbg2);
        ((XUILinearLayout) view).setBorderWidth(20);
    }

    /**
     * payInfo is the raw order string returned by getAliPay's request, passed to the SDK
     * unchanged. Only onSuccess posts "mark"; the dealing, error and cancel callbacks only show a
     * toast.
     */
    private void doAlipay(String payInfo) {
        new Alipay(this, payInfo, new Alipay.AlipayResultCallBack() {

            @Override
            public void onSuccess() {
                EventBus.getDefault().post("mark");
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDealing() {
                Toast.makeText(getApplication(), "支付处理中...", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Codes 1 to 3 get specific messages, and any other code gets a generic payment
                // error.
                switch (error_code) {
                    case 1:
                        Toast.makeText(getApplication(), "支付失败:支付结果解析错误", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getApplication(), "支付错误:支付码支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getApplication(), "支付失败:网络连接错误", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(getApplication(), "支付错误", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
            }
        }).doPay();
    }

    /**
     * The JSONException declared here is caught in getWinXinPay, which only prints the stack
     * trace, so a bad payload shows the user nothing.
     */
    private void doWXPay(String payInfo) throws JSONException {
        WXPay.init(getApplicationContext(), "YOUR_WX_APP_ID");//要在支付前调用
        WXPay.getInstance().doPay(payInfo, new WXPay.WXPayResultCallBack() {

            @Override
            public void onSuccess() {
                LogUtils.e("111111_微信支付成功回调");
                EventBus.getDefault().post("mark");
                Toast.makeText(getApplication(), "支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int error_code) {
                // Unlike the Alipay handler there is no default branch, so an error code other
                // than 1 to 3 shows no toast.
                switch (error_code) {
                    case 1:
                        Toast.makeText(getApplication(), "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                        LogUtils.e("111111_微信支付shibai1");
                        break;
                    case 2:
                        Toast.makeText(getApplication(), "参数错误", Toast.LENGTH_SHORT).show();
                        LogUtils.e("111111_微信支付shibai2");
                        break;
                    case 3:
                        Toast.makeText(getApplication(), "支付失败", Toast.LENGTH_SHORT).show();
                        LogUtils.e("111111_微信支付shibai3");
                        break;
                }
            }

            @Override
            public void onCancel() {
                Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
                LogUtils.e("111111_微信支付shibai4");
            }
        });
    }

    /**
     * Sends uid, the selected amount and upType to the getAliPay endpoint. With an empty uid
     * nothing is sent and nothing is shown. A non-null response goes straight to doAlipay.
     */
    private void getAliPay(){
        String uid=((MyApp) this.getApplicationContext()).getUid();
        if("".equals(uid)) {

        }else {
            OkHttpUtils.post()
                    .addParams("uid", uid)
                    .addParams("money", upPlusMoney)
                    .addParams("upType", upType)
                    .url(new HostConfig().getDefaultHost()+"getAliPay").build()
                    .execute(new StrCallback(){
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            Toast.makeText(getApplication(), "获取订单失败2", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int i) {

                            if(null!=response) {
                                doAlipay(response);
                            }
                        }
                    });
        }
    }

    /**
     * Fills the header with the avatar, name and Plus status, then uses mark to decide whether to
     * continue into a payment. Example: after login, "payByWx" reloads the profile and then calls
     * getWinXinPay. With an empty uid the guest header is shown, and no request or payment
     * follows.
     */
    private void getData(String mark){
        MyApp applicationContext = (MyApp) this.getApplicationContext();
        RadiusImageView radiusImageView=findViewById(R.id.riv_head_pic);
        TextView name=findViewById(R.id.nametext);
        TextView nametext=findViewById(R.id.nametextcontent);

        if("".equals(applicationContext.getUid())) {
            radiusImageView.setImageDrawable(getResources().getDrawable(R.drawable.header));
            name.setText("游  客");
            nametext.setText("");
        }else{

            OkHttpUtils
                    .post()
                    .addParams("uid",applicationContext.getUid())
                    .url(new HostConfig().getDefaultHost()+"member/getUserData")
                    .build()
                    .execute(new UserDataCallback(){
                        @Override
                        public void onResponse(UserData userData, int i) {
                            // The payment continues only if the server reports the user as set, so
                            // a missing user stops the flow with a toast.
                            if(userData.getIsSet()){
                                EventBus.getDefault().post(userData);

                                ImageLoader.get().loadImage(radiusImageView,userData.getWeiXinHeaderImg());
                                name.setText(userData.getName());
                                // A null Plus string is treated as "no Plus yet" and shown as a
                                // fixed label.
                                if(userData.getPlusStr()==null){
                                    nametext.setText("未开通 Plus");
                                }else{
                                    nametext.setText(userData.getPlusStr());
                                }
                                if(mark.equals("payByWx")){
                                    getWinXinPay();
                                }
                                if(mark.equals("payByAl")){
                                    getAliPay();
                                }
                            }else{
                                XToastUtils.toast("用户不存在");
                            }
                        }
                        // Network errors here are ignored, so the header keeps its previous
                        // content and any pending payment is dropped.
                        @Override
                        public void onError(Call call, Exception e, int i) {

                        }
                    });
        }
    }

    /**
     * Same flow as getAliPay, but against member/getWeiXinPayNode, and the response is parsed by
     * doWXPay.
     */
    private void getWinXinPay(){
        String uid=((MyApp) this.getApplicationContext()).getUid();
        if("".equals(uid)) {

        }else{
            OkHttpUtils.post()
                    .addParams("uid",uid)
                    .addParams("money",upPlusMoney)
                    .addParams("upType",upType)
                    .url(new HostConfig().getDefaultHost()+"member/getWeiXinPayNode").build()
                    .execute(new StrCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            Toast.makeText(getApplication(), "获取订单失败3", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int i) {

                            if(null!=response) {
                                try {
                                    doWXPay(response);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });

        }
    }

    /**
     * The mark goes to LoginActivity as the "mark" extra. It uses the same strings that getData
     * checks, so the chosen payment method can be resumed after login.
     */
    private void goLogin(String mark){
        ActivityUtils.startActivity(LoginActivity.class,"mark",mark);
    }
    /**
     * A non-empty uid counts as logged in. getAliPay and getWinXinPay check the same condition
     * again.
     */
    private Boolean trueIsLogin(){
        MyApp myApplication = (MyApp) this.getApplicationContext();
        if("".equals(myApplication.getUid())) {
            return false;
        }else{
            return true;
        }
    }
    @Override
    public void onClick(View view) {
        // The price text is set here and is separate from upPlusMoney, so the display and the
        // amount sent must be changed together.
        TextView view1=findViewById(R.id.yue_money);
        if(view.getId()==R.id.payButton2){
            LogUtils.e("111111_trueIsLogin()",trueIsLogin());
            if( trueIsLogin()){
                getAliPay();
            }else{
                goLogin("payByAl");
            }
        }
        if(view.getId()==R.id.payButton) {
            if( trueIsLogin()){
                getWinXinPay();
            }else{
                goLogin("payByWx");
            }
        }
        if(view.getId()==R.id.text1) {
            clickCard(1,view);
            view1.setText("¥49/月");

        }

        if(view.getId()==R.id.centercard) {
            clickCard(2,view);
            view1.setText("¥32/月");
        }
        if(view.getId()==R.id.centercard2) {
            clickCard(3,view);
            view1.setText("终身会员买断! 无时间限制");
        }
        if(view.getId()==R.id.close) {
            finish();
        }
    }

    /**
     * Unpacks an SDK_PAY_FLAG message whose obj is a String-to-String map into a PayResult and
     * logs it. Both status branches only log, and other message codes, including SDK_AUTH_FLAG,
     * are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Log.e("111112",payResult.toString());
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.e("11111",resultInfo);
                    Log.e("111112",resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.e("111119999","9000");

                    } else {
                        Log.e("11111999911","9001");
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Registration must come before any payment can post "mark", and it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        Button payButton=findViewById(R.id.payButton);
        Button payButton2=findViewById(R.id.payButton2);
        ImageButton close=findViewById(R.id.close);
        payButton.setOnClickListener(this);
        payButton2.setOnClickListener(this);
        close.setOnClickListener(this);

        card1 = findViewById(R.id.text1);
        card2 = findViewById(R.id.centercard);
        card3 = findViewById(R.id.centercard2);
        card1.setOnClickListener(this);
        card2.setOnClickListener(this);
        card3.setOnClickListener(this);
        t1 = findViewById(R.id.radius_tv_1);
        t2 = findViewById(R.id.radius_tv_2);
        t3 = findViewById(R.id.radius_tv_3);

        mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(this);
        // The initial load passes an empty mark, so it only fills the header and never starts a
        // payment.
        getData("");
    }
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Without this the bus would keep the destroyed activity and keep delivering String events
        // to it.
        EventBus.getDefault().unregister(this);
    }
}
