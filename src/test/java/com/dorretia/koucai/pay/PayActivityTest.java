/*
 * Drives PayActivity under Robolectric against the StubServer held by AppTest. Each test opens the
 * pay screen, taps a plan row and a payment button, then checks two things: the toast the payment
 * SDK answers with, and the order the server recorded. Both channels answer 支付取消 unless
 * WXPay.answerPaidForTest(true) makes WeChat answer 支付成功. Orders are marked paid here by
 * server.payOrder, after which a newly built PayActivity reads the Plus status again.
 */
package com.dorretia.koucai.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorretia.koucai.AppTest;
import com.dorretia.koucai.R;
import com.dorretia.koucai.activity.LoginActivity;
import com.dorretia.koucai.activity.PayActivity;
import com.dorretia.koucai.start.Host;
import com.tsy.sdk.pay.weixin.WXPay;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest extends AppTest {

    @Test
    public void memberPicksPlansAndBothPaymentsAnswerUnpaid() {
        logIn();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        View root = pay.getWindow().getDecorView();
        awaitText(root, "爱丽丝");
        assertNotNull(Host.find(root, "未开通 Plus"));

        tapRow(root, "月卡");
        assertNotNull(Host.find(root, "¥49/月"));
        Host.click(root, "支付宝支付");
        awaitToast("支付取消");
        // Clears the recorded toasts so the next awaitToast must see the WeChat payment's own 支付取消
        // rather than the one the Alipay payment already showed.
        ShadowToast.reset();
        tapRow(root, "终身");
        assertNotNull(Host.find(root, "终身会员买断! 无时间限制"));
        Host.click(root, "微信支付");
        awaitToast("支付取消");

        List<Map<String, Object>> orders = server.orders();
        // Orders come back in the order they were placed: 月卡 through alipay at 49 with upType 1,
        // then 终身 through weixin at 298 with upType 3, both still unpaid.
        assertEquals(List.of("alipay", "49", "1", false), plan(orders.get(0)));
        assertEquals(List.of("weixin", "298", "3", false), plan(orders.get(1)));
        pay.findViewById(R.id.close).performClick();
        assertTrue(pay.isFinishing());

        // The closed screen is finishing, so each check builds a fresh PayActivity; paying the 月卡
        // order shows Plus until LocalDate.now() plus 30 days, and paying 终身 afterwards shows 终身
        // instead.
        server.payOrder((String) orders.get(0).get("orderId"));
        awaitText(Robolectric.buildActivity(PayActivity.class).setup().get().getWindow().getDecorView(),
                "Plus 会员 至 " + LocalDate.now().plusDays(30));
        server.payOrder((String) orders.get(1).get("orderId"));
        awaitText(Robolectric.buildActivity(PayActivity.class).setup().get().getWindow().getDecorView(), "Plus 会员 终身");
    }

    @Test
    public void guestPaysWithWeChatLogsInAndTheOrderGoesOn() {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        View root = pay.getWindow().getDecorView();
        assertNotNull(Host.find(root, "游  客"));
        tapRow(root, "季卡");
        Host.click(root, "微信支付");

        LoginActivity login = Host.launchStarted(LoginActivity.class);
        // A guest's WeChat payment first starts LoginActivity with mark payByWx; after logging in
        // the payment goes on, and the order carries uid 10001 and the 季卡 plan at 98, upType 2.
        assertEquals("payByWx", login.getIntent().getStringExtra("mark"));
        logIn(login);
        awaitToast("支付取消");
        Map<String, Object> order = server.orders().get(0);
        assertEquals(List.of("weixin", "98", "2", false), plan(order));
        assertEquals("10001", order.get("uid"));
        assertNotNull(Host.find(root, "爱丽丝"));
    }

    @Test
    public void paidAnswerReadsThePlusAgainAndCloses() {
        logIn();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        View root = pay.getWindow().getDecorView();
        awaitText(root, "爱丽丝");
        // answerPaidForTest is static, so the finally puts the cancel answer back for later tests
        // even when an assertion fails.
        WXPay.answerPaidForTest(true);
        try {
            Host.click(root, "微信支付");
            awaitToast("支付成功");
            server.payOrder((String) server.orders().get(0).get("orderId"));
            awaitToast("升级Plus成功");
            awaitText(root, "Plus 会员 终身");
            assertTrue(pay.isFinishing());
        } finally {
            WXPay.answerPaidForTest(false);
        }
    }

    /**
     * List.of rejects null elements, so an order missing any of these four keys makes this throw
     * NullPointerException instead of failing the equals.
     */
    private static List<Object> plan(Map<String, Object> order) {
        return List.of(order.get("channel"), order.get("money"), order.get("upType"), order.get("paid"));
    }
}
