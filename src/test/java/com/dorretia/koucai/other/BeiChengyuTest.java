/*
 * Tests two card pages opened from home tiles. The recitation card shows a phrase and its
 * explanation, "换一个" changes it, and tapping the explanation starts a web search view intent. The
 * idiom card shows an idiom, its pinyin and its meaning, and plays its audio as soon as it shows.
 * "换一个" shows the next idiom and plays that one.
 */
package com.dorretia.koucai.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dorretia.koucai.AppTest;
import com.dorretia.koucai.start.Host;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The recitation card (BeiFragment) and the idiom card (ChengyuFragment), opened from their home tiles. */
@RunWith(RobolectricTestRunner.class)
public class BeiChengyuTest extends AppTest {

    private static View open(String tile, String shows) {
        View root = openFromHome(Host.launchApp(), tile).getWindow().getDecorView();
        awaitText(root, shows);
        return root;
    }

    @Test
    public void beiShowsAPhraseChangesAndSearchesItsTitle() {
        View root = open("法则", "二八法则");
        assertEquals(List.of("返回", "法则", "二八法则", "百分之八十的结果来自百分之二十的原因。", "换一个"), Host.texts(root));

        Host.click(root, "换一个");
        awaitText(root, "墨菲定律");
        // The exact, percent-encoded search URL is fixed, so any change to how the query is built
        // breaks this check.
        Host.click(root, "凡是可能出错的事，就一定会出错。");
        Intent search = nextStarted();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("https://www.baidu.com/s?wd=%E5%A2%A8%E8%8F%B2%E5%AE%9A%E5%BE%8B", search.getDataString());
    }

    @Test
    public void chengyuShowsAnIdiomPlaysItAndChanges() {
        View root = open("成语诵读", "一鸣惊人");
        assertEquals(List.of("返回", "成语诵读", "一鸣惊人", "[yī míng jīng rén]",
                "比喻平时没有突出的表现，一下子做出惊人的成绩。", "换一个"), Host.texts(root));
        // The idiom's audio is played on open, with no tap.
        assertTrue(played("https://media.example/chengyu/cy1.mp3"));

        Host.click(root, "换一个");
        awaitText(root, "画龙点睛");
        // Index 3 is the pinyin, after the back label, the page title and the idiom.
        assertEquals("[huà lóng diǎn jīng]", Host.texts(root).get(3));
        assertTrue(played("https://media.example/chengyu/cy2.mp3"));
    }
}
