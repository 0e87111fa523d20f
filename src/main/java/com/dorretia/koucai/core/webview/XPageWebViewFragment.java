/*
 * Shows a web page inside an AgentWeb container and lets that page ask for a member-only link
 * through a JavaScript object named "Android". The start URL comes from the "url" argument, or a
 * fallback if that is missing. The WebViewClient records every started URL in mCurrentPageUrl, and
 * the bridge reads it so that only pages with the start URL's scheme and host can trigger
 * requests. A bridge call stores the id and mode, then trueVip posts the uid to the server; a VIP
 * answer leads to goYouku or goDown, which fetch a password and link, copy the password and offer
 * to open the link. A String event on EventBus replays the same check after a delay, using the
 * stored id and mode.
 */
package com.dorretia.koucai.core.webview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.prilelio.koucai.databinding.FragmentAgentwebBinding;
import com.just.agentweb.action.PermissionInterceptor;
import com.just.agentweb.core.AgentWeb;
import com.just.agentweb.core.client.DefaultWebClient;
import com.just.agentweb.core.client.MiddlewareWebChromeBase;
import com.just.agentweb.core.client.MiddlewareWebClientBase;
import com.just.agentweb.core.client.WebListenerManager;
import com.just.agentweb.core.web.AbsAgentWebSettings;
import com.just.agentweb.core.web.AgentWebConfig;
import com.just.agentweb.core.web.IAgentWebSettings;
import com.just.agentweb.download.AgentWebDownloader;
import com.just.agentweb.download.DefaultDownloadImpl;
import com.just.agentweb.download.DownloadListenerAdapter;
import com.just.agentweb.download.DownloadingService;
import com.just.agentweb.widget.IWebLayout;
import com.xuexiang.rxutil2.rxjava.RxJavaUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.logger.Logger;
import com.xuexiang.xutil.net.JsonUtil;
import com.dorretia.koucai.MyApp;
import com.dorretia.koucai.R;
import com.dorretia.koucai.activity.PayActivity;
import com.dorretia.koucai.core.BaseActivity;
import com.dorretia.koucai.core.BaseFragment;
import com.dorretia.koucai.model.HostConfig;
import com.dorretia.koucai.model.IsVip;
import com.dorretia.koucai.model.TrueVipCallback;
import com.dorretia.koucai.model.VipItem;
import com.dorretia.koucai.model.VipItemCallback;
import com.dorretia.koucai.utils.XToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;
import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 网页浏览页面
 */
@Page(params = "url")
public class XPageWebViewFragment extends BaseFragment<FragmentAgentwebBinding> implements View.OnClickListener {
    private final static String KEY_URL = "url";
    /**
     * Id from the most recent bridge call, kept so the delayed re-check in onDelayedTrueVip
     * repeats the same request; null until the page has called goDown or goYouku.
     */
    private String thisClickVipId;
    /**
     * Mode of the most recent bridge call: 1 routes a VIP answer to goYouku and 2 to goDown; it
     * stays 0 until the first call, and with 0 trueVip's response handler takes neither branch.
     */
    private int thisYoukuOrDown;
    /**
     * Written in onPageStarted and read by the bridge methods, which WebView runs on its own
     * background thread rather than the UI thread, so volatile makes the latest URL visible to
     * isOnStartSite.
     */
    private volatile String mCurrentPageUrl;
    /**
     * Pending delayed re-check started by onEventMainThread; each event overwrites it, so only the
     * most recent one is held, and onDestroyView disposes it.
     */
    private Disposable mDelayedTrueVip;
    /**
     * Set in initViews by casting getActivity(), so the host activity must be a BaseActivity or
     * that cast throws ClassCastException.
     */
    BaseActivity baseActivity;

    /**
     * Application object read from baseActivity; its getUid() supplies the uid for every server
     * request in this class.
     */
    private MyApp myApp;
    /**
     * 与js交互
     */
    public class AndroidInterface  {  // 新建一个类，与js 交互
          /**
           * Called from page script as Android.goDown(vid). It stores the id with mode 2 before
           * calling trueVip, so a later EventBus-triggered replay repeats a download request.
           */
          @JavascriptInterface
          public  void goDown(String vid){
              // Calls from pages outside the start site are dropped silently, with no state change
              // and no request.
              if (!isOnStartSite()) {
                  return;
              }
              XPageWebViewFragment.this.thisClickVipId=vid;
              XPageWebViewFragment.this.thisYoukuOrDown=2;
              trueVip(vid,2);
          }

          /**
           * Same flow as goDown but with mode 1, so a VIP answer is routed to goYouku.
           */
          @JavascriptInterface
          public  void goYouku(String vid){
              if (!isOnStartSite()) {
                  return;
              }
              XPageWebViewFragment.this.thisClickVipId=vid;
              XPageWebViewFragment.this.thisYoukuOrDown=1;
              trueVip(vid,1);
          }
     }

    /**
     * 当前页面是否与起始页面同源（协议和主机一致）
     */
    private boolean isOnStartSite() {
        // The volatile field is read once, so the whole comparison uses one consistent value even
        // if a new page starts meanwhile.
        String current = mCurrentPageUrl;
        // Before any page has started, the field is null and every bridge call is refused.
        if (TextUtils.isEmpty(current)) {
            return false;
        }
        // getUrl() is re-read on each check, so the fallback address applies when no argument was
        // given.
        Uri startUri = Uri.parse(getUrl());
        Uri currentUri = Uri.parse(current);
        String startHost = startUri.getHost();
        String startScheme = startUri.getScheme();
        // Scheme and host are compared without regard to case, and paths are ignored. For example,
        // a start page on "https" host "H1" matches a current page on "HTTPS" host "h1", but an
        // "http" page on the same host fails. A start URL without a host or scheme makes every
        // check false, and a current URL without a host fails because equalsIgnoreCase(null) is
        // false.
        return startHost != null && startScheme != null
                && startHost.equalsIgnoreCase(currentUri.getHost())
                && startScheme.equalsIgnoreCase(currentUri.getScheme());
    }

    /**
     * 上下文loading
     */
    MiniLoadingDialog mMiniLoadingDialog;
    /**
     * Passing false leaves the root unattached: the container only supplies layout params.
     */
    @NonNull
    @Override
    protected FragmentAgentwebBinding viewBindingInflate(LayoutInflater inflater, ViewGroup container) {
        return FragmentAgentwebBinding.inflate(inflater,container,false);
    }

    /**
     * Returns no TitleBar; the page title is written into binding.toolbarWeb by onReceivedTitle
     * instead.
     */
    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected void initViews() {
        // Registration here is paired with the unregister in onDestroyView; String events reach
        // onEventMainThread only between the two.
        EventBus.getDefault().register(this);
        // Loading dialog shown while a delayed VIP re-check is pending.
        mMiniLoadingDialog = WidgetUtils.getMiniLoadingDialog(getContext());
        baseActivity=(BaseActivity)getActivity();
        myApp= (MyApp)baseActivity.getApplicationContext();
        // The root view must be a LinearLayout because of the cast. The clients, middlewares and
        // permission interceptor are instance fields that are already initialised by the time this
        // runs. DISALLOW with interceptUnkownUrl keeps navigation inside this web view, and go()
        // starts the first load of the start URL.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent((LinearLayout) getRootView(), -1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(-1, 3) //进度条，设置-1为默认颜色，设置3为默认高度.
                .setAgentWebWebSettings(getSettings())
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .useMiddlewareWebChrome(getMiddlewareWebChrome())
                .useMiddlewareWebClient(getMiddlewareWebClient())
                .setPermissionInterceptor(mPermissionInterceptor)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebUIController(new UIController(getActivity()))
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setWebLayout(getWebLayout())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getUrl()); //传入Url 开启第一次请求


        if (MyApp.isDebug()) {
            AgentWebConfig.debug();
        }

        // Back and close icons start hidden; onPageStarted shows them once the web view leaves the
        // start URL.
        pageNavigator(View.GONE);

        // The caption goes into AgentWeb's parent frame, behind the WebView.
        addBackgroundChild(mAgentWeb.getWebCreator().getWebParentLayout());
        // Removes the over-scroll glow at the web content's edges.
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 注入供网页调用的js接口对象
        mAgentWeb.getJsInterfaceHolder().addJavaObject("Android", new AndroidInterface());
    }

    /**
     * Layout hook that supplies the WebLayout used by the AgentWeb builder; subclasses can
     * override it.
     */
    protected IWebLayout getWebLayout() {
        return new WebLayout(getActivity());
    }

    /**
     * Inserts the caption at child index 0, so the frame draws it first and it sits beneath the
     * web view. It is visible only where the page does not cover it, against the dark frame
     * background.
     */
    protected void addBackgroundChild(FrameLayout frameLayout) {
        TextView mTextView = new TextView(frameLayout.getContext());
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTextView.setText("2周成为会说话的人!");
        mTextView.setTextSize(16);
        mTextView.setTextColor(Color.parseColor("#727779"));
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        // Converts 15dp to pixels, rounding to nearest. At density 2.0 this is 15*2+0.5 = 30.5,
        // cast to 30 px; at density 2.75 it is 41.75, cast to 41 px.
        lp.topMargin = (int) (15 * frameLayout.getContext().getResources().getDisplayMetrics().density + 0.5f);
        frameLayout.setBackgroundColor(Color.parseColor("#272b2d"));
        frameLayout.addView(mTextView, 0, lp);
    }

    /**
     * 中间件 WebViewClient，拦截 agentweb 开头的链接
     */
    protected MiddlewareWebClientBase getMiddlewareWebClient() {
        // Middleware client in AgentWeb's chain, used by the builder in initViews.
        return new MiddlewareWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs starting with "agentweb" are consumed here and never loaded; every other
                // URL gets the answer from the rest of the middleware chain.
                if (url.startsWith("agentweb")) {
                    return true;
                }
                if (super.shouldOverrideUrlLoading(view,url)){
                    return true;
                }
                return false;
            }

            // Request-based variant on Lollipop and later; it delegates without the "agentweb"
            // check.
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        };
    }

    /**
     * Anonymous subclass with no overrides, so chrome events keep the middleware's default
     * handling.
     */
    protected MiddlewareWebChromeBase getMiddlewareWebChrome() {
        return new MiddlewareChromeClient() {
        };
    }

    /**
     * 权限拦截，intercept 返回 true 表示拦截，false 则不拦截
     */
    protected PermissionInterceptor mPermissionInterceptor = new PermissionInterceptor() {

        // Only logs the page URL, requested permissions as JSON, and action; returning false lets
        // every permission request go on to AgentWeb's normal handling.
        @Override
        public boolean intercept(String url, String[] permissions, String action) {
            Logger.i("mUrl:" + url + "  permission:" + JsonUtil.toJson(permissions) + " action:" + action);

            return false;
        }
    };

    /**
     * Takes a View visibility constant, GONE or VISIBLE, and applies it to both toolbar icons
     * together.
     */
    private void pageNavigator(int tag) {
        binding.toolbarWeb.ivBack.setVisibility(tag);
        binding.toolbarWeb.ivClose.setVisibility(tag);
    }

    protected WebViewClient mWebViewClient = new WebViewClient() {

        // Start time per URL, written in onPageStarted and read in onPageFinished to log load
        // duration.
        private HashMap<String, Long> mTimer = new HashMap<>();

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A finish without a recorded start is skipped, which also avoids unboxing a null
            // Long. Example: started at 1000 ms and finished at 1350 ms logs 350.
            if (mTimer.get(url) != null)
                Logger.i(" page mUrl:" + url + "  used time:" + (System.currentTimeMillis() - mTimer.get(url)));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mTimer.put(url, System.currentTimeMillis());
            // This is the value the JavaScript bridge checks, so the origin gate follows each
            // navigation as soon as it starts.
            mCurrentPageUrl = url;
            // Exact string comparison: only the start URL itself hides navigation, so a redirect
            // or a variant with an extra query string counts as another page and shows the icons.
            if (url.equals(getUrl())) {
                pageNavigator(View.GONE);
            } else {
                pageNavigator(View.VISIBLE);
            }
        }

        // The error, HTTP-error and request-interception overrides only delegate to
        // WebViewClient's defaults.
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        // Routes the Lollipop request form to the String overload, so both API paths reach the
        // same decision.
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl() + "");
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }


        /**
         * @param view
         * @param url
         * @return false 放行，由 WebView 处理该 Url
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("intent://") && url.contains("com.youku.phone")) {
            }
            // Every URL is left to the WebView to load itself.
            return false;
        }
    };

    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        // Titles longer than 10 characters keep their first 10 plus "...", so a 14-character title
        // shows as 13 characters. A null or empty title leaves the previous text in place.
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!TextUtils.isEmpty(title)) {
                if (title.length() > 10) {
                    title = title.substring(0, 10).concat("...");
                }
                binding.toolbarWeb.tvTitle.setText(title);
            }
        }
    };

    /**
     * Download callbacks handed to DefaultDownloadImpl by getSettings().setDownloader, used for
     * every download the page starts.
     */
    protected DownloadListenerAdapter mDownloadListenerAdapter = new DownloadListenerAdapter() {

        @Override
        public boolean onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, AgentWebDownloader.Extra extra) {
            Logger.i("onStart:" + url);
            // Per-download options: resumable transfer, a notification icon and indicator, connect
            // timeout 6000, block maximum 10*60*1000 (600000), no overall download limit, serial
            // downloads, auto-open when done, and download regardless of network type.
            extra.setOpenBreakPointDownload(true) //断点下载
                    .setIcon(R.drawable.ic_file_download_black_24dp) //下载通知的icon
                    .setConnectTimeOut(6000) //连接最大时长
                    .setBlockMaxTime(10 * 60 * 1000)
                    .setDownloadTimeOut(Long.MAX_VALUE) //下载最大时长
                    .setParallelDownload(false)  //串行下载
                    .setEnableIndicator(true) // true 表示显示下载通知
                    .addHeader("Cookie", "xx") //自定义请求头
                    .setAutoOpen(true) // 下载完成自动打开
                    .setForceDownload(true);  //强制下载，不管网络网络类型
            return false;
        }


        @Override
        public void onProgress(String url, long loaded, long length, long usedTime) {
            // Percentage for logging only. For example, loaded 512 of 2048 gives 25. With length
            // 0, the float division gives NaN (cast to 0) when loaded is 0, or Infinity (cast to
            // Integer.MAX_VALUE) otherwise.
            int mProgress = (int) ((loaded) / (float) length * 100);
            Logger.i("onProgress:" + mProgress);
            super.onProgress(url, loaded, length, usedTime);

        }


        @Override
        public boolean onResult(String path, String url, Throwable throwable) {
            return false;
        }


        // Holds the service reference only while it is bound; onUnbindService clears it.
        @Override
        public void onBindService(String url, DownloadingService downloadingService) {
            super.onBindService(url, downloadingService);
            mDownloadingService = downloadingService;
            Logger.i("onBindService:" + url + "  DownloadingService:" + downloadingService);
        }


        @Override
        public void onUnbindService(String url, DownloadingService downloadingService) {
            super.onUnbindService(url, downloadingService);
            mDownloadingService = null;
            Logger.i("onUnbindService:" + url);
        }
    };

    /**
     * Back uses web history first, while finish always leaves; both go through onClick.
     */
    @Override
    protected void initListeners() {
        binding.toolbarWeb.ivBack.setOnClickListener(this);
        binding.toolbarWeb.ivFinish.setOnClickListener(this);
    }

    /**
     * Builds the popup once, anchored to the first view passed in, and reuses it on later calls.
     */
    private void showPoPup(View v) {
        if (mPopupMenu == null) {
            mPopupMenu = new PopupMenu(getContext(), v);
            mPopupMenu.inflate(R.menu.menu_toolbar_web);
            mPopupMenu.setOnMenuItemClickListener(mOnMenuItemClickListener);
        }
        mPopupMenu.show();
    }


    private PopupMenu mPopupMenu;
    /**
     * Each known item returns true even when mAgentWeb is null, so it counts as handled; unknown
     * ids return false.
     */
    private PopupMenu.OnMenuItemClickListener mOnMenuItemClickListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            int itemId = item.getItemId();
            if (itemId == R.id.refresh) {
                if (mAgentWeb != null) {
                    mAgentWeb.getUrlLoader().reload();
                }
                return true;
            }
            if (itemId == R.id.copy) {
                if (mAgentWeb != null) {
                    toCopy(getContext(), mAgentWeb.getWebCreator().getWebView().getUrl());
                }
                return true;
            }
            if (itemId == R.id.default_browser) {
                if (mAgentWeb != null) {
                    openBrowser(mAgentWeb.getWebCreator().getWebView().getUrl());
                }
                return true;
            }
            if (itemId == R.id.share) {
                if (mAgentWeb != null) {
                    shareWebUrl(mAgentWeb.getWebCreator().getWebView().getUrl());
                }
                return true;
            }

            return false;
        }
    };

    private DownloadingService mDownloadingService;

    protected AgentWeb mAgentWeb;

    /**
     * The anonymous settings class keeps its own mAgentWeb, which shadows the fragment's field.
     * AgentWeb must call bindAgentWebSupport before setDownloader, because setDownloader reads
     * that field to get the permission interceptor.
     */
    public IAgentWebSettings getSettings() {
        return new AbsAgentWebSettings() {
            private AgentWeb mAgentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }


            /**
             * 使用自定义的下载监听
             * @param webView
             * @param downloadListener
             * @return WebListenerManager
             */
            @Override
            public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
                return super.setDownloader(webView,
                        DefaultDownloadImpl.create(getActivity(), webView, mDownloadListenerAdapter, mDownloadListenerAdapter, this.mAgentWeb.getPermissionInterceptor()));
            }
        };
    }

    /**
     * 获取要打开的url，为空时使用默认地址
     *
     * @return
     */
    public String getUrl() {
        // No arguments, or an empty "url" value, gives the fallback address. Callers such as
        // isOnStartSite and onPageStarted re-read it each time rather than caching it.
        Bundle arguments = getArguments();
        String url = arguments != null ? arguments.getString(KEY_URL) : "";
        return TextUtils.isEmpty(url) ? "http://app-host.example/vipCategory/1" : url;
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            if (!mAgentWeb.back())
                popToBack();
        } else if (id == R.id.iv_finish) {
            popToBack();
        }

    }


    @Override
    public void onResume() {
        // Pauses and resumes the web view together with the fragment; the null check covers calls
        // before initViews has built mAgentWeb.
        if (mAgentWeb != null)
            mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mAgentWeb != null)
            mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    /**
     * Destroys the web view and disposes the pending re-check before the view goes away; EventBus
     * unregistration runs last.
     */
    @Override
    public void onDestroyView() {
        if (mAgentWeb != null)
            mAgentWeb.destroy();
        if (mDelayedTrueVip != null)
            mDelayedTrueVip.dispose();
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * AgentWeb handles the key when it can, such as back with web history; false lets the host
     * handle it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return
                mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event);
    }

    /**
     * 跳转外部浏览器
     *
     * @param url
     */
    private void openBrowser(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("file://")) {
            XToastUtils.toast(url + " 该链接无法使用浏览器打开。");
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * 复制url
     *
     * @param content
     */
    private void toCopy(Context context, String content) {
        // Does nothing when the clipboard service is unavailable; otherwise the content replaces
        // the primary clip as plain text with a null label.
        ClipboardManager mClipboardManager =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (mClipboardManager == null) {
            return;
        }
        mClipboardManager.setPrimaryClip(ClipData.newPlainText(null, content));
    }

    /**
     * 分享web的url
     *
     * @param url
     */
    private void shareWebUrl(String url) {
        // Sends the URL as plain text through a system chooser titled by the string below.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, url);
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, "分享到"));
    }


    /**
     * 调用即打开新界面
     *
     * @param url
     * @return
     */
    public static Fragment openUrl(XPageActivity activity, String url) {
        // Opens the page inside the given XPageActivity with the url argument set.
        return PageOption.to(XPageWebViewFragment.class)
                .putString(KEY_URL, url)
                .open(activity);
    }

    /**
     * 调用即打开新界面
     *
     * @param fragment
     * @param url
     * @return
     */
    public static Fragment openUrl(XPageFragment fragment, String url) {
        // Unlike the activity overload, this always opens the page in a new activity.
        return PageOption.to(XPageWebViewFragment.class)
                .setNewActivity(true)
                .putString(KEY_URL, url)
                .open(fragment);
    }

    /**
     * Fires for any String posted to the default EventBus, and the message itself is ignored. With
     * no threadMode given, EventBus delivers on the posting thread despite the method's name.
     */
    @Subscribe
    public void onEventMainThread(String msg) {

        LogUtils.e("webViewFragmenet 页面的mark","111");
        mMiniLoadingDialog.show();
        // After the delay, the stored id and mode are replayed through onDelayedTrueVip; each new
        // event replaces the held handle.
        mDelayedTrueVip = RxJavaUtils.delay( 4L , (tick) -> {
            onDelayedTrueVip(tick);
        } );
    }

    /**
     * 延时后检测今天是否已经是vip
     * @param tick
     */
    private void onDelayedTrueVip(Long tick) throws Exception {
        // If the page has not called the bridge yet, this replays a null id with mode 0, so even a
        // VIP answer opens nothing.
        mMiniLoadingDialog.dismiss();
        trueVip(thisClickVipId,thisYoukuOrDown) ;
    }

    /**
     * 判断是否今天是vip
     * @param vid 当前点击的id
     * @param youkuOrDown 1-优酷 2-度盘
     */
     public void trueVip(
         String vid ,
         int youkuOrDown
     ) {
         // 1. 没有 uid 则跳转到购买页
         if( !"".equals(myApp.getUid()) ){
             // 2. 查接口,判断是否 vip
         } else{
             // An empty uid goes straight to PayActivity without a request. A null uid does not
             // match "" and still reaches the request.
             ActivityUtils.startActivity( PayActivity.class );
             return;
         }

          // Asynchronous POST of the uid to member/trueVip. A VIP answer dispatches on
          // youkuOrDown, 1 to goYouku and 2 to goDown, and any other mode does nothing; a non-VIP
          // answer opens PayActivity.
          OkHttpUtils
                 .post()
                 .addParams("uid" , myApp.getUid() )
                 .url( new HostConfig().getDefaultHost()+ "member/trueVip" )
                 .build()
                 .execute( new TrueVipCallback() {

                     @Override
                     public void onResponse(IsVip response, int id) {
                          if( response.getVip() ){
                              if( youkuOrDown == 1 ){
                                  goYouku(vid);
                              }
                              if( youkuOrDown == 2  ){
                                  goDown(vid);
                              }
                          } else{
                              ActivityUtils.startActivity(PayActivity.class);
                          }
                     }

                     @Override
                     public void onError(Call call, Exception e, int id){
                         // Network or parse failure only shows a toast; the stored id and mode
                         // stay for a later replay.
                         XToastUtils.toast("失败");
                     }
                 } ) ;
     }

    /**
     * Posts uid and vid to koucaiBook/getUrlCode; goDown calls the same endpoint and differs only
     * in which link and password fields it reads from the VipItem.
     */
    public void goYouku(String vid) {
        OkHttpUtils
                .post()
                .addParams( "uid" , myApp.getUid() )
                .addParams( "vid" , vid )
                .url( new HostConfig().getDefaultHost()+ "koucaiBook/getUrlCode" )
                .build()
                .execute( new VipItemCallback(){
                   private void openYoukuLink(VipItem response, DialogInterface dialog, int which) {
                      openBrowser(response.getYoukuUrl());
                      dialog.dismiss();
                    }
                    @Override
                    public void onResponse(VipItem response, int id) {
                        // The response can arrive after the fragment is detached, and getString
                        // and getContext need it attached, so late responses are dropped.
                        if (!isAdded())
                            return;
                        // The password is copied before the dialog appears, so it stays on the
                        // clipboard whichever button is pressed.
                        ClipboardUtils.copyText(response.getYoukuPassWord());
                        String mkLabel = "密码【"+response.getYoukuPassWord()+"】已经复制,是否跳转到播放页面?\n(后台播放需要优酷客户端)";
                        // Yes opens the link and dismisses; no shows a cancel toast and dismisses.
                        DialogLoader.getInstance().showConfirmDialog( getContext() , mkLabel ,
                            getString(R.string.lab_yes) , (dialog, which) -> openYoukuLink(response,dialog,which),
                            getString(R.string.lab_no) , (dialog, which) -> {
                                XToastUtils.toast("取消跳转");
                                dialog.dismiss();
                           }
                        );
                    }
                    @Override
                    public void onError( Call call , Exception e , int id ){
                         XToastUtils.toast("失败");
                    }
            } ) ;

    }

    /**
     * 获取下载链接，复制密码后提示是否跳转
     * @param vid
     */
    public void goDown(String vid) {
            // Same request as goYouku; the response's download link and password are used instead.
            OkHttpUtils
                    .post()
                    .addParams( "uid" , myApp.getUid() )
                    .addParams( "vid" , vid )
                    .url( new HostConfig().getDefaultHost()+ "koucaiBook/getUrlCode" )
                    .build()
                    .execute( new VipItemCallback(){
                        private void openDownLink(VipItem response, DialogInterface dialog, int which) {
                            openBrowser(response.getDownUrl()) ;
                            dialog.dismiss();
                        }
                        @Override
                        public void onResponse(VipItem response, int id) {
                            if (!isAdded())
                                return;

                            // Copied before asking, so the password is on the clipboard even if
                            // the user declines to open the link.
                            ClipboardUtils.copyText(response.getDownPassWord());

                            String mkLabel = "密码【"+response.getDownPassWord()+"】已经复制,是否跳转到下载页面?" ;
                            // Yes opens the download link in a browser via openBrowser; no shows a
                            // cancel toast and dismisses.
                            DialogLoader.getInstance().showConfirmDialog( getContext() , mkLabel ,
                                            getString(R.string.lab_yes) , (dialog, which) -> openDownLink(response,dialog,which),
                                            getString(R.string.lab_no) , (dialog, which) -> {
                                                XToastUtils.toast("取消跳转");
                                                dialog.dismiss();
                                            }
                                    );
                        }
                        @Override
                        public void onError(Call call, Exception e, int id){
                            XToastUtils.toast("失败");
                        }
                    } ) ;


    }




}
