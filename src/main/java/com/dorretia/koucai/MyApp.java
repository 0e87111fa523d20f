/*
 * Sets up process-wide state before any screen runs. While the base context attaches it installs
 * multidex and a global RxJava error handler. onCreate then initialises the basic library, UMeng
 * and an ANR watchdog in that order.
 */
package com.dorretia.koucai;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.dorretia.koucai.utils.MMKVUtils;
import com.dorretia.koucai.utils.sdkinit.ANRWatchDogInit;
import com.dorretia.koucai.utils.sdkinit.UMengInit;
import com.dorretia.koucai.utils.sdkinit.XBasicLibInit;

import io.reactivex.plugins.RxJavaPlugins;

public class MyApp extends Application {

    public static boolean isDebug(){
        // Always returns false; there is no other branch.
        return false;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        // Installed this early so that errors RxJava cannot deliver to a subscriber are logged
        // rather than left to RxJava's default handling.
        setRxJavaErrorHandler();
    }

    private void setRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler(throwable -> {
            throwable.printStackTrace();
            Log.e("MyApplication", "MyApplication setRxJavaErrorHandler " + throwable.getMessage());
        });
    }

    public String getUid() {
        // Returns an empty string until LoginActivity stores a uid under the same key.
        return MMKVUtils.getString("uid", "");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.initLibs();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    private void initLibs() {
        XBasicLibInit.init(this);
        UMengInit.init(this);

        ANRWatchDogInit.init();
    }
}
