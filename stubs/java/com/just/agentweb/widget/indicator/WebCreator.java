/* Stand-in for AgentWeb's WebCreator (com.just.agentweb.widget.indicator): only what this app calls. */
package com.just.agentweb.widget.indicator;

import android.webkit.WebView;
import android.widget.FrameLayout;

public interface WebCreator {
    WebView getWebView();

    FrameLayout getWebParentLayout();
}
