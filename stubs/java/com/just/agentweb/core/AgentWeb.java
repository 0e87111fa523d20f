/* Stand-in for AgentWeb (com.just.agentweb.core): the builder chain and members this app calls, handing on to
   android.webkit.WebView, with the main frame's error page; indicator, security type and open-other-page ways are
   taken, not acted on. */
package com.just.agentweb.core;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.just.agentweb.action.PermissionInterceptor;
import com.just.agentweb.core.client.DefaultWebClient;
import com.just.agentweb.core.client.MiddlewareWebChromeBase;
import com.just.agentweb.core.client.MiddlewareWebClientBase;
import com.just.agentweb.core.client.WebViewClientDelegate;
import com.just.agentweb.core.url.IUrlLoader;
import com.just.agentweb.core.web.AbsAgentWebSettings;
import com.just.agentweb.core.web.AgentWebUIControllerImplBase;
import com.just.agentweb.core.web.IAgentWebSettings;
import com.just.agentweb.core.web.lifecycle.WebLifeCycle;
import com.just.agentweb.download.DefaultDownloadImpl;
import com.just.agentweb.js.JsInterfaceHolder;
import com.just.agentweb.widget.IWebLayout;
import com.just.agentweb.widget.indicator.WebCreator;

import java.util.ArrayList;
import java.util.List;

public final class AgentWeb {
    private final WebView mWebView;
    private final FrameLayout mWebParentLayout;
    private final PermissionInterceptor mPermissionInterceptor;

    private AgentWeb(CommonBuilder b) {
        Activity activity = b.mActivity;
        mPermissionInterceptor = b.mPermissionInterceptor;
        IWebLayout webLayout = b.mWebLayout;
        WebView webView = webLayout != null ? webLayout.getWebView() : null;
        mWebView = webView != null ? webView : new WebView(activity);
        mWebParentLayout = new FrameLayout(activity);
        mWebParentLayout.addView(webLayout != null ? webLayout.getLayout() : mWebView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        b.mParent.addView(mWebParentLayout, b.mIndex, b.mLayoutParams);

        mWebView.getSettings().setJavaScriptEnabled(true);
        WebViewClient client = b.mWebViewClient != null ? b.mWebViewClient : new WebViewClient();
        for (int i = b.mMiddlewareClients.size() - 1; i >= 0; i--) {
            b.mMiddlewareClients.get(i).setDelegate(client);
            client = b.mMiddlewareClients.get(i);
        }
        WebChromeClient chrome = b.mWebChromeClient != null ? b.mWebChromeClient : new WebChromeClient();
        for (int i = b.mMiddlewareChromes.size() - 1; i >= 0; i--) {
            b.mMiddlewareChromes.get(i).setDelegate(chrome);
            chrome = b.mMiddlewareChromes.get(i);
        }
        // With no error layout set, this stub leaves a failed main-frame load as it is, unlike
        // AgentWeb, which shows its own default error page.
        if (b.mErrorLayout != 0) {
            client = errorPage(activity, b.mErrorLayout, b.mErrorClickViewId, client);
        }
        mWebView.setWebViewClient(client);
        mWebView.setWebChromeClient(chrome);
        DefaultDownloadImpl downloader = DefaultDownloadImpl.create(activity, mWebView, null, null, mPermissionInterceptor);
        if (b.mSettings instanceof AbsAgentWebSettings) {
            AbsAgentWebSettings settings = (AbsAgentWebSettings) b.mSettings;
            settings.bindAgentWeb(this);
            settings.setDownloader(mWebView, downloader);
        } else {
            mWebView.setDownloadListener(downloader);
        }
    }

    /**
     * Shows the error layout in place of the page when the main frame fails to load, until a load succeeds; a tap on
     * the click view (-1: anywhere on the layout) loads the page again.
     */
    private WebViewClient errorPage(Activity activity, int layout, int clickViewId, WebViewClient next) {
        View page = mWebParentLayout.getChildAt(0);
        View errorView = LayoutInflater.from(activity).inflate(layout, mWebParentLayout, false);
        errorView.setVisibility(View.GONE);
        mWebParentLayout.addView(errorView);
        (clickViewId == -1 ? errorView : errorView.findViewById(clickViewId)).setOnClickListener(v -> mWebView.reload());
        return new WebViewClientDelegate(next) {
            private boolean mFailed;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mFailed = false;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    mFailed = true;
                    page.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                }
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!mFailed) {
                    errorView.setVisibility(View.GONE);
                    page.setVisibility(View.VISIBLE);
                }
                super.onPageFinished(view, url);
            }
        };
    }

    AgentWeb go(String url) {
        mWebView.loadUrl(url);
        return this;
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.getActivity());
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @Override
            public JsInterfaceHolder addJavaObject(String k, Object v) {
                mWebView.addJavascriptInterface(v, k);
                return this;
            }
        };
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public FrameLayout getWebParentLayout() {
                return mWebParentLayout;
            }

            @Override
            public WebView getWebView() {
                return mWebView;
            }
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                mWebView.onResume();
            }

            @Override
            public void onPause() {
                mWebView.onPause();
            }
        };
    }

    public IUrlLoader getUrlLoader() {
        return mWebView::reload;
    }

    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public void destroy() {
        if (mWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        mWebView.destroy();
    }

    public PermissionInterceptor getPermissionInterceptor() {
        return mPermissionInterceptor;
    }

    public enum SecurityType {
        STRICT_CHECK
    }

    public static final class AgentBuilder {
        private final Activity mActivity;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup v, int index, ViewGroup.LayoutParams lp) {
            return new IndicatorBuilder(new CommonBuilder(mActivity, v, index, lp));
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder mCommonBuilder;

        IndicatorBuilder(CommonBuilder commonBuilder) {
            mCommonBuilder = commonBuilder;
        }

        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            return mCommonBuilder;
        }
    }

    public static final class CommonBuilder {
        private final Activity mActivity;
        private final ViewGroup mParent;
        private final int mIndex;
        private final ViewGroup.LayoutParams mLayoutParams;
        private IAgentWebSettings mSettings;
        private WebViewClient mWebViewClient;
        private WebChromeClient mWebChromeClient;
        private final List<MiddlewareWebClientBase> mMiddlewareClients = new ArrayList<>();
        private final List<MiddlewareWebChromeBase> mMiddlewareChromes = new ArrayList<>();
        private PermissionInterceptor mPermissionInterceptor;
        private IWebLayout mWebLayout;
        private int mErrorLayout;
        private int mErrorClickViewId;

        CommonBuilder(Activity activity, ViewGroup parent, int index, ViewGroup.LayoutParams lp) {
            mActivity = activity;
            mParent = parent;
            mIndex = index;
            mLayoutParams = lp;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings agentWebSettings) {
            mSettings = agentWebSettings;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            mWebViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            mWebChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase middlewareWebChromeBase) {
            mMiddlewareChromes.add(middlewareWebChromeBase);
            return this;
        }

        public CommonBuilder useMiddlewareWebClient(MiddlewareWebClientBase middlewareWebClientBase) {
            mMiddlewareClients.add(middlewareWebClientBase);
            return this;
        }

        public CommonBuilder setPermissionInterceptor(PermissionInterceptor permissionInterceptor) {
            mPermissionInterceptor = permissionInterceptor;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType type) {
            return this;
        }

        /**
         * The controller is ignored here, unlike AgentWeb, which uses it for the dialogs and
         * messages its pages raise.
         */
        public CommonBuilder setAgentWebUIController(AgentWebUIControllerImplBase agentWebUIController) {
            return this;
        }

        public CommonBuilder setMainFrameErrorView(int errorLayout, int clickViewId) {
            mErrorLayout = errorLayout;
            mErrorClickViewId = clickViewId;
            return this;
        }

        public CommonBuilder setWebLayout(IWebLayout webLayout) {
            mWebLayout = webLayout;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            return this;
        }

        /**
         * A no-op in this stub, unlike AgentWeb, which with it intercepts links that no installed
         * app can handle instead of trying them.
         */
        public CommonBuilder interceptUnkownUrl() {
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
