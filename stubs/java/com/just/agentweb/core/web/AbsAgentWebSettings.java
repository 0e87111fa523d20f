/* Stand-in for AgentWeb's AbsAgentWebSettings (com.just.agentweb.core.web): binds the AgentWeb and installs the
   download listener AgentWeb hands it on the WebView. */
package com.just.agentweb.core.web;

import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.just.agentweb.core.AgentWeb;
import com.just.agentweb.core.client.WebListenerManager;

/**
 * Applies no WebSettings here, such as JavaScript; AgentWeb's class configures them.
 */
public abstract class AbsAgentWebSettings implements IAgentWebSettings, WebListenerManager {
    public final void bindAgentWeb(AgentWeb agentWeb) {
        bindAgentWebSupport(agentWeb);
    }

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    @Override
    public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
        webView.setDownloadListener(downloadListener);
        return this;
    }
}
