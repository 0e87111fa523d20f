/* Stand-in for XUI's XToast (com.xuexiang.xui): only what this app calls. */
package com.xuexiang.xui.widget.toast;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

public class XToast {

    @CheckResult
    public static Toast normal(@NonNull Context context, @NonNull CharSequence message) {
        // This is a plain platform toast, while XToast styles its toast with a layout of its own.
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
