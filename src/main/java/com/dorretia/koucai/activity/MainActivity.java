/*
 * Hosts the three main tabs as fragments in one container and swaps them when a tab is tapped.
 * Each tab's fragment is created the first time it is chosen and afterwards only shown or hidden,
 * so a page keeps its state when the user switches away and back. The back key goes to the video
 * player first and closes the screen only when the player does not use it.
 */
package com.dorretia.koucai.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.Jzvd;

import com.dorretia.koucai.R;
import com.dorretia.koucai.core.BaseActivity;
import com.dorretia.koucai.fragment.news.NewsFragment;
import com.dorretia.koucai.fragment.profile.ProfileFragment;
import com.dorretia.koucai.fragment.trending.TrendingFragment;

/**
 * 主页：首页、发现、我的 三个页签
 */
public class MainActivity extends BaseActivity<ViewBinding> {

    /**
     * Fragment tags by tab index; switchTab and newPage both rely on 0, 1 and 2 meaning news,
     * trending and profile.
     */
    private static final String[] TAGS = {"news", "trending", "profile"};

    @Override
    protected ViewBinding viewBindingInflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main, null);
        // ViewBinding declares only getRoot, so a lambda that returns the inflated root works as
        // the binding without a generated class.
        return () -> root;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.tab_news).setOnClickListener(v -> switchTab(0));
        findViewById(R.id.tab_trending).setOnClickListener(v -> switchTab(1));
        findViewById(R.id.tab_profile).setOnClickListener(v -> switchTab(2));
        // After recreation the FragmentManager restores the added fragments with their tags and
        // hidden state, so calling switchTab(0) here would replace the tab the user had open.
        if (savedInstanceState == null) {
            switchTab(0);
        }
    }

    /**
     * 返回键先交给首页视频（退出全屏），视频没有用到时才关闭主页
     */
    @Override
    public void onBackPressed() {
        if (!Jzvd.backPress()) {
            super.onBackPressed();
        }
    }

    /**
     * 显示选中的页签，隐藏其余；页签第一次选中时才创建
     */
    private void switchTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // For example, switchTab(1) when only news exists hides news, adds a new TrendingFragment
        // under the tag trending and skips profile, which has no fragment yet.
        for (int i = 0; i < TAGS.length; i++) {
            Fragment page = fm.findFragmentByTag(TAGS[i]);
            if (i == index) {
                if (page == null) {
                    transaction.add(R.id.main_container, newPage(i), TAGS[i]);
                } else {
                    transaction.show(page);
                }
            } else if (page != null) {
                transaction.hide(page);
            }
        }
        // commitNow applies the change at once, so findFragmentByTag on the next tap already sees
        // the fragment added here and cannot add a second one.
        transaction.commitNow();
    }

    private Fragment newPage(int index) {
        switch (index) {
            case 1:
                return new TrendingFragment();
            case 2:
                return new ProfileFragment();
            default:
                return new NewsFragment();
        }
    }
}
