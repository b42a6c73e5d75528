package com.yf.module_app_generaluser.ui.activity;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainHome;
import com.yf.user_app_common.ui.activity.ActCommonLogon;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Backend;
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
        server = Backend.serve();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop(server);
    }

    @Test
    public void firstLaunchAgreeingOpensLoginAndAStoredLoginOpensTheMainPage() throws Exception {
        Device first = new Device().launch();
        assertTrue(first.current() instanceof UserSplashActivity);
        first.click("btn_agree");
        assertTrue(first.current() instanceof ActCommonLogon);

        Device device = Device.loggedIn(server, "13800000001", "abc12345");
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
