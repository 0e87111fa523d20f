package com.dorretia.koucai.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorretia.koucai.R;
import com.dorretia.koucai.activity.LoginActivity;
import com.dorretia.koucai.activity.PayActivity;
import com.dorretia.koucai.core.BaseActivity;
import com.dorretia.koucai.start.Host;
import com.dorretia.koucai.utils.MMKVUtils;
import com.dorretia.koucai.wxapi.WXEntryActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

/** The book course pages (BookFragment) and the EQ course page (BookQingShangFragment). */
@RunWith(RobolectricTestRunner.class)
public class BookPagesTest {

    private static final String MEDIA = "https://media.example/book/";

    private StubServer server;
    private final List<DataSource> played = new ArrayList<>();
    private BaseActivity<?> page;
    private View root;

    @Before
    public void setUp() {
        Host.clearEventBus();
        server = Host.startServer();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(3000, 100);
        });
    }

    @After
    public void tearDown() {
        Host.clearEventBus();
        server.stop();
    }

    /** Signs in through WeChat as the login page does, then the run's own call makes the member Plus. */
    private void logInAsPlus() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Host.click(login.getWindow().getDecorView(), "微信登录");
        Host.launchStarted(WXEntryActivity.class);
        Host.idleUntil(login::isFinishing);
        server.makePlus(MMKVUtils.getString("uid", ""));
    }

    /** Taps a cover or tile on the home tab once its own intro track has ended; waits for the list. */
    private void open(int id, String firstRow) {
        Activity main = Host.launchApp();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        main.findViewById(id).performClick();
        page = Host.launchStarted(BaseActivity.class);
        root = page.getWindow().getDecorView();
        Host.idleUntil(() -> Host.find(root, firstRow) != null);
    }

    /** Waits until Plus is known and any play the load started by itself is done. */
    private void awaitPlus() {
        Host.idleUntil(() -> page.findViewById(R.id.vip_ui).isShown());
        Host.idleFor(300);
    }

    private void tapRow(String text) {
        View row = Host.find(root, text);
        while (row.getId() != R.id.card_view) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    private void tap(int id) {
        page.findViewById(id).performClick();
    }

    private void awaitPlaying(String file) {
        Host.idleUntil(() -> page.mMediaPlayer.isPlaying()
                && DataSource.toDataSource(MEDIA + file).equals(played.get(played.size() - 1)));
    }

    private int icon() {
        return shadowOf(((ImageView) page.findViewById(R.id.item1)).getDrawable()).getCreatedFromResId();
    }

    private String shownText() {
        return ((TextView) page.findViewById(R.id.zitext)).getText().toString();
    }

    @Test
    public void guestSeesTheListAndATapOpensPay() {
        open(R.id.book1, "1. 情商实战 第1讲");
        assertTrue(Host.texts(root).containsAll(List.of("情商实战", "1-100", "101-105", "2. 情商实战 第2讲")));
        assertEquals("情商实战 第1讲", shownText());
        assertFalse(page.findViewById(R.id.vip_ui).isShown());

        tapRow("2. 情商实战 第2讲");
        Host.launchStarted(PayActivity.class);
    }

    @Test
    public void plusMemberPlaysPausesGoesOnAndLoadsPageTwo() {
        logInAsPlus();
        open(R.id.book1, "1. 情商实战 第1讲");
        awaitPlus();

        tapRow("2. 情商实战 第2讲");
        awaitPlaying("qssz2.mp3");
        assertEquals("情商实战 第2讲的正文。", shownText());
        assertEquals(R.drawable.jz_pause_normal, icon());
        TextView current = (TextView) Host.find(root, "2. 情商实战 第2讲");
        assertEquals(ContextCompat.getColor(page, R.color.design_default_color_primary_variant), current.getCurrentTextColor());

        tapRow("2. 情商实战 第2讲");
        assertFalse(page.mMediaPlayer.isPlaying());
        assertEquals(R.drawable.jz_play_normal, icon());
        tap(R.id.item1);
        awaitPlaying("qssz2.mp3");

        tap(R.id.item2);
        awaitPlaying("qssz3.mp3");
        assertEquals("情商实战 第3讲的正文。", shownText());
        tap(R.id.item3);
        assertNull(Host.find(root, "情商实战 第3讲的正文。"));
        tap(R.id.item3);
        assertNotNull(Host.find(root, "情商实战 第3讲的正文。"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        awaitPlaying("qssz4.mp3");

        Host.click(root, "101-105");
        awaitPlaying("qssz101.mp3");
        assertEquals("情商实战 第101讲的正文。", shownText());
        ((RecyclerView) page.findViewById(R.id.recyclerView)).scrollToPosition(0);
        Host.idleUntil(() -> Host.find(root, "101. 情商实战 第101讲") != null);
    }

    @Test
    public void plusMemberPlaysTheEqCourseAndMovesOnAtTrackEnd() {
        logInAsPlus();
        open(R.id.item8, "如何化解尴尬");
        assertTrue(Host.texts(root).containsAll(List.of("高情商综合", "如何拒绝别人", "如何赞美别人")));
        awaitPlus();

        tapRow("如何拒绝别人");
        awaitPlaying("gqs2.mp3");
        assertEquals(R.drawable.jz_pause_normal, icon());
        tap(R.id.item1);
        assertFalse(page.mMediaPlayer.isPlaying());
        tap(R.id.item1);
        awaitPlaying("gqs2.mp3");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        awaitPlaying("gqs3.mp3");
        TextView current = (TextView) Host.find(root, "如何赞美别人");
        assertEquals(ContextCompat.getColor(page, R.color.design_default_color_primary_variant), current.getCurrentTextColor());
    }

    @Test
    public void nextStopsAtTheLastRow() {
        logInAsPlus();
        open(R.id.book3, "1. 先做人，后做事");
        awaitPlus();
        tapRow("2. 得饶人处且饶人");
        awaitPlaying("cszd2.mp3");
        tap(R.id.item2);
        awaitPlaying("cszd3.mp3");
        int plays = played.size();

        tap(R.id.item2);
        Host.idleFor(300);
        assertFalse(page.mMediaPlayer.isPlaying());
        assertEquals(R.drawable.jz_play_normal, icon());
        assertEquals(plays, played.size());
    }
}
