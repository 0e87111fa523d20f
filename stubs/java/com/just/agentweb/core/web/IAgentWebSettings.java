/* Stand-in for AgentWeb's IAgentWebSettings (com.just.agentweb.core.web): only what this app calls. */
package com.just.agentweb.core.web;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings<T extends WebSettings> {
    IAgentWebSettings toSetting(WebView webView);

    T getWebSettings();
}
