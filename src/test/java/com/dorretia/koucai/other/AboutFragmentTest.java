/*
 * Tests the follow-reading list opened from home tiles. A row tap plays the row's media and
 * reveals its text, and a second tap pauses it and swaps the icons back. Destroying the page
 * unregisters its fragment from the EventBus. A Plus row sends a guest to pay without playing and
 * plays for a Plus member.
 */
package com.dorretia.koucai.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorretia.koucai.AppTest;
import com.dorretia.koucai.R;
import com.dorretia.koucai.activity.MainActivity;
import com.dorretia.koucai.activity.PayActivity;
import com.dorretia.koucai.core.BaseActivity;
import com.dorretia.koucai.start.Host;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The follow-reading list (AboutFragment), opened from its home tiles. */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest extends AppTest {

    private static BaseActivity<?> open(MainActivity main, String tile, String firstRow) {
        BaseActivity<?> page = openFromHome(main, tile);
        awaitText(page.getWindow().getDecorView(), firstRow);
        return page;
    }

    /** The card of the row that shows this title. */
    private static View row(BaseActivity<?> page, String title) {
        return card(page.getWindow().getDecorView(), title, R.id.card_view);
    }

    @Test
    public void listRowPlaysWithItsTextAndPausesOnSecondTap() {
        BaseActivity<?> page = open(Host.launchApp(), "绕口令", "四是四");
        View root = page.getWindow().getDecorView();
        // A row's text is hidden until it plays; only the back label, the title and the row titles
        // show.
        assertEquals(List.of("返回", "绕口令", "四是四", "吃葡萄", "红鲤鱼"), Host.texts(root));

        View row = row(page, "吃葡萄");
        row.performClick();
        Host.idleUntil(() -> page.mMediaPlayer.isPlaying() && played("https://media.example/gen/rkl2.mp4"));
        // The playing row's text now shows right under its title.
        assertEquals(List.of("返回", "绕口令", "四是四", "吃葡萄", "吃葡萄不吐葡萄皮，不吃葡萄倒吐葡萄皮。", "红鲤鱼"),
                Host.texts(root));
        // While the row plays, img_show is visible and play is invisible; pausing swaps them back.
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_show).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.play).getVisibility());

        row.performClick();
        Host.idleFor(100);
        assertFalse(page.mMediaPlayer.isPlaying());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.img_show).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.play).getVisibility());
    }

    @Test
    public void closedPageLeavesTheEventBus() {
        Host.click(Host.launchApp().getWindow().getDecorView(), "绕口令");
        ActivityController<BaseActivity> page = launchPage();
        Fragment list = page.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(EventBus.getDefault().isRegistered(list));
        page.pause().stop().destroy();
        // Destroying the page must unregister the fragment from the default bus.
        assertFalse(EventBus.getDefault().isRegistered(list));
    }

    @Test
    public void plusRowSendsGuestToPayAndPlaysForPlusMember() {
        MainActivity main = Host.launchApp();
        BaseActivity<?> page = open(main, "演讲发声", "演讲发声 第1课");
        row(page, "演讲发声 第1课").performClick();
        Host.idleFor(300);
        assertStarted(PayActivity.class);
        // The guest tap starts the pay screen and plays nothing.
        assertFalse(played("https://media.example/gen/yjfs1.mp4"));

        logInAsPlus();

        // After logging in as Plus, the same tile is opened again, because the earlier page was
        // loaded for a guest.
        BaseActivity<?> plusPage = open(main, "演讲发声", "演讲发声 第1课");
        Host.idleFor(300);
        row(plusPage, "演讲发声 第1课").performClick();
        Host.idleUntil(() -> plusPage.mMediaPlayer.isPlaying() && played("https://media.example/gen/yjfs1.mp4"));
        // No further activity is started, so a Plus member is not sent to pay.
        assertNull(nextStarted());
    }
}
