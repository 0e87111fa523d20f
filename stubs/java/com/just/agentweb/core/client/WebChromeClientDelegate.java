/* Stand-in for AgentWeb's WebChromeClientDelegate (com.just.agentweb.core.client): hands each callback this app's
   clients override on to the next client in the chain. */
package com.just.agentweb.core.client;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Only these two callbacks reach the delegate; AgentWeb's class forwards every WebChromeClient
 * callback.
 */
public class WebChromeClientDelegate extends WebChromeClient {
    private WebChromeClient mDelegate;

    public WebChromeClientDelegate(WebChromeClient chromeClient) {
        mDelegate = chromeClient;
    }

    public void setDelegate(WebChromeClient delegate) {
        mDelegate = delegate;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (mDelegate != null) {
            mDelegate.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (mDelegate != null) {
            mDelegate.onReceivedTitle(view, title);
        }
    }
}
