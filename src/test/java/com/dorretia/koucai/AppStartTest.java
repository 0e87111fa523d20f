/*
 * Checks app start through the splash page. On a first launch the privacy dialog asks for consent,
 * and agreeing leads to the home tab. When consent is already stored, the dialog is skipped and
 * the main screen starts directly.
 */
package com.dorretia.koucai;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.dorretia.koucai.activity.MainActivity;
import com.dorretia.koucai.activity.SplashActivity;
import com.dorretia.koucai.fragment.news.NewsFragment;
import com.dorretia.koucai.start.Host;
import com.dorretia.koucai.utils.SettingUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTest {

    @Test
    public void firstLaunchAsksConsentThenShowsHomeTab() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Moves the main looper's clock on so that work the splash page schedules within 600 ms
        // has run before the dialog is checked.
        idle(600);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Host.click(dialog.getWindow().getDecorView(), "同意");
        assertTrue(SettingUtils.isAgreePrivacy());

        MainActivity main = Host.launchStarted(MainActivity.class);
        List<String> texts = Host.texts(main.getWindow().getDecorView());
        assertTrue(texts.containsAll(List.of("首页", "发现", "我的", "跟 背 诵")));
        // The first fragment is the news page because switchTab(0) in a fresh MainActivity adds it
        // before any other tab.
        NewsFragment home = (NewsFragment) main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(home.isVisible());
    }

    @Test
    public void storedConsentSkipsTheDialog() {
        // Stored before the splash page starts, so the splash page reads consent as already given.
        SettingUtils.setIsAgreePrivacy(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(600);
        assertNull(ShadowDialog.getLatestDialog());
        Intent intent = assertStarted(MainActivity.class);
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS) != 0);
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
