/*
 * Logs the user out by removing the stored uid and then starting the login page.
 */
package com.dorretia.koucai.utils;

import com.dorretia.koucai.activity.LoginActivity;
import com.xuexiang.xutil.app.ActivityUtils;

public class TokenUtils {

    /**
     * 退出登录：清除 uid，打开登录页
     */
    public static void handleLogoutSuccess() {
        MMKVUtils.remove("uid");
        ActivityUtils.startActivity(LoginActivity.class);
    }
}
