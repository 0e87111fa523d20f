/*
 * Checks how the base activity opens pages, through the main activity. openNewPage starts a
 * separate BaseActivity that hosts the fragment and has no slide-back. openPage puts the fragment
 * into the main activity's content with one back stack entry, and switchPage puts it there with
 * none. XPageWebViewFragment.openUrl loads in place when it is given the activity, but starts a
 * new page when it is given the home fragment. A second test pins the exact JSON that
 * serializeObject produces.
 */
package com.dorretia.koucai.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorretia.koucai.AppTest;
import com.dorretia.koucai.R;
import com.dorretia.koucai.activity.MainActivity;
import com.dorretia.koucai.core.webview.XPageWebViewFragment;
import com.dorretia.koucai.fragment.news.NewsFragment;
import com.dorretia.koucai.fragment.other.SettingsFragment;
import com.dorretia.koucai.fragment.trending.TrendingFragment;
import com.dorretia.koucai.model.VipInfo;
import com.dorretia.koucai.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageNavigationTest extends AppTest {

    @Test
    public void navigationCallsOpenPagesWhereSaid() {
        MainActivity main = Host.launchApp();
        FragmentManager fm = main.getSupportFragmentManager();
        assertNotNull(main.getBinding().getRoot().findViewById(R.id.main_container));
        assertTrue(main.isSupportSlideBack());

        main.openNewPage(TrendingFragment.class);
        BaseActivity<?> page = Host.launchStarted(BaseActivity.class);
        assertTrue(page.getSupportFragmentManager().getFragments().get(0) instanceof TrendingFragment);
        assertFalse(page.isSupportSlideBack());

        main.openPage(SettingsFragment.class, true);
        assertTrue(fm.findFragmentById(android.R.id.content) instanceof SettingsFragment);
        assertEquals(1, fm.getBackStackEntryCount());
        // Back pops the single entry, which empties the content while the main activity stays
        // open.
        main.getOnBackPressedDispatcher().onBackPressed();
        Host.idleFor(100);
        assertNull(fm.findFragmentById(android.R.id.content));
        assertFalse(main.isFinishing());

        main.switchPage(SettingsFragment.class);
        assertTrue(fm.findFragmentById(android.R.id.content) instanceof SettingsFragment);
        // switchPage leaves no back stack entry, so Back cannot return to the earlier content.
        assertEquals(0, fm.getBackStackEntryCount());

        XPageWebViewFragment.openUrl(main, "http://app.example/vipContent/vip2");
        assertEquals("http://app.example/vipContent/vip2",
                loadedUrl(fm.findFragmentById(android.R.id.content)));

        // The home tab fragment is found by its "news" tag.
        NewsFragment home = (NewsFragment) fm.findFragmentByTag("news");
        XPageWebViewFragment.openUrl(home, "http://app.example/vipContent/vip3");
        BaseActivity<?> webPage = Host.launchStarted(BaseActivity.class);
        assertEquals("http://app.example/vipContent/vip3",
                loadedUrl(webPage.getSupportFragmentManager().getFragments().get(0)));
    }

    @Test
    public void serializeObjectGivesJson() {
        MainActivity main = Host.launchApp();
        VipInfo info = new VipInfo();
        info.set_id("vip1");
        info.setTitle("高情商沟通 30 讲");
        info.setImgType(1);
        // The comparison is by exact string, so field order matters. midType was never set and
        // appears as the int default 0.
        assertEquals("{\"imgType\":1,\"midType\":0,\"title\":\"高情商沟通 30 讲\",\"_id\":\"vip1\"}",
                main.serializeObject(info));
    }

    /**
     * webView, from the base class, finds the web view inside the fragment's view. Its shadow
     * reports the last URL that was loaded.
     */
    private static String loadedUrl(Fragment shown) {
        return shadowOf(webView(shown.getView())).getLastLoadedUrl();
    }
}
