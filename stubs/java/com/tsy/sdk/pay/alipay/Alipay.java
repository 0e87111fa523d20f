/* Stand-in for tsy's Alipay (com.tsy.sdk.pay.alipay): billing is not rebuilt. doPay answers unpaid (onCancel) on the
   main thread; only a test may make it answer paid (onSuccess), with answerPaidForTest(true). */
package com.tsy.sdk.pay.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Alipay {
    private static volatile boolean sAnswerPaid;
    private final AlipayResultCallBack mCallback;

    public Alipay(Context context, String params, AlipayResultCallBack callback) {
        mCallback = callback;
    }

    public static void answerPaidForTest(boolean paid) {
        sAnswerPaid = paid;
    }

    public void doPay() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sAnswerPaid) {
                mCallback.onSuccess();
            } else {
                mCallback.onCancel();
            }
        });
    }

    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int error_code);

        void onCancel();
    }
}
