/* Stand-in for XUtil's ActivityUtils (com.xuexiang.xutil): starts an activity from the top one. */
package com.xuexiang.xutil.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.xuexiang.xutil.XUtil;

import java.io.Serializable;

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
        if (param instanceof String) {
            intent.putExtra(key, (String) param);
        } else if (param instanceof Integer) {
            intent.putExtra(key, (int) (Integer) param);
        } else if (param instanceof Boolean) {
            intent.putExtra(key, (boolean) (Boolean) param);
        } else if (param instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) param);
        } else if (param instanceof Serializable) {
            intent.putExtra(key, (Serializable) param);
        }
        context.startActivity(intent);
        return true;
    }
}
