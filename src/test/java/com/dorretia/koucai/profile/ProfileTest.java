/*
 * Checks the profile tab of MainActivity and the settings page, for a guest and for a logged-in
 * member. Rows are tapped by their text, and the results are read from toasts, the clipboard, the
 * latest AlertDialog or popup, and the intents the app started. The test object subscribes to
 * EventBus for UserDataNull, so the logout test can see that logging out posts that event. clip,
 * dialog and pageUrl read the newest clipboard text, the newest AlertDialog's views and the url
 * given to a started page.
 */
package com.dorretia.koucai.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.dorretia.koucai.AppTest;
import com.dorretia.koucai.R;
import com.dorretia.koucai.activity.LoginActivity;
import com.dorretia.koucai.activity.MainActivity;
import com.dorretia.koucai.activity.PayActivity;
import com.dorretia.koucai.core.BaseActivity;
import com.dorretia.koucai.fragment.other.SettingsFragment;
import com.dorretia.koucai.model.UserDataNull;
import com.dorretia.koucai.start.Host;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xpage.core.CoreSwitchBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTest {

    /**
     * Set only by onEvent, and the test registers on EventBus only inside
     * logoutAsksThenShowsTheGuest, so it stays null in the other tests.
     */
    private UserDataNull loggedOut;

    @Subscribe
    public void onEvent(UserDataNull event) {
        loggedOut = event;
    }

    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // getPrimaryClip gives null when nothing was copied, so this throws then; each call here
        // follows an action that copies.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static View dialog() {
        return ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
    }

    private static String pageUrl(View root, String row) {
        tapRow(root, row);
        // The page is started through XPage, which puts a CoreSwitchBean into the intent under
        // KEY_SWITCH_BEAN, and its bundle carries the url.
        CoreSwitchBean bean = nextStarted().getParcelableExtra(CoreSwitchBean.KEY_SWITCH_BEAN);
        return bean.getBundle().getString("url");
    }

    @Test
    public void profileRowsForGuestAndMember() {
        View root = openProfile().getWindow().getDecorView();
        assertTrue(Host.texts(root).containsAll(List.of("游客", "去登录", "设置", "1.0.0")));
        assertNull(Host.find(root, "UID"));

        logInFromProfile(root);
        assertTrue(Host.texts(root).containsAll(List.of("爱丽丝", "退出", "UID", "10001", "注销账号")));
        tapRow(root, "UID");
        assertEquals("uid已经复制", ShadowToast.getTextOfLatestToast());
        assertEquals("10001", clip());

        tapRow(root, "客服微信");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup holds a single line of text, and the same service number is on the clipboard.
        assertEquals(List.of("打开微信,直接粘贴添加客服,（手机号）13000000000 已复制"), Host.texts(popup.getContentView()));
        assertEquals("13000000000", clip());
        popup.dismiss();

        tapRow(root, "注销账号");
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        Host.click(dialog(), "确定");
        // 确定 closes the first dialog and opens a second one with the deletion note; dialog() now
        // returns that second one, and the uid has been copied again.
        assertFalse(first.isShowing());
        assertTrue(Host.texts(dialog()).contains("uid已经复制，请提交给客服13000000000人工注销"));
        assertEquals("10001", clip());
        Host.click(dialog(), "确定");

        tapRow(root, "Plus 会员");
        assertStarted(PayActivity.class);
        assertEquals("http://host.example:8080/agreement.html", pageUrl(root, "用户协议"));
        assertEquals("http://host.example:8080/privacy.html", pageUrl(root, "隐私政策"));

        // makePlus changes only the server's record, so pull-to-refresh must reload the profile to
        // show 终身; once the server is stopped, the next refresh toasts 获取数据失败.
        server.makePlus("10001");
        SmartRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        awaitText(root, "Plus 会员 终身");
        server.stop();
        refresh.autoRefresh();
        awaitToast("获取数据失败");
    }

    @Test
    public void logoutAsksThenShowsTheGuest() {
        View root = openProfile().getWindow().getDecorView();
        logInFromProfile(root);
        // Registering inside try with unregister in finally keeps this test object off the shared
        // bus even when an assertion fails.
        EventBus.getDefault().register(this);
        try {
            tapRow(root, "退出");
            assertTrue(Host.texts(dialog()).contains("确定要退出登录吗？"));
            Host.click(dialog(), "否");
            // 否 keeps the login, so the uid still reads 10001; after 是 the uid is empty and a
            // UserDataNull has been posted.
            assertEquals("10001", uid());
            tapRow(root, "退出");
            Host.click(dialog(), "是");
            awaitText(root, "去登录");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("", uid());
        assertNotNull(loggedOut);
        assertTrue(Host.texts(root).contains("游客"));
        assertNull(Host.find(root, "UID"));
        assertNull(Host.find(root, "注销账号"));
    }

    @Test
    public void settingsRowsToastAndLogoutOpensLogin() {
        MainActivity main = openProfile();
        logInFromProfile(main.getWindow().getDecorView());
        tapRow(main.getWindow().getDecorView(), "设置");
        BaseActivity<?> page = Host.launchStarted(BaseActivity.class);
        // The settings page runs in a BaseActivity whose first fragment is SettingsFragment.
        assertTrue(page.getSupportFragmentManager().getFragments().get(0) instanceof SettingsFragment);
        View root = page.getWindow().getDecorView();
        for (String row : List.of("通用", "隐私", "推送", "帮助", "切换账号")) {
            tapRow(root, row);
            // Each of these five rows only toasts its own label.
            assertEquals(row, ShadowToast.getTextOfLatestToast());
        }
        tapRow(root, "退出登录");
        Host.click(dialog(), "否");
        assertEquals("10001", uid());
        tapRow(root, "退出登录");
        Host.click(dialog(), "是");
        // Logging out from settings finishes both the settings page and MainActivity and starts
        // LoginActivity, whereas the profile's 退出 stays on the profile and shows the guest.
        assertTrue(main.isFinishing() && page.isFinishing());
        assertEquals("", uid());
        assertStarted(LoginActivity.class);
    }
}
