/* Stand-in for XUI's TitleBar (com.xuexiang.xui): a bar with a back control and a title. */
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xui.utils.DensityUtils;

public class TitleBar extends LinearLayout {

    private final TextView mLeftText;
    private final TextView mCenterText;

    public TitleBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight(DensityUtils.dp2px(context, 48));
        int padding = DensityUtils.dp2px(context, 16);
        mLeftText = new TextView(context);
        mLeftText.setText("返回");
        mLeftText.setPadding(padding, padding / 2, padding, padding / 2);
        addView(mLeftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mCenterText = new TextView(context);
        mCenterText.setTextSize(18);
        mCenterText.setGravity(Gravity.CENTER);
        mCenterText.setPadding(0, 0, padding * 4, 0);
        addView(mCenterText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public TitleBar setTitle(CharSequence title) {
        mCenterText.setText(title);
        return this;
    }

    public TitleBar setLeftClickListener(OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
        return this;
    }
}
