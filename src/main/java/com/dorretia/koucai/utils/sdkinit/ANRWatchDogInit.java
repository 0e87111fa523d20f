/*
 * Starts a watchdog thread that logs each ANR with the main thread's stack and takes no other
 * action.
 */
package com.dorretia.koucai.utils.sdkinit;

import android.util.Log;

import com.github.anrwatchdog.ANRWatchDog;

/**
 * ANR 监测，只写日志
 */
public final class ANRWatchDogInit {

    public static void init() {
        new ANRWatchDog()
                .setReportMainThreadOnly()
                .setANRListener(error -> Log.e("ANRWatchDog", "ANR", error))
                .start();
    }
}
