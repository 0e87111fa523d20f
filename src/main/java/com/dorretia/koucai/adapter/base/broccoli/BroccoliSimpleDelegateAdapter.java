/*
 * Shows placeholder shapes in every row until the first refresh, then binds real data through the
 * parent adapter. Each item view keeps one Broccoli, looked up by the view itself, so a recycled
 * row reuses its placeholder state.
 */
package com.dorretia.koucai.adapter.base.broccoli;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.dorretia.koucai.adapter.base.delegate.SimpleDelegateAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import me.samlss.broccoli.Broccoli;

/**
 * 首次刷新前显示占位，刷新后绑定数据
 */
public abstract class BroccoliSimpleDelegateAdapter<T> extends SimpleDelegateAdapter<T> {

    /**
     * Set by the first refresh and never cleared, so the switch from placeholders to data happens
     * only once.
     */
    private boolean mHasLoad;
    private final Map<View, Broccoli> mBroccoliMap = new HashMap<>();

    public BroccoliSimpleDelegateAdapter(int layoutId, LayoutHelper layoutHelper, Collection<T> list) {
        super(layoutId, layoutHelper, list);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        Broccoli broccoli = mBroccoliMap.get(holder.itemView);
        if (broccoli == null) {
            broccoli = new Broccoli();
            mBroccoliMap.put(holder.itemView, broccoli);
        }
        if (mHasLoad) {
            // A recycled view may still carry placeholders from before the first refresh, and
            // removing them first lets the bound data show.
            broccoli.removeAllPlaceholders();
            super.onBindViewHolder(holder, position);
        } else {
            onBindBroccoli(holder, broccoli);
            broccoli.show();
        }
    }

    @Override
    public void refresh(Collection<T> list) {
        mHasLoad = true;
        super.refresh(list);
    }

    /**
     * 添加占位控件
     */
    protected abstract void onBindBroccoli(RecyclerViewHolder holder, Broccoli broccoli);
}
