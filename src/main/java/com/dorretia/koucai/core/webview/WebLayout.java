/*
 * Builds a frame holding one WebView that fills it, and hands the web library this frame and the
 * same WebView on every call. Both are created at construction with the given activity as their
 * context.
 */
package com.dorretia.koucai.core.webview;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.just.agentweb.widget.IWebLayout;

/**
 * 装载 WebView 的布局
 */
public class WebLayout implements IWebLayout<WebView, ViewGroup> {

    private final FrameLayout mLayout;
    private final WebView mWebView;

    public WebLayout(Activity activity) {
        mLayout = new FrameLayout(activity);
        mWebView = new WebView(activity);
        mLayout.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return mLayout;
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }
}
