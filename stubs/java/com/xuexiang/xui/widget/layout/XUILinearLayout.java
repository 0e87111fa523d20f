/* Stand-in for XUI's XUILinearLayout (com.xuexiang.xui): a LinearLayout with an optional border; only what this app calls. */
package com.xuexiang.xui.widget.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.xuexiang.xui.widget.alpha.XUIAlphaLinearLayout;

public class XUILinearLayout extends XUIAlphaLinearLayout {

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBorderWidth;

    public XUILinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The border stays light gray and square-cornered here, while XUI's layout takes its
        // border color and corner radius from attributes.
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.LTGRAY);
    }

    public void setBorderWidth(int borderWidth) {
        mBorderWidth = borderWidth;
        mBorderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mBorderWidth > 0) {
            float half = mBorderWidth / 2f;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, mBorderPaint);
        }
    }
}
