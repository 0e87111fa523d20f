package com.dorretia.koucai.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.dorretia.koucai.AppTest;
import com.dorretia.koucai.R;
import com.dorretia.koucai.activity.MainActivity;
import com.dorretia.koucai.activity.PayActivity;
import com.dorretia.koucai.core.BaseActivity;
import com.dorretia.koucai.core.webview.XPageWebViewFragment;
import com.dorretia.koucai.fragment.webview.JsWebViewFragment;
import com.dorretia.koucai.start.Host;
import com.xuexiang.xpage.core.PageOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        assertTrue(Host.texts(page.getWindow().getDecorView()).contains("高情商沟通三十讲之第..."));

        script(web).goYouku("vip1");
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
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://pan.example/s/vip1", browser.getDataString());
    }

    @Test
    public void callAfterThePageLeftTheSiteDoesNothing() {
        BaseActivity<?> page = openCard("演讲与当众表达");
        WebView web = webView(page.getWindow().getDecorView());
        assertEquals(View.GONE, page.findViewById(R.id.iv_back).getVisibility());
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://other.example/page", null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_back).getVisibility());

        script(web).goYouku("vip2");
        Host.idleFor(200);
        assertNull(nextStarted());
    }

    @Test
    public void jsPageLoadsTheVipCategoryAndToastsScriptCalls() {
        MainActivity main = Host.launchApp();
        PageOption.to(JsWebViewFragment.class).setNewActivity(true).open(main);
        BaseActivity<?> page = Host.launchStarted(BaseActivity.class);
        WebView web = webView(page.getWindow().getDecorView());
        assertEquals("http://app.example/vipCategory/1", shadowOf(web).getLastLoadedUrl());

        ((JsWebViewFragment.AndroidInterface) shadowOf(web).getJavascriptInterface("Android")).goDown("第一课");
        assertEquals("这是Js调用Androidgodown的方法，内容:第一课", ShadowToast.getTextOfLatestToast());
    }

    /** Launches the app, taps the VIP card with this title once the cards show, and opens the page it starts. */
    private static BaseActivity<?> openCard(String title) {
        View root = Host.launchApp().getWindow().getDecorView();
        awaitText(root, title);
        BaseActivity<?> page = openPage(card(root, title, R.id.card_view_vip));
        WebView web = webView(page.getWindow().getDecorView());
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        return page;
    }

    /** The object the page's script reaches as "Android". */
    private static XPageWebViewFragment.AndroidInterface script(WebView web) {
        return (XPageWebViewFragment.AndroidInterface) shadowOf(web).getJavascriptInterface("Android");
    }
}
