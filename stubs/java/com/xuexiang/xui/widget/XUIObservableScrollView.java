/* Stand-in for XUI's XUIObservableScrollView (com.xuexiang.xui): a plain ScrollView. */
package com.xuexiang.xui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class XUIObservableScrollView extends ScrollView {

    public XUIObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
