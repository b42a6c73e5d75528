/*
 * Checks the mine tab's profile and its entries: support call, work order with the terminal's
 * agent, my terminal and settings, plus a Parcel round trip of the profile bean. Unlike the other
 * classes here, a new backend is started and stopped around each test, so no account carries over
 * between tests. Calls are checked through device.outside, the intents the app sends outside
 * itself, whose latest one lastOutside returns.
 */
package com.yf.module_app_generaluser.ui.fragment.mine;

import android.content.Intent;
import android.os.Parcel;

import com.google.gson.Gson;
import com.yf.module_app_generaluser.Merchants;
import com.yf.module_app_generaluser.ui.fragment.home.MerchantSteps;
import com.yf.module_app_generaluser.ui.activity.mine.ActUserMineDevice;
import com.yf.module_bean.generaluser.mine.FragUserMineBean;
import com.yf.user_app_common.ui.activity.ActCommonMineSetting;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The mine page: the profile from the server, calling the support phone, the work order with the
 * terminal's agent, my terminal and the settings entry.
 */
@RunWith(RobolectricTestRunner.class)
public class FragUserMainMineTest {

    /**
     * New for each test, started in startServer and stopped in stopServer.
     */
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
     * Needs at least one intent already sent outside, since it reads the one at index size minus
     * one.
     */
    Intent lastOutside(Device device) {
        return device.outside.get(device.outside.size() - 1);
    }

    @Test
    public void showsTheProfileAndCallsSupportAndTheAgent() throws Exception {
        State.Account a = MerchantSteps.certified(server, "13900000071");
        // The bound terminal is what gives the work order dialog an agent to call.
        server.state.bindTerminal(a, "SN8800000003");
        Device device = Merchants.home(server, "13900000071");
        device.click("rbt_user_home_bottom3");
        // The name is masked to its last character and the phone to its first three and last four
        // digits.
        assertEquals("*三", device.text("tv_user_home_main_mine_name"));
        assertEquals("139****0071", device.text("tv_user_home_main_mine_phone"));
        assertEquals(a.customerNo, device.text("tvMerchantId"));
        assertEquals("400-800-0000", device.text("tv_user_mine_kefu_phone"));

        device.click("rl_user_mine_call_phone");
        // The dialog's submit sends ACTION_DIAL with a tel: uri of the support number shown on the
        // page.
        device.click("dia_number_dialog_submit");
        assertEquals(Intent.ACTION_DIAL, lastOutside(device).getAction());
        assertEquals("tel:400-800-0000", lastOutside(device).getDataString());

        device.click("rl_user_mine_work_order");
        // The dialog shows the agent's masked phone, but accepting it dials the full number.
        assertEquals("王芳", device.text("mText_dialog_name"));
        assertEquals("137****2222", device.text("mText_dialog_phone"));
        device.click("btn_y");
        assertEquals("tel:13700002222", lastOutside(device).getDataString());

        device.click("rl_user_mine_my_device");
        assertTrue(device.current() instanceof ActUserMineDevice);
        device.back();
        device.click("rl_user_mine_setting");
        assertTrue(device.current() instanceof ActCommonMineSetting);
    }

    @Test
    public void anUnverifiedAccountHasNoNameAndNoWorkOrder() throws Exception {
        server.state.createAccount("13900000072", Merchants.PASSWORD);
        Device device = Merchants.home(server, "13900000072");
        device.click("rbt_user_home_bottom3");
        // An account that was created but never certified shows 未实名 and has no work order row.
        assertEquals("未实名", device.text("tv_user_home_main_mine_name"));
        assertFalse(device.has("rl_user_mine_work_order"));
    }

    /** The profile passed on in an intent or saved state keeps its online service link. */
    @Test
    public void theProfileComesBackWithItsOnlineServiceFromAParcel() {
        // Gson accepts the unquoted names and single-quoted strings because fromJson reads
        // leniently.
        FragUserMineBean profile = new Gson().fromJson(
                "{customerNo:'M7',customerOnlineService:'https://kf.example/7',failMsg:'无'}", FragUserMineBean.class);
        Parcel parcel = Parcel.obtain();
        profile.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound to 0 before the copy is read.
        parcel.setDataPosition(0);
        FragUserMineBean copy = FragUserMineBean.CREATOR.createFromParcel(parcel);
        assertEquals("https://kf.example/7", copy.customerOnlineService);
        assertEquals("无", copy.failMsg);
    }
}
