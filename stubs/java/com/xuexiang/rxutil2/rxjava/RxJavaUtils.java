/* Stand-in for RxUtil2's RxJavaUtils (com.xuexiang.rxutil2): a delay through RxJava's timer, on the main thread. */
package com.xuexiang.rxutil2.rxjava;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class RxJavaUtils {
    private RxJavaUtils() {
    }

    public static Disposable delay(long delayTime, @NonNull Consumer<Long> consumer) {
        return Observable.timer(delayTime, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, Throwable::printStackTrace);
    }
}
