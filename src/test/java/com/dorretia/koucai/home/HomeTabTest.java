package com.dorretia.koucai.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

        awaitText(root, "销售话术精讲");
        RecyclerView grid = main.findViewById(R.id.recyclerViewVip);
        assertEquals(List.of("高情商沟通 30 讲", "2023-03-01", "演讲与当众表达", "2023-04-12",
                "职场说话之道", "2023-05-20", "销售话术精讲", "2023-06-08"), Host.texts(grid));

        assertOpens(root, R.id.item1, AboutFragment.class, "thisCategoryId", "598c120b99c316712a569693");
        assertOpens(root, R.id.item16t, AboutFragment.class, "thisCategoryId", "5ebd48d737f30e0cd21a5aeb");
        assertOpens(root, R.id.item3t, BeiFragment.class, "category", "1");
        assertOpens(root, R.id.item5, BeiFragment.class, "category", "3");
        assertOpens(root, R.id.item6, ChengyuFragment.class, null, null);
        assertOpens(root, R.id.item8t, BookQingShangFragment.class, "bookCategoryId", "624a5ca41eb81a01dfad81a5");
        assertOpens(root, R.id.book6, BookFragment.class, "bookCategoryId", "5f824da6aeff974088e58e20");
        assertOpens(root, R.id.morevip, XPageWebViewFragment.class, "url", "http://app.example/vipCategory/1");
        assertOpens(grid.getChildAt(1), R.id.card_view_vip, XPageWebViewFragment.class,
                "url", "http://app.example/vipContent/vip2");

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
        assertEquals(6, grid.getChildCount());
        assertTrue(Host.texts(grid).isEmpty());
    }

    /** Taps the view with this id and checks the page it opens: its fragment and, if a key is given, that argument. */
    private static void assertOpens(View screen, int id, Class<?> cls, String key, String value) {
        BaseActivity<?> page = openPage(screen.findViewById(id));
        Fragment shown = page.getSupportFragmentManager().getFragments().get(0);
        assertEquals(cls, shown.getClass());
        if (key != null) {
            assertEquals(value, shown.requireArguments().getString(key));
        }
        page.finish();
    }
}
