/*
 * Tests login from the profile tab against the stub server. A successful login shows the member
 * and the uid "10001". Logging out and back in gives the same uid. A login code that is used twice
 * makes the entry activity show a failure toast and closes the login page.
 */
package com.dorretia.koucai.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorretia.koucai.AppTest;
import com.dorretia.koucai.activity.LoginActivity;
import com.dorretia.koucai.start.Host;
import com.dorretia.koucai.wxapi.WXEntryActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    @Test
    public void weChatLoginShowsTheMemberAndKeepsItsUid() {
        View root = openProfile().getWindow().getDecorView();
        logInFromProfile(root);
        assertEquals("10001", uid());
        assertTrue(Host.texts(root).containsAll(List.of("爱丽丝", "退出", "UID", "10001")));

        tapRow(root, "退出");
        // Confirms the logout in the dialog, after which the profile shows the login row again.
        Host.click(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "是");
        awaitText(root, "去登录");
        logInFromProfile(root);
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
        // Builds the entry activity a second time with the very intent the first launch used, so
        // the same code is sent again and is refused.
        Robolectric.buildActivity(WXEntryActivity.class, entry.getIntent()).setup();
        awaitToast("登录失败3");
        Host.idleUntil(() -> login.get().isFinishing());
        // The test built this controller itself, so it destroys it itself.
        login.destroy();
    }
}
