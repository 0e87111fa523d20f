/* Stand-in for AgentWeb's WebListenerManager (com.just.agentweb.core.client): only what this app calls. */
package com.just.agentweb.core.client;

import android.webkit.DownloadListener;
import android.webkit.WebView;

public interface WebListenerManager {
    WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener);
}
