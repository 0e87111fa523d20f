/* Stand-in for XUtil's XUtil (com.xuexiang.xutil): keeps the app context and the activity tracker. */
package com.xuexiang.xutil;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xutil.app.ActivityLifecycleHelper;

public final class XUtil {
    private static Context sContext;
    private static final ActivityLifecycleHelper sActivityLifecycleHelper = new ActivityLifecycleHelper();

    private XUtil() {
    }

    public static void init(Application application) {
        sContext = application.getApplicationContext();
        application.registerActivityLifecycleCallbacks(sActivityLifecycleHelper);
    }

    public static Context getContext() {
        // This gives null before init here, while XUtil throws an error asking for init first.
        return sContext;
    }

    public static ActivityLifecycleHelper getActivityLifecycleHelper() {
        return sActivityLifecycleHelper;
    }
}
