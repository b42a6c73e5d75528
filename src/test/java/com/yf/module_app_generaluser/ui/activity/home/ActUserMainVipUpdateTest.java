/*
 * Walks the VIP purchase from the home page's VIP entry, with a new API server for each test.
 * Choosing the 180-day plan places an unpaid order. The buy button completes only once the server
 * has marked that order paid. After that, the same entry leads to my VIP.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import com.yf.module_app_generaluser.Merchants;
import com.yf.module_app_generaluser.ui.fragment.home.MerchantSteps;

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
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * VIP from the home page: buying the service (its order is placed unpaid and bought once paid),
 * then my VIP; the entry wants a bound terminal.
 */
@RunWith(RobolectricTestRunner.class)
public class ActUserMainVipUpdateTest {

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
    public void buysTheServiceOnceItsOrderIsPaidThenShowsMyVip() throws Exception {
        State.Account a = MerchantSteps.certified(server, "13900000041");
        server.state.bindTerminal(a, "SN8800000003");
        Device device = Merchants.home(server, "13900000041");
        // Kept so the test can check that a finished purchase returns to this same main page
        // instance.
        ActUserMainHome home = (ActUserMainHome) device.current();
        device.click("ly_frag_user_main_home_vip");
        assertTrue(device.current() instanceof ActUserMainVipUpdate);
        device.click("rb_vip_update_180");
        device.click("btn_vip_update_sub");
        assertTrue(device.current() instanceof ActUserMainVipBuy);
        // The 180-day plan costs 150.00. The order number on screen is used to fetch the order
        // from the server, and its state is still "0" before payment.
        assertEquals("150.00", device.text("tv_user_vip_buy_order_money"));
        State.Order order = server.state.order(a, device.text("tv_user_vip_ordernumber"));
        assertEquals("0", order.state);

        device.click("btn_vip_buy_sub");
        assertEquals("订单未支付", device.toast());
        assertTrue(device.current() instanceof ActUserMainVipBuy);

        // Only after the server marks the order paid does the same tap succeed and return to the
        // kept main page.
        server.markPaid(order.orderNo);
        device.click("btn_vip_buy_sub");
        assertEquals("购买成功！", device.toast());
        assertSame(home, device.current());

        // Prompts on the main page are closed first so the tap reaches the VIP entry, which now
        // opens my VIP with 180 days left.
        Merchants.closePrompts(device);
        device.click("ly_frag_user_main_home_vip");
        assertTrue(device.current() instanceof ActUserMainMyVip);
        assertEquals("180天VIP会员", device.text("tv_content180_title"));
        assertEquals("剩余有效期 180 天", device.text("tv_my_vip_time"));
    }

    @Test
    public void theVipEntryWantsABoundTerminal() throws Exception {
        // The account is certified but has no bound terminal, so the entry only toasts and stays
        // on the main page.
        MerchantSteps.certified(server, "13900000042");
        Device device = Merchants.home(server, "13900000042");
        device.click("ly_frag_user_main_home_vip");
        assertEquals("暂未开通VIP服务", device.toast());
        assertTrue(device.current() instanceof ActUserMainHome);
    }
}
