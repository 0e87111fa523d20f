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
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dorretia.koucai.R;
import com.dorretia.koucai.activity.MainActivity;
import com.dorretia.koucai.activity.PayActivity;
import com.dorretia.koucai.core.BaseActivity;
import com.dorretia.koucai.core.webview.XPageWebViewFragment;
import com.dorretia.koucai.fragment.webview.JsWebViewFragment;
import com.dorretia.koucai.model.HostConfig;
import com.dorretia.koucai.model.UserData;
import com.dorretia.koucai.model.UserDataCallback;
import com.dorretia.koucai.start.Host;
import com.dorretia.koucai.utils.MMKVUtils;
import com.xuexiang.xpage.core.PageOption;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        Host.clearEventBus();
        server.stop();
    }

    @Test
    public void homeCardOpensItsPageAndAGuestCallGoesToPay() {
        BaseActivity<?> page = openCard("高情商沟通 30 讲");
        WebView web = webView(page.getWindow().getDecorView());
        assertEquals("http://app.example/vipContent/vip1", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "高情商沟通三十讲之第一讲");
        assertTrue(Host.texts(page.getWindow().getDecorView()).contains("高情商沟通三十讲之第..."));

        script(web).goYouku("vip1");
        Host.idleFor(200);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void plusMemberCallCopiesThePasswordAndOpensTheBrowser() {
        String[] uid = new String[1];
        OkHttpUtils.post().url(new HostConfig().getDefaultHost() + "member/weiXinLogin")
                .addParams("uid", "").addParams("name", "爱丽丝").addParams("weiXinHeaderImg", "")
                .addParams("weiXin", "o-alice-0001").addParams("unionid", "u-alice-0001").build()
                .execute(new UserDataCallback() {
                    @Override
                    public void onResponse(UserData response, int id) {
                        uid[0] = response.getUid();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
        Host.idleUntil(() -> uid[0] != null);
        server.makePlus(uid[0]);
        MMKVUtils.put("uid", uid[0]);

        BaseActivity<?> page = openCard("高情商沟通 30 讲");
        WebView web = webView(page.getWindow().getDecorView());
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        script(web).goDown("vip1");
        Host.idleUntil(clipboard::hasPrimaryClip);
        assertEquals("dp01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains("密码【dp01】已经复制,是否跳转到下载页面?"));
        Host.click(dialog.getWindow().getDecorView(), "是");
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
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
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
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
        Host.idleUntil(() -> Host.find(root, title) != null);
        View card = Host.find(root, title);
        while (card.getId() != R.id.card_view_vip) {
            card = (View) card.getParent();
        }
        card.performClick();
        BaseActivity<?> page = Host.launchStarted(BaseActivity.class);
        WebView web = webView(page.getWindow().getDecorView());
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        return page;
    }

    /** The object the page's script reaches as "Android". */
    private static XPageWebViewFragment.AndroidInterface script(WebView web) {
        return (XPageWebViewFragment.AndroidInterface) shadowOf(web).getJavascriptInterface("Android");
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
