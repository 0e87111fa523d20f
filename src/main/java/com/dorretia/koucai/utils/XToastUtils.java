/*
 * Gives the app one way to show a plain toast, using the application context so that no activity
 * is needed.
 */
package com.dorretia.koucai.utils;

import com.blankj.utilcode.util.ThreadUtils;
import com.xuexiang.xui.widget.toast.XToast;
import com.xuexiang.xutil.XUtil;

public class XToastUtils {

    /** Shows the toast on the main thread, whatever thread calls (a page's script calls come on the WebView's own). */
    public static void toast(CharSequence message) {
        ThreadUtils.runOnUiThread(() -> XToast.normal(XUtil.getContext(), message).show());
    }
}
