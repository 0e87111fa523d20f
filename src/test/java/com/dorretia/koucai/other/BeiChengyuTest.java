package com.dorretia.koucai.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dorretia.koucai.core.BaseActivity;
import com.dorretia.koucai.start.Host;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

/** The recitation card (BeiFragment) and the idiom card (ChengyuFragment), opened from their home tiles. */
@RunWith(RobolectricTestRunner.class)
public class BeiChengyuTest {

    private StubServer server;
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void setUp() {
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

    private static View open(String tile, String shows) {
        Host.click(Host.launchApp().getWindow().getDecorView(), tile);
        View root = Host.launchStarted(BaseActivity.class).getWindow().getDecorView();
        Host.idleUntil(() -> Host.find(root, shows) != null);
        return root;
    }

    @Test
    public void beiShowsAPhraseChangesAndSearchesItsTitle() {
        View root = open("法则", "二八法则");
        assertEquals(List.of("返回", "法则", "二八法则", "百分之八十的结果来自百分之二十的原因。", "换一个"), Host.texts(root));

        Host.click(root, "换一个");
        Host.idleUntil(() -> Host.find(root, "墨菲定律") != null);
        Host.click(root, "凡是可能出错的事，就一定会出错。");
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("https://www.baidu.com/s?wd=%E5%A2%A8%E8%8F%B2%E5%AE%9A%E5%BE%8B", search.getDataString());
    }

    @Test
    public void chengyuShowsAnIdiomPlaysItAndChanges() {
        View root = open("成语诵读", "一鸣惊人");
        assertEquals(List.of("返回", "成语诵读", "一鸣惊人", "[yī míng jīng rén]",
                "比喻平时没有突出的表现，一下子做出惊人的成绩。", "换一个"), Host.texts(root));
        assertTrue(played.contains(DataSource.toDataSource("https://media.example/chengyu/cy1.mp3")));

        Host.click(root, "换一个");
        Host.idleUntil(() -> Host.find(root, "画龙点睛") != null);
        assertEquals("[huà lóng diǎn jīng]", Host.texts(root).get(3));
        assertTrue(played.contains(DataSource.toDataSource("https://media.example/chengyu/cy2.mp3")));
    }
}
