/*
 * Base for fragments that host an AgentWeb view. initViews stores whatever the subclass's
 * createAgentWeb builds in mAgentWeb, and the lifecycle and key overrides pass pause, resume,
 * destroy and key events on to it. Each of those checks for null, because mAgentWeb is unset until
 * initViews has run.
 */
package com.dorretia.koucai.fragment.webview;

import android.view.KeyEvent;

import com.just.agentweb.core.AgentWeb;
import com.dorretia.koucai.core.BaseFragment;

/**
 * WebViewFragment的基类
 *
 */
public abstract class BaseWebViewFragment extends BaseFragment {
    protected AgentWeb mAgentWeb;

    @Override
    protected void initViews() {
        mAgentWeb = createAgentWeb();
    }

    /**
     * Called once from initViews and stored in mAgentWeb; a null result turns each forwarding
     * override below into a no-op.
     */
    protected abstract AgentWeb createAgentWeb();

    /**
     * ******************* 生命周期事件处理 ***********************
     */

    @Override
    public void onDestroyView() {
        if (mAgentWeb != null) {
            // Released before the superclass tears down the fragment view.
            mAgentWeb.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false when there is no AgentWeb; otherwise it is true only if AgentWeb handled
        // the key.
        return mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event);
    }

    @Override
    public void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }
}
