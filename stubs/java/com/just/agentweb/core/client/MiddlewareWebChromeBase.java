/* Stand-in for AgentWeb's MiddlewareWebChromeBase (com.just.agentweb.core.client): a chrome client in front of the
   page's WebChromeClient; AgentWeb sets the page's one as its delegate. */
package com.just.agentweb.core.client;

public class MiddlewareWebChromeBase extends WebChromeClientDelegate {
    public MiddlewareWebChromeBase() {
        super(null);
    }
}
