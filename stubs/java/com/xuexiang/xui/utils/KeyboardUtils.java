/* Stand-in for XUI's KeyboardUtils (com.xuexiang.xui): only what this app calls. */
package com.xuexiang.xui.utils;

import android.view.KeyEvent;

public class KeyboardUtils {

    /** False for the back and home keys, so a caller can swallow them. */
    public static boolean onDisableBackKeyDown(int keyCode) {
        return keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_HOME;
    }
}
