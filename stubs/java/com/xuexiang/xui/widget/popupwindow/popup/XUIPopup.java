/* Stand-in for XUI's XUIPopup (com.xuexiang.xui): only what this app calls, on android.widget.PopupWindow. */
package com.xuexiang.xui.widget.popupwindow.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class XUIPopup {

    public static final int ANIM_GROW_FROM_CENTER = 3;
    public static final int DIRECTION_BOTTOM = 1;

    private final PopupWindow mWindow;
    private final FrameLayout mRootView;
    private int mDirection;

    public XUIPopup(Context context) {
        mRootView = new FrameLayout(context);
        mWindow = new PopupWindow(mRootView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mWindow.setOutsideTouchable(true);
    }

    public ViewGroup.LayoutParams generateLayoutParam(int width, int height) {
        return new FrameLayout.LayoutParams(width, height);
    }

    public void setContentView(View root) {
        mRootView.removeAllViews();
        mRootView.addView(root);
    }

    public void setAnimStyle(int animStyle) {
        // Only grow-from-center gets its own animation here, the platform dialog one, and other
        // styles get PopupWindow's default; XUI's popup also has grow-from-left, grow-from-right
        // and automatic animations.
        mWindow.setAnimationStyle(animStyle == ANIM_GROW_FROM_CENTER ? android.R.style.Animation_Dialog : -1);
    }

    public XUIPopup setPreferredDirection(int direction) {
        mDirection = direction;
        return this;
    }

    /** Centred on the anchor, below it (DIRECTION_BOTTOM) or above it. */
    public final void show(View anchor) {
        mRootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int xOff = (anchor.getWidth() - mRootView.getMeasuredWidth()) / 2;
        int yOff = mDirection == DIRECTION_BOTTOM ? 0 : -(anchor.getHeight() + mRootView.getMeasuredHeight());
        mWindow.showAsDropDown(anchor, xOff, yOff);
    }
}
