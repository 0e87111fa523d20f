package com.dorretia.koucai.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.dorretia.koucai.R;
import com.dorretia.koucai.activity.LoginActivity;
import com.dorretia.koucai.activity.MainActivity;
import com.dorretia.koucai.activity.PayActivity;
import com.dorretia.koucai.core.BaseActivity;
import com.dorretia.koucai.start.Host;
import com.dorretia.koucai.utils.MMKVUtils;
import com.dorretia.koucai.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

/** The follow-reading list (AboutFragment), opened from its home tiles. */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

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

    private static BaseActivity open(MainActivity main, String tile, String firstRow) {
        Host.click(main.getWindow().getDecorView(), tile);
        BaseActivity page = Host.launchStarted(BaseActivity.class);
        Host.idleUntil(() -> Host.find(page.getWindow().getDecorView(), firstRow) != null);
        return page;
    }

    /** The card of the row that shows this title. */
    private static View row(BaseActivity page, String title) {
        View view = Host.find(page.getWindow().getDecorView(), title);
        while (view.getId() != R.id.card_view) {
            view = (View) view.getParent();
        }
        return view;
    }

    private boolean played(String url) {
        return played.contains(DataSource.toDataSource(url));
    }

    @Test
    public void listRowPlaysWithItsTextAndPausesOnSecondTap() {
        BaseActivity page = open(Host.launchApp(), "绕口令", "四是四");
        View root = page.getWindow().getDecorView();
        assertEquals(List.of("返回", "绕口令", "四是四", "吃葡萄", "红鲤鱼"), Host.texts(root));

        View row = row(page, "吃葡萄");
        row.performClick();
        Host.idleUntil(() -> page.mMediaPlayer.isPlaying() && played("https://media.example/gen/rkl2.mp4"));
        assertEquals(List.of("返回", "绕口令", "四是四", "吃葡萄", "吃葡萄不吐葡萄皮，不吃葡萄倒吐葡萄皮。", "红鲤鱼"),
                Host.texts(root));
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_show).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.play).getVisibility());

        row.performClick();
        Host.idleFor(100);
        assertFalse(page.mMediaPlayer.isPlaying());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.img_show).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.play).getVisibility());
    }

    @Test
    public void plusRowSendsGuestToPayAndPlaysForPlusMember() {
        MainActivity main = Host.launchApp();
        BaseActivity page = open(main, "演讲发声", "演讲发声 第1课");
        row(page, "演讲发声 第1课").performClick();
        Host.idleFor(300);
        assertEquals(PayActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        assertFalse(played("https://media.example/gen/yjfs1.mp4"));

        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Host.click(login.getWindow().getDecorView(), "微信登录");
        Host.launchStarted(WXEntryActivity.class);
        Host.idleUntil(login::isFinishing);
        server.makePlus(MMKVUtils.getString("uid", ""));

        BaseActivity plusPage = open(main, "演讲发声", "演讲发声 第1课");
        Host.idleFor(300);
        row(plusPage, "演讲发声 第1课").performClick();
        Host.idleUntil(() -> plusPage.mMediaPlayer.isPlaying() && played("https://media.example/gen/yjfs1.mp4"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
