/* Stand-in for XUI's TitleUtils (com.xuexiang.xui): only what this app calls. */
package com.xuexiang.xui.widget.actionbar;

import android.view.View;
import android.view.ViewGroup;

public final class TitleUtils {

    private TitleUtils() {
    }

    /** Puts a title bar with the title and a back control at the top (index 0) of root. */
    public static TitleBar addTitleBarDynamic(ViewGroup root, String title, View.OnClickListener listener) {
        TitleBar titleBar = new TitleBar(root.getContext());
        titleBar.setTitle(title).setLeftClickListener(listener);
        root.addView(titleBar, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return titleBar;
    }
}
