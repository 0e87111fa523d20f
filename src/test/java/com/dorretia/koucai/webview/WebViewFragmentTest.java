/*
 * Checks the web pages the app opens in a BaseActivity through AgentWeb. The VIP cards on the home
 * screen open XPageWebViewFragment pages, and the tests call those pages' script object Android
 * directly. JsWebViewFragment loads a category page. A card page's script calls send a guest to
 * the pay screen, while for a Plus member they copy a password and offer a download link in the
 * browser. Calls are dropped when the page is destroyed first or has moved off its site.
 * openCardPage fires onPageStarted itself, because the WebView under Robolectric loads nothing.
 */
package com.dorretia.koucai.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorretia.koucai.AppTest;
import com.dorretia.koucai.R;
import com.dorretia.koucai.activity.LoginActivity;
import com.dorretia.koucai.activity.MainActivity;
import com.dorretia.koucai.activity.PayActivity;
import com.dorretia.koucai.core.BaseActivity;
import com.dorretia.koucai.core.webview.XPageWebViewFragment;
import com.dorretia.koucai.fragment.webview.JsWebViewFragment;
import com.dorretia.koucai.start.Host;
import com.xuexiang.xpage.core.PageOption;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest extends AppTest {

    @Test
    public void homeCardOpensItsPageAndAGuestCallGoesToPay() {
        BaseActivity<?> page = openCard("高情商沟通 30 讲");
        WebView web = webView(page.getWindow().getDecorView());
        assertEquals("http://app.example/vipContent/vip1", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "高情商沟通三十讲之第一讲");
        // A long title is cut for the bar: 高情商沟通三十讲之第一讲 has 12 characters, of which the first 10
        // are kept and ... appended.
        assertTrue(Host.texts(page.getWindow().getDecorView()).contains("高情商沟通三十讲之第..."));

        script(web).goYouku("vip1");
        // For a guest, the goYouku call ends in PayActivity once 200 ms of idling has let it run.
        Host.idleFor(200);
        assertStarted(PayActivity.class);
    }

    @Test
    public void plusMemberCallCopiesThePasswordAndOpensTheBrowser() {
        logInAsPlus();

        BaseActivity<?> page = openCard("高情商沟通 30 讲");
        WebView web = webView(page.getWindow().getDecorView());
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        script(web).goDown("vip1");
        Host.idleUntil(clipboard::hasPrimaryClip);
        assertEquals("dp01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains("密码【dp01】已经复制,是否跳转到下载页面?"));
        Host.click(dialog.getWindow().getDecorView(), "是");
        // 是 hands the download link to the browser as an ACTION_VIEW intent.
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://pan.example/s/vip1", browser.getDataString());
    }

    @Test
    public void leavingThePageDuringTheCheckAfterLoginCancelsIt() {
        ActivityController<BaseActivity> page = openCardPage("高情商沟通 30 讲");
        script(webView(page.get().getWindow().getDecorView())).goYouku("vip1");
        Host.idleFor(200);
        // Guest path: goYouku opens PayActivity, WeChat opens LoginActivity, and logging in lets
        // the check go on; destroying the page then and idling 4.5 s starts nothing.
        Host.click(Host.launchStarted(PayActivity.class).getWindow().getDecorView(), "微信支付");
        logIn(Host.launchStarted(LoginActivity.class));
        page.pause().stop().destroy();
        Host.idleFor(4500);
        assertNull(nextStarted());
    }

    @Test
    public void leavingThePageBeforeAPlusCallIsAnsweredDoesNothing() {
        logInAsPlus();
        ActivityController<BaseActivity> page = openCardPage("高情商沟通 30 讲");
        ClipboardManager clipboard = (ClipboardManager) page.get().getSystemService(Context.CLIPBOARD_SERVICE);
        script(webView(page.get().getWindow().getDecorView())).goYouku("vip1");
        // Destroyed before the Plus member's call is answered, the page leaves the clipboard empty
        // after 1 s of idling.
        page.pause().stop().destroy();
        Host.idleFor(1000);
        assertFalse(clipboard.hasPrimaryClip());
    }

    @Test
    public void callAfterThePageLeftTheSiteDoesNothing() {
        BaseActivity<?> page = openCard("演讲与当众表达");
        WebView web = webView(page.getWindow().getDecorView());
        // The back icon is hidden on the card's own page and shows after onPageStarted with
        // another site's url; a script call made from there starts nothing.
        assertEquals(View.GONE, page.findViewById(R.id.iv_back).getVisibility());
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://other.example/page", null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_back).getVisibility());

        script(web).goYouku("vip2");
        Host.idleFor(200);
        assertNull(nextStarted());
    }

    @Test
    public void mainFrameLoadErrorShowsTheErrorPageAndATapLoadsAgain() {
        BaseActivity<?> page = openCard("职场说话之道");
        View screen = page.getWindow().getDecorView();
        WebView web = webView(screen);
        String url = shadowOf(web).getLastLoadedUrl();
        // WebResourceRequest is an interface, so a Proxy serves it: getUrl gives the loaded url,
        // isForMainFrame gives true, and every other method answers false.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(url) : method.getName().equals("isForMainFrame"));
        shadowOf(web).getWebViewClient().onReceivedError(web, request, new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        // Because the main-frame error came first, onPageFinished keeps the web view hidden behind
        // the error layout.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertFalse(web.isShown());

        tapRow(screen, "加载失败，点击重试");
        // The retry tap calls reload exactly once; the new onPageStarted clears the failure, so
        // the next onPageFinished shows the page and hides the error text.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertTrue(web.isShown());
        assertNull(Host.find(screen, "加载失败，点击重试"));
    }

    @Test
    public void jsPageLoadsTheVipCategoryAndToastsScriptCalls() throws InterruptedException {
        MainActivity main = Host.launchApp();
        PageOption.to(JsWebViewFragment.class).setNewActivity(true).open(main);
        BaseActivity<?> page = Host.launchStarted(BaseActivity.class);
        WebView web = webView(page.getWindow().getDecorView());
        assertEquals("http://app.example/vipCategory/1", shadowOf(web).getLastLoadedUrl());

        // The WebView calls the page's interface object on a thread of its own.
        Thread script = new Thread(() -> ((JsWebViewFragment.AndroidInterface) shadowOf(web).getJavascriptInterface("Android")).goDown("第一课"));
        script.start();
        // join waits until the interface call has returned on its own thread before the toast is
        // awaited.
        script.join();
        awaitToast("这是Js调用Androidgodown的方法，内容:第一课");
    }

    @Test
    public void jsPageResumesPausesAndDestroysItsWebView() {
        PageOption.to(JsWebViewFragment.class).setNewActivity(true).open(Host.launchApp());
        ActivityController<BaseActivity> page = launchPage();
        WebView web = webView(page.get().getWindow().getDecorView());
        // The fragment forwards its activity's resume, pause and destroy to the WebView.
        assertTrue(shadowOf(web).wasOnResumeCalled());
        page.pause();
        assertTrue(shadowOf(web).wasOnPauseCalled());
        page.stop().destroy();
        assertTrue(shadowOf(web).wasDestroyCalled());
    }

    private static BaseActivity<?> openCard(String title) {
        return openCardPage(title).get();
    }

    /** Launches the app, taps the VIP card with this title once the cards show, and opens the page it starts. */
    private static ActivityController<BaseActivity> openCardPage(String title) {
        View root = Host.launchApp().getWindow().getDecorView();
        awaitText(root, title);
        card(root, title, R.id.card_view_vip).performClick();
        ActivityController<BaseActivity> page = launchPage();
        WebView web = webView(page.get().getWindow().getDecorView());
        // ShadowWebView only records loadUrl, so onPageStarted is fired by hand with that url, as
        // a real WebView does when a load begins.
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        return page;
    }

    /** The object the page's script reaches as "Android". */
    private static XPageWebViewFragment.AndroidInterface script(WebView web) {
        return (XPageWebViewFragment.AndroidInterface) shadowOf(web).getJavascriptInterface("Android");
    }
}
