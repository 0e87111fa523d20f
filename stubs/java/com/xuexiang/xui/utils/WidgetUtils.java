/* Stand-in for XUI's WidgetUtils (com.xuexiang.xui): only what this app calls. */
package com.xuexiang.xui.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

public final class WidgetUtils {

    private WidgetUtils() {
    }

    public static MiniLoadingDialog getMiniLoadingDialog(@NonNull Context context) {
        return new MiniLoadingDialog(context);
    }
}
