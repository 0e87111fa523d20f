/*
 * Tests the player that every page keeps in BaseActivity, through the pages that use it. A list
 * row's track loops until it is paused or stopped. The pause, resume, play and stop calls are
 * checked, and play after a stop builds a new player. A media error shows a toast, and a track
 * that plays once ends with one StopEvent. open registers this instance for StopEvent only after
 * the home screen's intro track has ended.
 */
package com.dorretia.koucai.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.view.View;

import com.dorretia.koucai.AppTest;
import com.dorretia.koucai.R;
import com.dorretia.koucai.activity.MainActivity;
import com.dorretia.koucai.core.BaseActivity;
import com.dorretia.koucai.model.StopEvent;
import com.dorretia.koucai.start.Host;
import com.pili.pldroid.player.PLMediaPlayer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The player of every page (BaseActivity), through the pages that play. */
@RunWith(RobolectricTestRunner.class)
public class PagePlayerTest extends AppTest {

    /**
     * Counts StopEvents. Registration comes after the home intro has ended, so the intro's own end
     * is not counted.
     */
    private int stops;

    @Subscribe
    public void onStop(StopEvent event) {
        stops++;
    }

    /** Opens the page of a home tile, after the home screen's own intro track has ended. */
    private BaseActivity<?> open(String tile) {
        MainActivity main = Host.launchApp();
        idle(3200);
        EventBus.getDefault().register(this);
        return openFromHome(main, tile);
    }

    @Test
    public void rowPlaysInALoopPausesResumesAndStops() throws PackageManager.NameNotFoundException {
        BaseActivity<?> page = open("绕口令");
        View root = page.getWindow().getDecorView();
        awaitText(root, "吃葡萄");
        View row = card(root, "吃葡萄", R.id.card_view);
        row.performClick();
        Host.idleUntil(() -> page.mMediaPlayer.isPlaying());
        // The newest data source is the tapped row's track.
        assertEquals(DataSource.toDataSource("https://media.example/gen/rkl2.mp4"), played.get(played.size() - 1));
        // The player keeps the CPU awake while it plays: a device lets it only with this permission.
        assertTrue(List.of(page.getPackageManager().getPackageInfo(page.getPackageName(), PackageManager.GET_PERMISSIONS)
                .requestedPermissions).contains(Manifest.permission.WAKE_LOCK));

        // Four seconds on, the track is still playing and no StopEvent was posted, so the row
        // track loops.
        idle(4000);
        assertTrue(page.mMediaPlayer.isPlaying());
        assertEquals(0, stops);

        page.onClickPause();
        assertFalse(page.mMediaPlayer.isPlaying());
        page.onClickResumeN();
        assertTrue(page.mMediaPlayer.isPlaying());
        page.onClickPause();
        // onClickPlay after a pause resumes the same player.
        page.onClickPlay();
        assertTrue(page.mMediaPlayer.isPlaying());

        PLMediaPlayer player = page.mMediaPlayer;
        // Stop releases the player and sets the field to null. The next onClickPlay builds a new
        // player and plays the last track exactly once.
        page.onClickStop(null);
        assertNull(page.mMediaPlayer);
        int plays = played.size();
        page.onClickPlay();
        assertNotNull(page.mMediaPlayer);
        assertNotSame(player, page.mMediaPlayer);
        Host.idleUntil(() -> page.mMediaPlayer.isPlaying());
        assertEquals(List.of(DataSource.toDataSource("https://media.example/gen/rkl2.mp4")), played.subList(plays, played.size()));
    }

    @Test
    public void playerErrorShowsAToast() {
        // Every source gets a 3000 ms duration, a 100 ms preparation delay and an IO error at 500
        // ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(3000, 100);
            media.scheduleErrorAtOffset(500, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            return media;
        });
        Host.launchApp();
        // The home intro track meets the error, and the page's toast reads "io error".
        idle(1000);
        assertEquals("io error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trackPlayedOnceEndsWithStopEvent() {
        BaseActivity<?> page = open("成语诵读");
        Host.idleUntil(() -> page.mMediaPlayer.isPlaying() && played("https://media.example/chengyu/cy1.mp3"));
        assertEquals(0, stops);

        // The idiom track does not loop: after 3000 ms it has stopped and one StopEvent was
        // posted.
        idle(3000);
        assertFalse(page.mMediaPlayer.isPlaying());
        assertEquals(1, stops);
    }
}
