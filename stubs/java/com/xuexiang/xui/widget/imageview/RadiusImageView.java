/* Stand-in for XUI's RadiusImageView (com.xuexiang.xui): a plain image view. */
package com.xuexiang.xui.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Corner radius and circle attributes are ignored here; XUI's view clips its image to them.
 */
public class RadiusImageView extends AppCompatImageView {

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
