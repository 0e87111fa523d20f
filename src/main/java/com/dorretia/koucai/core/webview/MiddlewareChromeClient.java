package com.dorretia.koucai.core.webview;

import com.just.agentweb.core.client.MiddlewareWebChromeBase;

/**
 * 中间件 WebChromeClient 的基类
 */
public class MiddlewareChromeClient extends MiddlewareWebChromeBase {
}
