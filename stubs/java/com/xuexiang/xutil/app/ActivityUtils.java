/* Stand-in for XUtil's ActivityUtils (com.xuexiang.xutil): starts an activity from the top one. */
package com.xuexiang.xutil.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xuexiang.xutil.XUtil;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static boolean startActivity(Class<? extends Activity> clazz) {
        return startActivity(clazz, null, null);
    }

    public static boolean startActivity(Class<? extends Activity> clazz, String key, Object param) {
        Activity top = XUtil.getActivityLifecycleHelper().getTopActivity();
        Context context = top != null ? top : XUtil.getContext();
        Intent intent = new Intent(context, clazz);
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Only String params become extras here and other types are dropped, while XUtil puts
        // other types in the intent as well.
        if (param instanceof String) {
            intent.putExtra(key, (String) param);
        }
        context.startActivity(intent);
        return true;
    }
}
