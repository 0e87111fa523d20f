/*
 * Shows the privacy dialog that gates use of the app. Agreeing runs the caller's callback;
 * refusing dismisses the dialog and exits through XUtil's activity helper.
 */
package com.dorretia.koucai.utils;

import android.content.Context;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xutil.XUtil;

public class Utils {

    /**
     * 隐私政策弹窗：同意走回调，不同意退出应用
     */
    public static void showPrivacyDialog(Context context, MaterialDialog.SingleButtonCallback submitListener) {
        // cancelable(false) stops back presses and outside taps from closing the dialog, so the
        // user must pick one of the two buttons.
        new MaterialDialog.Builder(context)
                .title("温馨提示")
                .content("欢迎使用！请您在使用前仔细阅读《用户协议》和《隐私政策》。点击“同意”即表示您已阅读并同意上述条款。")
                .positiveText("同意")
                .negativeText("不同意")
                .onPositive(submitListener)
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                    XUtil.getActivityLifecycleHelper().exit();
                })
                .cancelable(false)
                .show();
    }
}
