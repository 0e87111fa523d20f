/*
 * Drives the book course pages and the EQ course page under Robolectric, from a tap on a home
 * cover or tile to what the page shows, plays and draws. Each test first calls open, which sets
 * controller, page and root. Every helper after it reads those fields, so open must run before any
 * of them. Plus membership decides whether a row tap plays its lecture or opens the pay screen.
 * Playback is checked through the played list kept by the base class, whose last entry is the
 * newest data source.
 */
package com.dorretia.koucai.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorretia.koucai.AppTest;
import com.dorretia.koucai.R;
import com.dorretia.koucai.activity.MainActivity;
import com.dorretia.koucai.activity.PayActivity;
import com.dorretia.koucai.core.BaseActivity;
import com.dorretia.koucai.start.Host;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.util.DataSource;

/** The book course pages (BookFragment) and the EQ course page (BookQingShangFragment). */
@RunWith(RobolectricTestRunner.class)
public class BookPagesTest extends AppTest {

    /**
     * Prefix that awaitPlaying joins with a file name, so "qssz2.mp3" becomes the full source it
     * compares.
     */
    private static final String MEDIA = "https://media.example/book/";

    private ActivityController<BaseActivity> controller;
    private BaseActivity<?> page;
    private View root;
    /**
     * Filled only in tests that register this instance with the default EventBus.
     */
    private final List<Throwable> failures = new ArrayList<>();

    /**
     * EventBus reports an exception thrown inside a subscriber as this event instead of throwing
     * it, so keeping it lets a test assert the list stays empty.
     */
    @Subscribe
    public void onSubscriberException(SubscriberExceptionEvent event) {
        failures.add(event.throwable);
    }

    /** Taps a cover or tile on the home tab once its own intro track has ended; waits for the list. */
    private void open(int id, String firstRow) {
        MainActivity main = Host.launchApp();
        idle(3200);
        main.findViewById(id).performClick();
        // The tap only starts the page; launchPage drives it so that its fragment can load the
        // list that awaitText waits for.
        controller = launchPage();
        page = controller.get();
        root = page.getWindow().getDecorView();
        awaitText(root, firstRow);
    }

    /** Waits until Plus is known and any play the load started by itself is done. */
    private void awaitPlus() {
        Host.idleUntil(() -> page.findViewById(R.id.vip_ui).isShown());
        Host.idleFor(300);
    }

    private void tapCard(String text) {
        card(root, text, R.id.card_view).performClick();
    }

    private void tap(int id) {
        page.findViewById(id).performClick();
    }

    private void awaitPlaying(String file) {
        // isPlaying alone could still be true for the previous lecture, so the newest data source
        // must match too. For example, after "next" from lecture 2 this waits for "qssz3.mp3".
        Host.idleUntil(() -> page.mMediaPlayer.isPlaying()
                && DataSource.toDataSource(MEDIA + file).equals(played.get(played.size() - 1)));
    }

    private int icon() {
        // Gives the resource id the play button's drawable was made from, so a test can tell
        // jz_pause_normal from jz_play_normal.
        return shadowOf(((ImageView) page.findViewById(R.id.item1)).getDrawable()).getCreatedFromResId();
    }

    private String shownText() {
        return ((TextView) page.findViewById(R.id.zitext)).getText().toString();
    }

    @Test
    public void guestSeesTheListAndATapOpensPay() {
        open(R.id.book1, "1. 情商实战 第1讲");
        // "1-100" and "101-105" are the page tabs of the lecture list.
        assertTrue(Host.texts(root).containsAll(List.of("情商实战", "1-100", "101-105", "2. 情商实战 第2讲")));
        assertEquals("情商实战 第1讲", shownText());
        // A guest never sees vip_ui, so the second row opens pay instead of playing.
        assertFalse(page.findViewById(R.id.vip_ui).isShown());

        tapCard("2. 情商实战 第2讲");
        Host.launchStarted(PayActivity.class);
    }

    @Test
    public void plusMemberPlaysPausesGoesOnAndLoadsPageTwo() {
        logInAsPlus();
        open(R.id.book1, "1. 情商实战 第1讲");
        awaitPlus();

        tapCard("2. 情商实战 第2讲");
        awaitPlaying("qssz2.mp3");
        assertEquals("情商实战 第2讲的正文。", shownText());
        assertEquals(R.drawable.jz_pause_normal, icon());
        TextView current = (TextView) Host.find(root, "2. 情商实战 第2讲");
        // The row now playing is tinted with the primary-variant color.
        assertEquals(ContextCompat.getColor(page, R.color.design_default_color_primary_variant), current.getCurrentTextColor());

        // Tapping the row that is already playing pauses it instead of restarting it, and item1
        // then resumes the same file.
        tapCard("2. 情商实战 第2讲");
        assertFalse(page.mMediaPlayer.isPlaying());
        assertEquals(R.drawable.jz_play_normal, icon());
        tap(R.id.item1);
        awaitPlaying("qssz2.mp3");

        tap(R.id.item2);
        awaitPlaying("qssz3.mp3");
        assertEquals("情商实战 第3讲的正文。", shownText());
        // item3 toggles the body text: the first tap hides it and the second shows it again.
        tap(R.id.item3);
        assertNull(Host.find(root, "情商实战 第3讲的正文。"));
        tap(R.id.item3);
        assertNotNull(Host.find(root, "情商实战 第3讲的正文。"));

        // The track is left to run out, and the page moves on to lecture 4 with no tap.
        idle(3000);
        awaitPlaying("qssz4.mp3");

        // The second page tab loads lectures 101 to 105 and plays the first of them. Scrolling to
        // the top proves that the list now starts at row 101.
        Host.click(root, "101-105");
        awaitPlaying("qssz101.mp3");
        assertEquals("情商实战 第101讲的正文。", shownText());
        ((RecyclerView) page.findViewById(R.id.recyclerView)).scrollToPosition(0);
        awaitText(root, "101. 情商实战 第101讲");
    }

    @Test
    public void plusMemberPlaysTheEqCourseAndMovesOnAtTrackEnd() {
        logInAsPlus();
        open(R.id.item8, "如何化解尴尬");
        assertTrue(Host.texts(root).containsAll(List.of("高情商综合", "如何拒绝别人", "如何赞美别人")));
        awaitPlus();

        tapCard("如何拒绝别人");
        awaitPlaying("gqs2.mp3");
        assertEquals(R.drawable.jz_pause_normal, icon());
        tap(R.id.item1);
        assertFalse(page.mMediaPlayer.isPlaying());
        tap(R.id.item1);
        awaitPlaying("gqs2.mp3");

        idle(3000);
        awaitPlaying("gqs3.mp3");
        TextView current = (TextView) Host.find(root, "如何赞美别人");
        assertEquals(ContextCompat.getColor(page, R.color.design_default_color_primary_variant), current.getCurrentTextColor());
    }

    @Test
    public void leavingTheEqPageBeforeThePlayAnswerArrives() {
        logInAsPlus();
        open(R.id.item8, "如何化解尴尬");
        awaitPlus();
        tapCard("如何拒绝别人");
        // The page is torn down straight after the tap, before the play answer arrives, so gqs2
        // must never start.
        controller.pause().stop().destroy();
        Host.idleFor(500);
        assertFalse(played(MEDIA + "gqs2.mp3"));
    }

    @Test
    public void trackEndBeforeEitherListLoadedIsIgnored() {
        MainActivity main = Host.launchApp();
        // With the server stopped, neither list ever loads. The intro track still ends while both
        // pages are open and their lists are empty, and any exception a subscriber throws then is
        // caught in failures.
        server.stop();
        EventBus.getDefault().register(this);
        openPage(main.findViewById(R.id.book1));
        openPage(main.findViewById(R.id.item8));
        idle(3200);
        assertEquals(List.of(), failures);
    }

    @Test
    public void nextStopsAtTheLastRow() {
        logInAsPlus();
        open(R.id.book3, "1. 先做人，后做事");
        awaitPlus();
        tapCard("2. 得饶人处且饶人");
        awaitPlaying("cszd2.mp3");
        tap(R.id.item2);
        awaitPlaying("cszd3.mp3");
        // Keeps the count so the test can prove that "next" on the last row starts nothing new.
        int plays = played.size();

        // cszd3 is the last row, so "next" only pauses and shows the play icon.
        tap(R.id.item2);
        Host.idleFor(300);
        assertFalse(page.mMediaPlayer.isPlaying());
        assertEquals(R.drawable.jz_play_normal, icon());
        assertEquals(plays, played.size());
    }
}
