/* Stand-in for AgentWeb's MiddlewareWebClientBase (com.just.agentweb.core.client): a client in front of the page's
   WebViewClient; AgentWeb sets the page's client as its delegate. */
package com.just.agentweb.core.client;

public class MiddlewareWebClientBase extends WebViewClientDelegate {
    public MiddlewareWebClientBase() {
        super(null);
    }
}
