package com.dorretia.koucai.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dorretia.koucai.MyApp;
import com.dorretia.koucai.activity.LoginActivity;
import com.dorretia.koucai.activity.MainActivity;
import com.dorretia.koucai.start.Host;
import com.dorretia.koucai.wxapi.WXEntryActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps the row (a SuperTextView) that shows this text. */
    public static void tapRow(View root, String text) {
        ((View) Host.find(root, text).getParent()).performClick();
    }

    /** Launches the app and opens its profile tab, showing the guest. */
    public static MainActivity openProfile() {
        MainActivity main = Host.launchApp();
        View root = main.getWindow().getDecorView();
        Host.click(root, "我的");
        Host.idleUntil(() -> Host.find(root, "去登录") != null);
        return main;
    }

    /** Opens the login page that the app started; the caller destroys it once it has finished, as the system does. */
    public static ActivityController<LoginActivity> openLogin() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup();
    }

    /** From the guest's profile: 去登录, the WeChat button, the WeChat answer; waits for the member's view. */
    public static void logIn(View root) {
        tapRow(root, "去登录");
        ActivityController<LoginActivity> login = openLogin();
        Host.click(login.get().getWindow().getDecorView(), "微信登录");
        Host.launchStarted(WXEntryActivity.class);
        Host.idleUntil(() -> login.get().isFinishing() && Host.find(root, "退出") != null);
        login.destroy();
    }

    public static String uid() {
        return ((MyApp) RuntimeEnvironment.getApplication()).getUid();
    }

    @Test
    public void weChatLoginShowsTheMemberAndKeepsItsUid() {
        View root = openProfile().getWindow().getDecorView();
        logIn(root);
        assertEquals("10001", uid());
        assertTrue(Host.texts(root).containsAll(List.of("爱丽丝", "退出", "UID", "10001")));

        tapRow(root, "退出");
        Host.click(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "是");
        Host.idleUntil(() -> Host.find(root, "去登录") != null);
        logIn(root);
        assertEquals("10001", uid());
        assertTrue(Host.texts(root).containsAll(List.of("爱丽丝", "10001")));
    }

    @Test
    public void aUsedCodeIsRefused() {
        View root = openProfile().getWindow().getDecorView();
        tapRow(root, "去登录");
        ActivityController<LoginActivity> login = openLogin();
        Host.click(login.get().getWindow().getDecorView(), "微信登录");
        WXEntryActivity entry = Host.launchStarted(WXEntryActivity.class);
        Robolectric.buildActivity(WXEntryActivity.class, entry.getIntent()).setup();
        Host.idleUntil(() -> "登录失败3".equals(ShadowToast.getTextOfLatestToast()));
        Host.idleUntil(() -> login.get().isFinishing());
        login.destroy();
    }
}
