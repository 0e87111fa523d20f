package com.dorretia.koucai.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dorretia.koucai.R;
import com.dorretia.koucai.activity.LoginActivity;
import com.dorretia.koucai.activity.PayActivity;
import com.dorretia.koucai.start.Host;
import com.dorretia.koucai.wxapi.WXEntryActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        Host.clearEventBus();
    }

    @Test
    public void memberPicksPlansAndBothPaymentsAnswerUnpaid() {
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get());
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        View root = pay.getWindow().getDecorView();
        Host.idleUntil(() -> Host.find(root, "爱丽丝") != null);
        assertNotNull(Host.find(root, "未开通 Plus"));

        pick(root, "月卡");
        assertNotNull(Host.find(root, "¥49/月"));
        Host.click(root, "支付宝支付");
        Host.idleUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        pick(root, "终身");
        assertNotNull(Host.find(root, "终身会员买断! 无时间限制"));
        Host.click(root, "微信支付");
        Host.idleUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));

        List<Map<String, Object>> orders = server.orders();
        assertEquals(List.of("alipay", "49", "1", false), plan(orders.get(0)));
        assertEquals(List.of("weixin", "298", "3", false), plan(orders.get(1)));
        pay.findViewById(R.id.close).performClick();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void guestPaysWithWeChatLogsInAndTheOrderGoesOn() {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        View root = pay.getWindow().getDecorView();
        assertNotNull(Host.find(root, "游  客"));
        pick(root, "季卡");
        Host.click(root, "微信支付");

        LoginActivity login = Host.launchStarted(LoginActivity.class);
        assertEquals("payByWx", login.getIntent().getStringExtra("mark"));
        logIn(login);
        Host.idleUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> order = server.orders().get(0);
        assertEquals(List.of("weixin", "98", "2", false), plan(order));
        assertEquals("10001", order.get("uid"));
        assertNotNull(Host.find(root, "爱丽丝"));
    }

    private static void logIn(Activity login) {
        Host.click(login.getWindow().getDecorView(), "微信登录");
        Host.launchStarted(WXEntryActivity.class);
        Host.idleUntil(login::isFinishing);
    }

    /** Taps a plan card by its title. */
    private static void pick(View root, String title) {
        ((View) Host.find(root, title).getParent()).performClick();
    }

    private static List<Object> plan(Map<String, Object> order) {
        return List.of(order.get("channel"), order.get("money"), order.get("upType"), order.get("paid"));
    }
}
