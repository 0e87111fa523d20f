/* Stand-in for XUI's SuperTextView (com.xuexiang.xui): a row of left, centre and right texts; only what this app calls. */
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xuexiang.xui.R;
import com.xuexiang.xui.utils.DensityUtils;

public class SuperTextView extends RelativeLayout {

    public interface OnSuperTextViewClickListener {
        void onClick(SuperTextView superTextView);
    }

    private final TextView mLeftView;
    private final TextView mCenterView;
    private final TextView mRightView;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Padding is fixed at 15dp here, replacing any padding from XML, and only the three main
        // strings are read; XUI's view also reads icons, colors, and top and bottom texts.
        int padding = DensityUtils.dp2px(context, 15);
        setPadding(padding, padding, padding, padding);
        mLeftView = addText(context, ALIGN_PARENT_START);
        mCenterView = addText(context, CENTER_HORIZONTAL);
        mRightView = addText(context, ALIGN_PARENT_END);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        mLeftView.setText(a.getString(R.styleable.SuperTextView_sLeftTextString));
        mCenterView.setText(a.getString(R.styleable.SuperTextView_sCenterTextString));
        mRightView.setText(a.getString(R.styleable.SuperTextView_sRightTextString));
        a.recycle();
    }

    private TextView addText(Context context, int rule) {
        TextView view = new TextView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(rule);
        lp.addRule(CENTER_VERTICAL);
        addView(view, lp);
        return view;
    }

    public SuperTextView setLeftString(CharSequence string) {
        mLeftView.setText(string);
        return this;
    }

    public SuperTextView setRightString(CharSequence string) {
        mRightView.setText(string);
        return this;
    }

    public String getLeftString() {
        return mLeftView.getText().toString();
    }

    public String getCenterString() {
        return mCenterView.getText().toString();
    }

    public String getRightString() {
        return mRightView.getText().toString();
    }

    /** A click anywhere on the row reports the row itself. */
    public SuperTextView setOnSuperTextViewClickListener(OnSuperTextViewClickListener listener) {
        setOnClickListener(v -> listener.onClick(this));
        return this;
    }
}
