/*
 * Exercises the home tab. It checks the header video tile, the card grid filled from the stub
 * server, and the page and argument that every tile opens. It also covers the switch to the
 * discover tab and a failed request with the server stopped. A longer card list is made by
 * rewriting the server's data file and restarting the server. Last, the header video is driven
 * through Robolectric's shadow player across pause, full screen and Back.
 */
package com.dorretia.koucai.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.dorretia.koucai.AppTest;
import com.dorretia.koucai.R;
import com.dorretia.koucai.activity.MainActivity;
import com.dorretia.koucai.core.BaseActivity;
import com.dorretia.koucai.core.webview.XPageWebViewFragment;
import com.dorretia.koucai.fragment.other.AboutFragment;
import com.dorretia.koucai.fragment.other.BeiFragment;
import com.dorretia.koucai.fragment.other.BookFragment;
import com.dorretia.koucai.fragment.other.BookQingShangFragment;
import com.dorretia.koucai.fragment.other.ChengyuFragment;
import com.dorretia.koucai.fragment.trending.TrendingFragment;
import com.dorretia.koucai.start.Host;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends AppTest {

    @Test
    public void homeShowsVideoTilesAndServerCardsAndOpensPages() {
        MainActivity main = Host.launchApp();
        View root = main.getWindow().getDecorView();
        JzvdStd video = main.findViewById(R.id.jz_video);
        assertEquals("跟 背 诵", video.titleTextView.getText().toString());
        assertEquals("https://videos.example/genbeisong.mp4", video.jzDataSource.getCurrentUrl());
        assertEquals(R.drawable.genbeisong, shadowOf(video.posterImageView.getDrawable()).getCreatedFromResId());

        // The last card's title appearing means the server answer has been bound to the grid.
        awaitText(root, "销售话术精讲");
        RecyclerView grid = main.findViewById(R.id.recyclerViewVip);
        // Each card gives its title and then its date, in the order the server sent them.
        assertEquals(List.of("高情商沟通 30 讲", "2023-03-01", "演讲与当众表达", "2023-04-12",
                "职场说话之道", "2023-05-20", "销售话术精讲", "2023-06-08"), Host.texts(grid));

        // assertOpens finishes each page it opens, so every check starts again from the home
        // screen.
        assertOpens(root, R.id.item1, AboutFragment.class, "thisCategoryId", "598c120b99c316712a569693");
        assertOpens(root, R.id.item16t, AboutFragment.class, "thisCategoryId", "5ebd48d737f30e0cd21a5aeb");
        assertOpens(root, R.id.item3t, BeiFragment.class, "category", "1");
        assertOpens(root, R.id.item5, BeiFragment.class, "category", "3");
        assertOpens(root, R.id.item6, ChengyuFragment.class, null, null);
        assertOpens(root, R.id.item8t, BookQingShangFragment.class, "bookCategoryId", "624a5ca41eb81a01dfad81a5");
        assertOpens(root, R.id.book6, BookFragment.class, "bookCategoryId", "5f824da6aeff974088e58e20");
        assertOpens(root, R.id.morevip, XPageWebViewFragment.class, "url", "http://app.example/vipCategory/1");
        // The second card of the grid opens a web page for that card's id.
        assertOpens(grid.getChildAt(1), R.id.card_view_vip, XPageWebViewFragment.class,
                "url", "http://app.example/vipContent/vip2");

        // Switching tabs adds the trending fragment by its tag and hides the news fragment instead
        // of removing it.
        Host.click(root, "发现");
        FragmentManager fm = main.getSupportFragmentManager();
        assertTrue(fm.findFragmentByTag("trending") instanceof TrendingFragment);
        assertFalse(fm.findFragmentByTag("news").isVisible());
        assertTrue(Host.texts(root).contains("热门"));
    }

    @Test
    public void failedRequestToastsAndKeepsPlaceholders() {
        server.stop();
        MainActivity main = Host.launchApp();
        awaitToast("请求失败");
        Host.idleFor(200);
        RecyclerView grid = main.findViewById(R.id.recyclerViewVip);
        // Six empty placeholder cards stay. The bottom of the sixth equals the grid's height, so
        // the placeholders fill the grid exactly.
        assertEquals(6, grid.getChildCount());
        assertEquals(grid.getHeight(), grid.getChildAt(5).getBottom());
        assertTrue(Host.texts(grid).isEmpty());
    }

    @Test
    public void everyCardOfALongListShowsAsThePageScrollsToItsEnd() throws IOException {
        JsonObject data = new Gson().fromJson(Files.readString(Path.of("stubs/server/data.json")), JsonObject.class);
        JsonArray cards = data.getAsJsonArray("vipCards");
        // Appends copies of the first card titled 5 to 12. The stub data holds four cards, as the
        // first test shows, so the grid ends with 4 + 8 = 12.
        for (int i = 5; i <= 12; i++) {
            JsonObject card = cards.get(0).getAsJsonObject().deepCopy();
            card.addProperty("title", "卡片 " + i);
            cards.add(card);
        }
        Path file = Files.createTempFile("data", ".json");
        Files.writeString(file, data.toString());
        server.stop();
        // The file is deleted as soon as startServer returns, so the server must read it while it
        // starts. The finally block clears the property even if the start fails.
        System.setProperty("stubserver.data", file.toString());
        try {
            server = Host.startServer();
        } finally {
            System.clearProperty("stubserver.data");
            Files.delete(file);
        }
        MainActivity main = Host.launchApp();
        awaitText(main.getWindow().getDecorView(), "卡片 12");
        RecyclerView grid = main.findViewById(R.id.recyclerViewVip);
        assertEquals(12, grid.getChildCount());
        View last = grid.getChildAt(11);
        // The twelfth card starts below the fold. Scrolling the ScrollView two levels above the
        // grid by its content height brings that card on screen, which shows the grid is not
        // clipped to a fixed height.
        assertFalse(last.getGlobalVisibleRect(new Rect()));
        ScrollView page = (ScrollView) grid.getParent().getParent();
        page.scrollTo(0, page.getChildAt(0).getHeight());
        assertTrue(last.getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void headerVideoPausesWithTheScreenAndLeavesFullScreenOnBack() {
        // The activity is built through a controller instead of Host.launchApp, so the test can
        // pause and resume it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        JzvdStd video = controller.get().findViewById(R.id.jz_video);
        video.findViewById(cn.jzvd.R.id.start).performClick();
        // Not on Wi-Fi: the player asks first, and the user goes on.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The media interface only appears after the dialog is confirmed and the main looper has
        // run.
        Host.idleUntil(() -> video.mediaInterface != null);
        // The device's part: the screen's surface comes up, the player prepares, the first frame is drawn.
        video.mediaInterface.onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 200);
        Host.idleUntil(() -> video.state == Jzvd.STATE_PREPARED);
        // Robolectric draws no frames, so the test raises the rendering-start info itself to move
        // the player into the playing state.
        shadowOf(((JZMediaSystem) video.mediaInterface).mediaPlayer).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        Host.idleUntil(() -> video.mediaInterface.isPlaying() && video.state == Jzvd.STATE_PLAYING);

        controller.pause();
        Host.idleUntil(() -> !video.mediaInterface.isPlaying());
        assertEquals(Jzvd.STATE_PAUSE, video.state);
        // Resuming brings the screen back before the full-screen button is tapped.
        controller.resume();

        video.findViewById(cn.jzvd.R.id.fullscreen).performClick();
        assertEquals(Jzvd.SCREEN_FULLSCREEN, video.screen);
        // The first Back only leaves full screen, and the second one finishes the activity.
        pressBack(controller.get());
        assertEquals(Jzvd.SCREEN_NORMAL, video.screen);
        assertFalse(controller.get().isFinishing());
        pressBack(controller.get());
        assertTrue(controller.get().isFinishing());
        // releaseAllVideos is static, so the player is released at class level before the next
        // test.
        Jzvd.releaseAllVideos();
    }

    private static void pressBack(MainActivity main) {
        // A whole press is a down event followed by an up event; the short idle lets posted work
        // run.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Host.idleFor(100);
    }

    /** Taps the view with this id and checks the page it opens: its fragment and, if a key is given, that argument. */
    private static void assertOpens(View screen, int id, Class<?> cls, String key, String value) {
        BaseActivity<?> page = openPage(screen.findViewById(id));
        // The opened page hosts a single fragment, so index 0 is the one to check.
        Fragment shown = page.getSupportFragmentManager().getFragments().get(0);
        assertEquals(cls, shown.getClass());
        if (key != null) {
            assertEquals(value, shown.requireArguments().getString(key));
        }
        page.finish();
    }
}
