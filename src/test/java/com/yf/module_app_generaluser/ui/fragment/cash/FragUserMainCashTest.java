/*
 * Exercises taking a payment on the cash tab, with a new API server for each test. A valid amount
 * creates an order on the server that is tied to the bound terminal and left unpaid. Once marked
 * paid, it counts in the quota query on the home tab. Refusals are checked both on screen and by
 * the absence of orders on the server.
 */
package com.yf.module_app_generaluser.ui.fragment.cash;

import com.yf.module_app_generaluser.Merchants;
import com.yf.module_app_generaluser.ui.fragment.home.MerchantSteps;
import com.yf.module_app_generaluser.ui.activity.home.ActUserQuotaQuery;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Backend;
import host.Device;
import server.ApiServer;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Receiving a payment on the cash tab (an order for the amount on the bound terminal, unpaid until
 * the card is paid), the quota query that counts today's paid orders, and what the cash desk refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class FragUserMainCashTest {

    ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.serve();
    }

    @After
    public void stopServer() {
        Backend.stop(server);
    }

    @Test
    public void anOrderForTheAmountWaitsForTheCardAndThenCountsInTheQuota() throws Exception {
        State.Account a = MerchantSteps.certified(server, "13900000061");
        server.state.bindTerminal(a, "SN8800000003");
        Device device = Merchants.home(server, "13900000061");
        device.click("ly_frag_user_home_shouyin");
        // 12.50 becomes an order amount of 1250 in hundredths, and the result text lists the new
        // order's number and amount.
        device.type("edt_user_frag_amount", "12.50");
        device.click("btn_user_frag_cash");
        State.Order order = server.state.orders(a).get(0);
        assertEquals("订单号：" + order.orderNo + "\n收款金额：￥12.50\n请在终端上刷卡完成支付",
                device.text("tv_user_frag_cash_result"));
        assertEquals(1250, order.amount);
        assertEquals("SN8800000003", order.terminalSn);
        assertEquals("0", order.state);

        // After payment, the home tab's quota query shows 12.50 received today and 199987.50,
        // which is 200,000 less 12.50.
        server.markPaid(order.orderNo);
        device.click("rbt_user_home_bottom1");
        device.click("user_home_quota_query_layout");
        assertTrue(device.current() instanceof ActUserQuotaQuery);
        assertTrue(device.has("今日已收款"));
        assertTrue(device.has("12.50元"));
        assertTrue(device.has("199987.50元"));
    }

    @Test
    public void theCashDeskWantsAnAmountAndAReviewedMerchant() throws Exception {
        State.Account a = MerchantSteps.certified(server, "13900000062");
        server.state.bindTerminal(a, "SN8800000003");
        // With examineState set to 2, the cash desk answers a valid amount with the 商户审核中 dialog.
        a.examineState = 2;
        Device device = Merchants.home(server, "13900000062");
        device.click("rbt_user_home_bottom2");
        // The empty amount gets its own toast even while the merchant is under review, so the
        // amount is checked before the review state.
        device.click("btn_user_frag_cash");
        assertEquals("请输入收款金额", device.toast());
        device.type("edt_user_frag_amount", "12.50");
        device.click("btn_user_frag_cash");
        assertTrue(device.has("商户审核中"));
        // No order is created while the merchant is under review.
        assertTrue(server.state.orders(a).isEmpty());
    }
}
