/*
 * Base for the app's Robolectric tests. Before each test it clears the EventBus, starts a
 * StubServer and records every media source the device is asked to play. After each test it clears
 * the bus again and stops the server. Its static helpers drive the screens the way a user does,
 * wait on the main looper through Host, and launch each activity the app starts from Robolectric's
 * record of started intents.
 */
package com.dorretia.koucai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dorretia.koucai.activity.LoginActivity;
import com.dorretia.koucai.activity.MainActivity;
import com.dorretia.koucai.core.BaseActivity;
import com.dorretia.koucai.start.Host;
import com.dorretia.koucai.utils.MMKVUtils;
import com.dorretia.koucai.wxapi.WXEntryActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

/**
 * What the app's tests share: each test runs with a clear EventBus and its own stand-in server, notes
 * the media the device plays, and takes the user's common steps through these helpers.
 */
public abstract class AppTest {

    /**
     * Started anew for each test in startServer and stopped in stopServer.
     */
    protected StubServer server;
    /**
     * Filled by the media info provider, one entry each time a player asks about a source, in
     * order; played(url) searches it.
     */
    protected final List<DataSource> played = new ArrayList<>();

    @Before
    public void startServer() {
        // Clearing before the test keeps subscribers or events left over by an earlier test from
        // reaching this one.
        Host.clearEventBus();
        server = Host.startServer();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            // Every source is reported as 3000 ms long and ready after a 100 ms preparation delay.
            return new ShadowMediaPlayer.MediaInfo(3000, 100);
        });
    }

    @After
    public void stopServer() {
        Host.clearEventBus();
        server.stop();
    }

    /** Whether the device has been handed this url to play. */
    protected boolean played(String url) {
        // The url is wrapped with DataSource.toDataSource so that it compares equal to a recorded
        // source built from the same url.
        return played.contains(DataSource.toDataSource(url));
    }

    /** Moves the main looper's clock on by this long at once. */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits until a view under root shows this text. */
    protected static void awaitText(View root, String text) {
        Host.idleUntil(() -> Host.find(root, text) != null);
    }

    protected static void awaitToast(String text) {
        Host.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static Intent nextStarted() {
        // getNextStartedActivity takes the intent off Robolectric's record, so each start is seen
        // only once; when none is left it returns null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Checks that the activity the app started last is of this class; returns the intent. */
    protected static Intent assertStarted(Class<? extends Activity> cls) {
        Intent intent = nextStarted();
        // A null from nextStarted fails here with NullPointerException rather than with an
        // assertion error.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps a tile of the main screen by its text and launches the page (a BaseActivity) that it starts. */
    protected static BaseActivity<?> openFromHome(MainActivity main, String tile) {
        Host.click(main.getWindow().getDecorView(), tile);
        return Host.launchStarted(BaseActivity.class);
    }

    /** Launches the page (a BaseActivity) that the app started last; its controller pauses and closes it. */
    protected static ActivityController<BaseActivity> launchPage() {
        // Consumes the next started intent, so the page is built from the intent the app actually
        // sent.
        return Robolectric.buildActivity(BaseActivity.class, nextStarted()).setup();
    }

    /** Taps this view and launches the page (a BaseActivity) that it starts. */
    protected static BaseActivity<?> openPage(View tapped) {
        tapped.performClick();
        return Host.launchStarted(BaseActivity.class);
    }

    /** The view with this id (a row's or a tile's card) that holds the view showing this text. */
    protected static View card(View root, String text, int id) {
        View view = Host.find(root, text);
        // Climbs through the parents until one has the id. If no ancestor has it, the climb leaves
        // the view tree and throws instead of returning null.
        while (view.getId() != id) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the row (the parent of the text, e.g. a SuperTextView) that shows this text. */
    protected static void tapRow(View root, String text) {
        ((View) Host.find(root, text).getParent()).performClick();
    }

    /** The first WebView in this view's tree, or null. */
    protected static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // Searches depth-first in child order, so the first WebView met in that order is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Launches the app and opens its profile tab, showing the guest. */
    protected static MainActivity openProfile() {
        MainActivity main = Host.launchApp();
        View root = main.getWindow().getDecorView();
        Host.click(root, "我的");
        // The guest's 去登录 row shows once the profile tab has loaded.
        awaitText(root, "去登录");
        return main;
    }

    /** Opens the login page that the app started; the caller destroys it once it has finished, as the system does. */
    protected static ActivityController<LoginActivity> openLogin() {
        return Robolectric.buildActivity(LoginActivity.class, assertStarted(LoginActivity.class)).setup();
    }

    /** Signs in on this login page: the WeChat button, then WeChat's answer; waits until the page finishes. */
    protected static void logIn(Activity login) {
        Host.click(login.getWindow().getDecorView(), "微信登录");
        // Launching the started WXEntryActivity runs its onCreate, which hands the intent to the
        // SDK for dispatch.
        Host.launchStarted(WXEntryActivity.class);
        Host.idleUntil(login::isFinishing);
    }

    /** Signs in on a login page of its own. */
    protected static void logIn() {
        // The page is built without an intent, so no earlier started intent is consumed.
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get());
    }

    /** Signs in, then the test's own call makes the member Plus. */
    protected void logInAsPlus() {
        logIn();
        // Uses the value that signing in stored under uid, or an empty string if none was stored.
        server.makePlus(MMKVUtils.getString("uid", ""));
    }

    /** From the guest's profile: 去登录, then the login page it starts; waits for the member's view. */
    protected static void logInFromProfile(View root) {
        tapRow(root, "去登录");
        ActivityController<LoginActivity> login = openLogin();
        logIn(login.get());
        awaitText(root, "退出");
        // Destroyed only after the member's view shows, once the page has finished.
        login.destroy();
    }

    protected static String uid() {
        return ((MyApp) RuntimeEnvironment.getApplication()).getUid();
    }
}
