/*
 * Checks the discount card screen and its record screen against coupons placed directly on the
 * account, with a new API server for each test. Amounts are in hundredths, so 1000 shows as ¥10.00
 * and the used 500 shows as -¥5.00.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import com.google.gson.JsonObject;
import com.yf.module_app_generaluser.Merchants;
import com.yf.module_app_generaluser.ui.fragment.home.MerchantSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import host.Backend;
import host.Device;
import server.ApiServer;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Coupons from the home page: my discount cards (the usable ones) and their use records.
 */
@RunWith(RobolectricTestRunner.class)
public class ActUserMainDiscountCardTest {

    ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = Backend.serve();
    }

    @After
    public void stopServer() {
        Backend.stop(server);
    }

    /**
     * Builds a coupon in the form the account's coupon list holds: a name, an amount in hundredths
     * and an end day in State.DAY format. Callers add a use time and order number to mark a coupon
     * as used.
     */
    static JsonObject coupon(String name, long fen, LocalDate end) {
        JsonObject c = new JsonObject();
        c.addProperty("couponName", name);
        c.addProperty("couponAmount", fen);
        c.addProperty("endTime", end.format(State.DAY));
        return c;
    }

    @Test
    public void showsTheUsableCardsAndTheUsedOnesInTheRecords() throws Exception {
        State.Account a = MerchantSteps.certified(server, "13900000051");
        server.state.bindTerminal(a, "SN8800000003");
        // Three coupons are added: one valid for thirty more days, one that ended yesterday, and
        // one with a use time and order number.
        a.coupons.add(coupon("手续费抵扣券", 1000, LocalDate.now().plusDays(30)));
        a.coupons.add(coupon("过期券", 800, LocalDate.now().minusDays(1)));
        JsonObject used = coupon("新人券", 500, LocalDate.now().plusDays(5));
        used.addProperty("useTime", "20250101120000");
        used.addProperty("orderNo", "O123");
        a.coupons.add(used);
        Device device = Merchants.home(server, "13900000051");

        device.click("ly_frag_user_main_home_discount");
        assertTrue(device.current() instanceof ActUserMainDiscountCard);
        assertEquals("手续费抵扣券", device.text("tv_discount_card_name"));
        assertEquals("¥10.00", device.text("tv_discount_card_amount"));
        // The usable list leaves out both the expired coupon and the used one.
        assertFalse(device.has("过期券"));
        assertFalse(device.has("新人券"));

        // The title bar's right button opens the records. They show only the used coupon, with its
        // amount negated and its order number.
        device.click("title_bar_right");
        assertTrue(device.current() instanceof ActUserMainDiscountRecorder);
        assertEquals("新人券", device.text("tv_discount_record_name"));
        assertEquals("-¥5.00", device.text("tv_discount_record_amount"));
        assertEquals("O123", device.text("tv_discount_record_order"));
    }
}
