/*
 * Gives the tests and StartApp one shared set of Robolectric steps. startServer readies media and
 * the StubServer. launchApp goes from SplashActivity through the privacy dialog to MainActivity.
 * launchStarted turns the last started intent into a running activity, and find, click and texts
 * walk the view tree by the text it shows. Every wait goes through run, which alternates
 * main-looper time with real sleeps so that other threads can post back. clearEventBus reads
 * EventBus's private typesBySubscriber map, so it rests on that field's name.
 */
package com.dorretia.koucai.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;


import com.dorretia.koucai.activity.MainActivity;
import com.dorretia.koucai.activity.SplashActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.StubServer;

/**
 * The host's part of running the app under Robolectric, for the start and the tests: the stand-in
 * server and the media the device plays, launching activities the way the system does, and reading
 * what a screen shows.
 */
public final class Host {

    private Host() {
    }

    /** Starts the stand-in server, points the app at it and registers the media the device plays. */
    public static StubServer startServer() {
        // Every media source reports 3000 ms of duration and a 100 ms preparation delay, so
        // ShadowMediaPlayer has information for whatever source the app sets.
        ShadowMediaPlayer.setMediaInfoProvider(url -> new ShadowMediaPlayer.MediaInfo(3000, 100));
        StubServer server = StubServer.start();
        server.pointAppHere();
        return server;
    }

    /**
     * Unregisters every EventBus subscriber: Robolectric never destroys the activities (and pages) of a
     * test, so theirs would stay on the shared bus and answer the next test's events.
     */
    public static void clearEventBus() {
        try {
            Field field = EventBus.class.getDeclaredField("typesBySubscriber");
            field.setAccessible(true);
            // The keys are copied first because unregister removes entries from this same map, and
            // iterating it directly would throw ConcurrentModificationException.
            for (Object subscriber : new ArrayList<>(((Map<?, ?>) field.get(EventBus.getDefault())).keySet())) {
                EventBus.getDefault().unregister(subscriber);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper run, with real I/O in between, until the condition holds (at most 10 s). */
    public static void idleUntil(BooleanSupplier condition) {
        if (!run(condition, 10_000)) {
            throw new AssertionError("timed out waiting");
        }
    }

    /** Lets the main looper run for this long, with real I/O in between. */
    public static void idleFor(long millis) {
        run(() -> false, millis);
    }

    /**
     * Each round runs 20 ms of main-looper time, checks the condition, then sleeps 20 ms of real
     * time; the do-while runs one round even for 0 ms. idleFor's condition is never true, so it
     * always runs to the deadline.
     */
    private static boolean run(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            // Looper time moves 20 ms per round while the deadline is on the wall clock, and each
            // round also sleeps 20 ms, so idleFor(1000) moves the looper by at most about 500 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // An interrupt restores the flag and ends the wait as a failure, so idleUntil then
                // reports a timeout.
                return false;
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** Launches the activity that the app started last, as the system would. */
    public static <T extends Activity> T launchStarted(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity();
        // getNextStartedActivity takes the intent off Robolectric's queue, so a failed match here
        // still drops it.
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + cls.getSimpleName() + " to be started, got " + intent);
        }
        // Building with the started intent hands the activity its extras, such as the mark
        // LoginActivity is given.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Launches the app as the launcher does, waits out the splash, agrees in the privacy dialog when
     * it shows, and opens the main screen that the splash starts.
     */
    public static MainActivity launchApp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the looper 600 ms on its own clock, with no real waiting, for what the splash
        // schedules.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that has already closed, such as one from an earlier launch, is left alone.
        if (dialog != null && dialog.isShowing()) {
            click(dialog.getWindow().getDecorView(), "同意");
        }
        return launchStarted(MainActivity.class);
    }

    /** Clicks the view that shows this text. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        view.performClick();
        // Idling after the click runs whatever the click posted before the caller reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view whose text is this one, or null. */
    public static View find(View root, String text) {
        // contentEquals matches any CharSequence, spanned text included; the search is depth-first
        // in child order, and hidden views never match even when their text is the same.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts that the shown views of a screen show, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view is skipped together with all its children, and empty texts are left out.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
