/*
 * Supplies a page whose layout comes from the generated FragmentTrendingBinding; it supplies no
 * TitleBar and its initViews sets nothing up.
 */
package com.dorretia.koucai.fragment.trending;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.prilelio.koucai.databinding.FragmentTrendingBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.dorretia.koucai.core.BaseFragment;

/**
 * Registered with the page framework with no transition animation.
 */
@Page(anim = CoreAnim.none)
public class TrendingFragment extends BaseFragment<FragmentTrendingBinding> {


    @Override
    @NonNull
    protected FragmentTrendingBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        // Passing false leaves attaching the inflated root to the caller; container only supplies
        // layout parameters.
        return FragmentTrendingBinding.inflate(inflater,container,false);
    }

    @Override
    protected TitleBar initTitle() {
        // Returning null means this page supplies no TitleBar of its own.
        return null;
    }

    @Override
    protected void initViews() {

    }

}
