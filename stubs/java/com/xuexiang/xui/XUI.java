/* Stand-in for XUI's XUI entry class (com.xuexiang.xui): only what this app calls. */
package com.xuexiang.xui;

import android.graphics.Typeface;

public class XUI {

    /** No custom font is configured, so views keep the system default. */
    public static Typeface getDefaultTypeface() {
        return null;
    }
}
