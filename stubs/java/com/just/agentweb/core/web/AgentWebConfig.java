/* Stand-in for AgentWeb's AgentWebConfig (com.just.agentweb.core.web): only what this app calls. */
package com.just.agentweb.core.web;

import android.webkit.WebView;

public class AgentWebConfig {
    public static void debug() {
        WebView.setWebContentsDebuggingEnabled(true);
    }
}
