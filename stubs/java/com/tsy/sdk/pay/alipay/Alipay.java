/* Stand-in for tsy's Alipay (com.tsy.sdk.pay.alipay): billing is not rebuilt; doPay answers unpaid (onCancel) on the
   main thread. */
package com.tsy.sdk.pay.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Alipay {
    private final AlipayResultCallBack mCallback;

    /**
     * Context and params are unused here; tsy's Alipay keeps both to start the payment.
     */
    public Alipay(Context context, String params, AlipayResultCallBack callback) {
        mCallback = callback;
    }

    public void doPay() {
        new Handler(Looper.getMainLooper()).post(mCallback::onCancel);
    }

    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int error_code);

        void onCancel();
    }
}
