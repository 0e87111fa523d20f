/* Stand-in for XUI's XUI entry class (com.xuexiang.xui): only what this app calls. */
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

public class XUI {

    private static Context sContext;

    public static void init(Application context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    /** No custom font is configured, so views keep the system default. */
    public static Typeface getDefaultTypeface() {
        return null;
    }
}
