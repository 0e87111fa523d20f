package com.dorretia.koucai.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dorretia.koucai.R;
import com.dorretia.koucai.activity.MainActivity;
import com.dorretia.koucai.core.BaseActivity;
import com.dorretia.koucai.model.StopEvent;
import com.dorretia.koucai.start.Host;
import com.pili.pldroid.player.PLMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

/** The player of every page (BaseActivity), through the pages that play. */
@RunWith(RobolectricTestRunner.class)
public class PagePlayerTest {

    private StubServer server;
    private final List<DataSource> played = new ArrayList<>();
    private int stops;

    @Before
    public void setUp() {
        Host.clearEventBus();
        server = Host.startServer();
        // The device's media, as Host registers it, noting each url handed to the device.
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

    @Subscribe
    public void onStop(StopEvent event) {
        stops++;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the page of a home tile, after the home screen's own intro track has ended. */
    private BaseActivity open(String tile) {
        MainActivity main = Host.launchApp();
        idle(3200);
        EventBus.getDefault().register(this);
        Host.click(main.getWindow().getDecorView(), tile);
        return Host.launchStarted(BaseActivity.class);
    }

    @Test
    public void rowPlaysInALoopPausesResumesAndStops() {
        BaseActivity page = open("绕口令");
        View root = page.getWindow().getDecorView();
        Host.idleUntil(() -> Host.find(root, "吃葡萄") != null);
        View row = Host.find(root, "吃葡萄");
        while (row.getId() != R.id.card_view) {
            row = (View) row.getParent();
        }
        row.performClick();
        Host.idleUntil(() -> page.mMediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource("https://media.example/gen/rkl2.mp4"), played.get(played.size() - 1));

        idle(4000);
        assertTrue(page.mMediaPlayer.isPlaying());
        assertEquals(0, stops);

        page.onClickPause();
        assertFalse(page.mMediaPlayer.isPlaying());
        page.onClickResumeN();
        assertTrue(page.mMediaPlayer.isPlaying());

        PLMediaPlayer player = page.mMediaPlayer;
        page.onClickStop(null);
        assertNull(page.mMediaPlayer);
        page.onClickPlay();
        assertNotNull(page.mMediaPlayer);
        assertNotSame(player, page.mMediaPlayer);
    }

    @Test
    public void trackPlayedOnceEndsWithStopEvent() {
        BaseActivity page = open("成语诵读");
        Host.idleUntil(() -> page.mMediaPlayer.isPlaying()
                && played.contains(DataSource.toDataSource("https://media.example/chengyu/cy1.mp3")));
        assertEquals(0, stops);

        idle(3000);
        assertFalse(page.mMediaPlayer.isPlaying());
        assertEquals(1, stops);
    }
}
