/* Stand-in for XUI's LabelImageView (com.xuexiang.xui): a plain image view. */
package com.xuexiang.xui.widget.textview.label;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * No corner label is drawn here; XUI's view draws its label text.
 */
public class LabelImageView extends AppCompatImageView {

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
