/* Stand-in for tsy's WXPay (com.tsy.sdk.pay.weixin): billing is not rebuilt. doPay answers unpaid (onCancel) on the
   main thread; only a test may make it answer paid (onSuccess), with answerPaidForTest(true). */
package com.tsy.sdk.pay.weixin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WXPay {
    private static WXPay sInstance;
    private static volatile boolean sAnswerPaid;

    public static void init(Context context, String wxAppId) {
        if (sInstance == null) {
            sInstance = new WXPay();
        }
    }

    public static WXPay getInstance() {
        return sInstance;
    }

    public static void answerPaidForTest(boolean paid) {
        sAnswerPaid = paid;
    }

    /**
     * payParam is never read here; tsy's WXPay parses it as JSON to build the WeChat pay request.
     */
    public void doPay(String payParam, WXPayResultCallBack callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sAnswerPaid) {
                callback.onSuccess();
            } else {
                callback.onCancel();
            }
        });
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }
}
