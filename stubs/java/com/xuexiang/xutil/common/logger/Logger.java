/* Stand-in for XUtil's Logger (com.xuexiang.xutil): info logging through android.util.Log. */
package com.xuexiang.xutil.common.logger;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
