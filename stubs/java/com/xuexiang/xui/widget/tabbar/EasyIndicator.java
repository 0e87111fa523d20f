/* Stand-in for XUI's EasyIndicator (com.xuexiang.xui): a row of text tabs; only what this app calls. */
package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xui.utils.DensityUtils;

public class EasyIndicator extends LinearLayout {

    public interface OnTabClickListener {
        void onTabClick(String title, int position);
    }

    private OnTabClickListener mOnTabClickListener;

    public EasyIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** One tab per title; the first starts selected (bold). */
    public void setTabTitles(String[] titles) {
        removeAllViews();
        int padding = DensityUtils.dp2px(getContext(), 10);
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            tab.setTypeface(null, i == 0 ? Typeface.BOLD : Typeface.NORMAL);
            tab.setOnClickListener(v -> {
                // Selection shows only as bold text here, while XUI's indicator also draws an
                // underline beneath the selected tab.
                for (int j = 0; j < getChildCount(); j++) {
                    ((TextView) getChildAt(j)).setTypeface(null, j == position ? Typeface.BOLD : Typeface.NORMAL);
                }
                if (mOnTabClickListener != null) {
                    mOnTabClickListener.onTabClick(titles[position], position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mOnTabClickListener = listener;
    }
}
