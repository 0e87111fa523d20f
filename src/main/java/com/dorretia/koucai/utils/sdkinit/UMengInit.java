/*
 * Starts the analytics SDK for the application on the default channel, registered as a phone
 * device.
 */
package com.dorretia.koucai.utils.sdkinit;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟统计初始化
 */
public final class UMengInit {

    public static void init(Application application) {
        UMConfigure.init(application, "YOUR_UMENG_APP_KEY", "default", UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
