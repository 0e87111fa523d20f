/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): hosts its content child; autoRefresh calls
   the refresh listener on the main thread. No pull gesture or header. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener mRefreshListener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /**
     * Always returns true and posts again on each call; SmartRefreshLayout returns false while
     * already refreshing.
     */
    public boolean autoRefresh() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        });
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return this;
    }

    @Override
    public SmartRefreshLayout getLayout() {
        return this;
    }
}
