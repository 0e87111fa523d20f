/*
 * Gives web pages the UI behaviour of its base controller and adds nothing of its own.
 */
package com.dorretia.koucai.core.webview;

import android.app.Activity;

import com.just.agentweb.core.web.AgentWebUIControllerImplBase;

/**
 * 网页的 UI 控制器
 */
public class UIController extends AgentWebUIControllerImplBase {

    public UIController(Activity activity) {
    }
}
