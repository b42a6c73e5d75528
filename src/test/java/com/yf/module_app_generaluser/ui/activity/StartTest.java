package com.yf.module_app_generaluser.ui.activity;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainHome;
import com.yf.user_app_common.ui.activity.ActCommonLogon;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Device;
import server.ApiServer;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The app starts from the manifest's launcher with the real Application: the privacy dialog on a first
 * launch, agreeing opens the login screen, declining closes the app, a stored login opens the main page.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer().start(0);
        System.setProperty("server.origin", server.origin());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("server.origin");
        server.stop();
    }

    @Test
    public void firstLaunchAgreeingOpensLoginAndAStoredLoginOpensTheMainPage() throws Exception {
        server.state.createAccount("13800000001", "abc12345");
        Device device = new Device().launch();
        assertTrue(device.current() instanceof UserSplashActivity);
        device.find("btn_agree");

        device.click("btn_agree");
        assertTrue(device.current() instanceof ActCommonLogon);
        device.click("mRadio_id");
        device.type("edt_pulic_input_logon_name", "13800000001");
        device.type("edt_pulic_input_logon_pwd", "abc12345");
        device.click("checkbox_read_protocol");
        device.click("btn_public_logon_start");
        assertTrue(device.current() instanceof ActUserMainHome);

        Device again = new Device().launch();
        assertTrue(again.current() instanceof ActUserMainHome);
    }

    @Test
    public void firstLaunchDecliningClosesTheApp() throws Exception {
        Device device = new Device().launch();
        device.click("btn_no");
        assertNull(device.current());
    }
}
