package com.dorretia.koucai.core.webview;

import com.just.agentweb.core.client.MiddlewareWebClientBase;

/**
 * 中间件 WebViewClient 的基类
 */
public class MiddlewareWebViewClient extends MiddlewareWebClientBase {
}
