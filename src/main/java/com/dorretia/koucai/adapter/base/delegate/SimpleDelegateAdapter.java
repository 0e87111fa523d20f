/*
 * Feeds one vlayout section from a list. It inflates the same layout for every row and leaves the
 * binding of each item to subclasses through onBindData. The layout helper given at construction
 * decides how the section is arranged.
 */
package com.dorretia.koucai.adapter.base.delegate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 单一布局的 vlayout 适配器
 */
public abstract class SimpleDelegateAdapter<T> extends DelegateAdapter.Adapter<RecyclerViewHolder> {

    private final int mLayoutId;
    private final LayoutHelper mLayoutHelper;
    /**
     * The adapter's own copy of the items; changes to the caller's collection are not seen until
     * refresh is called with it.
     */
    private final List<T> mData = new ArrayList<>();

    public SimpleDelegateAdapter(int layoutId, LayoutHelper layoutHelper, Collection<T> list) {
        mLayoutId = layoutId;
        mLayoutHelper = layoutHelper;
        // addAll throws NullPointerException for a null collection, so callers pass an empty one
        // when there are no items.
        mData.addAll(list);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        onBindData(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 替换全部数据并刷新
     */
    public void refresh(Collection<T> list) {
        mData.clear();
        mData.addAll(list);
        // A full change notice rebinds every visible row, because the old and new lists are not
        // compared.
        notifyDataSetChanged();
    }

    protected abstract void onBindData(RecyclerViewHolder holder, T model, int position);
}
