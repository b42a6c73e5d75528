/*
 * Drives the app on a Robolectric device against one backend shared by the whole class, covering
 * the password change, logout and account cancellation reached from the mine tab. Every test
 * starts with minePage, which logs a device in with one common password and taps the bottom tab.
 * Each test uses its own mobile number, so accounts left on the shared server do not affect one
 * another. Assertions pair what the screen shows (toasts, the current activity, visible views)
 * with the password, token and state stored on the server for that account.
 */
package com.yf.module_app_generaluser.ui.fragment.mine;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainHome;
import com.yf.user_app_common.ui.activity.ActCommonLogon;
import com.yf.user_app_common.ui.activity.ActCommonMineSafe;
import com.yf.user_app_common.ui.activity.ActCommonMineSetting;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Backend;
import host.Device;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The account jobs of the mine page: changing the password, logging out (settings) and asking for
 * the account's cancellation (settings, account and safety).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSafetyTest {

    /**
     * Started once before all tests of the class and stopped once after them, so every account a
     * test creates stays on it for the tests that follow.
     */
    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Backend.serve();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop(server);
    }

    /** Logged in, on the mine tab. */
    static Device minePage(String mobile) throws Exception {
        // The password-change test later types this same password as the original one.
        Device device = Device.loggedIn(server, mobile, "abc12345");
        device.click("rbt_user_home_bottom3");
        return device;
    }

    @Test
    public void changingThePasswordEndsTheLoginAndTheNewOneLogsIn() throws Exception {
        Device device = minePage("13822220001");
        device.click("rl_user_mine_my_password");
        // An original password that does not match is rejected with a toast before the new fields
        // are judged.
        device.type("edt_common_update_input_phone", "abc12399");
        device.type("edt_common_update_input_pwd", "new12345");
        device.type("edt_common_update_input_again", "new12345");
        device.click("btn_common_update_ok");
        assertEquals("原密码错误", device.toast());
        device.type("edt_common_update_input_phone", "abc12345");
        device.type("edt_common_update_input_pwd", "abc12345");
        device.type("edt_common_update_input_again", "abc12345");
        device.click("btn_common_update_ok");
        // A new password equal to the original is refused, and the reminder view stays on the
        // screen.
        assertEquals("新密码不能与原密码相同", device.toast());
        assertTrue(device.has("mText_pwd_remind"));

        // Only the new fields are retyped; the original-password field still holds the correct
        // value from the attempt before.
        device.type("edt_common_update_input_pwd", "new12345");
        device.type("edt_common_update_input_again", "new12345");
        device.click("btn_common_update_ok");
        assertEquals("密码修改成功，请重新登录", device.toast());
        assertTrue(device.current() instanceof ActCommonLogon);
        // A successful change stores the new password and clears the token, so the old login
        // cannot be reused.
        assertEquals("new12345", server.state.byMobile("13822220001").password);
        assertNull(server.state.byMobile("13822220001").token);

        // No mobile is typed, so the logon depends on the phone field being filled in already, as
        // the logout test checks.
        device.type("edt_pulic_input_logon_pwd", "new12345");
        device.click("checkbox_read_protocol");
        device.click("btn_public_logon_start");
        assertTrue(device.current() instanceof ActUserMainHome);
    }

    @Test
    public void loggingOutEndsTheLoginAndTheNextLaunchAsksForIt() throws Exception {
        Device device = minePage("13822220002");
        device.click("rl_user_mine_setting");
        assertTrue(device.has("v1.0.0"));
        device.click("btn_outlogin");
        // Declining the sign-out dialog keeps the settings screen open and the server's token in
        // place.
        device.click("dia_sign_out_no");
        assertTrue(device.current() instanceof ActCommonMineSetting);
        assertNotNull(server.state.byMobile("13822220002").token);

        device.click("btn_outlogin");
        device.click("dia_sign_out_ok");
        assertTrue(device.current() instanceof ActCommonLogon);
        assertNull(server.state.byMobile("13822220002").token);
        // The logon screen's phone field comes back filled with the mobile that has just logged
        // out.
        assertEquals("13822220002", ((ActCommonLogon) device.current()).phoneInput.getEditTextTx());
        // A newly launched device starts at the logon screen, so the ended login is not restored
        // on the next start.
        assertTrue(new Device().launch().current() instanceof ActCommonLogon);
    }

    @Test
    public void loggingOutOfALoginTheServerHasEndedStillOpensTheLoginScreen() throws Exception {
        Device device = minePage("13822220004");
        device.click("rl_user_mine_setting");
        // Logging the same account in again on the server ends the login this device holds, so its
        // logout request meets an ended login; the app shows the toast and still reaches the logon
        // screen.
        server.state.login(server.state.byMobile("13822220004"));
        device.click("btn_outlogin");
        device.click("dia_sign_out_ok");
        assertEquals("登录已失效，请重新登录", device.toast());
        assertTrue(device.current() instanceof ActCommonLogon);
    }

    @Test
    public void cancellationIsAskedForOnce() throws Exception {
        Device device = minePage("13822220003");
        device.click("rl_user_mine_setting");
        device.click("mReSafe");
        device.click("mReCancel");
        device.click("btn_n");
        // Declining the confirmation leaves the account's stored state at 1.
        assertEquals(1, server.state.byMobile("13822220003").state);

        device.click("mReCancel");
        device.click("btn_y");
        // Only confirming changes the stored state, here to 13; the page then shows the pending
        // text and hides the cancel image.
        assertEquals(13, server.state.byMobile("13822220003").state);
        assertTrue(device.has("注销申请中"));
        assertFalse(device.has("mImage_cancel"));

        // Reopened from settings, the safety screen still shows the pending request, and a second
        // tap on cancel offers no confirm button, so the request cannot be sent twice.
        device.back();
        device.click("mReSafe");
        assertTrue(device.current() instanceof ActCommonMineSafe);
        assertTrue(device.has("注销申请中"));
        device.click("mReCancel");
        assertFalse(device.has("btn_y"));
    }
}
