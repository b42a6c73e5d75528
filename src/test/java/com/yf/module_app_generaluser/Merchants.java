package com.yf.module_app_generaluser;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import host.Device;
import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The main page a person reaches by logging in with an account on the server stand-in (see
 * MerchantSteps for the accounts).
 */
public final class Merchants {

    public static final String PASSWORD = "abc12345";

    private Merchants() {
    }

    /**
     * Logs in on the login screen with camera and microphone allowed, and closes the main page's
     * prompts (a terminal not yet activated, the credit card reminder) as a person would.
     */
    public static Device home(ApiServer server, String mobile) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        Device device = Device.loggedIn(server, mobile, PASSWORD);
        closePrompts(device);
        return device;
    }

    public static void closePrompts(Device device) throws Exception {
        while (device.has("btn_3_y") || device.has("dia_sign_out_no")) {
            if (device.has("btn_3_y")) {
                device.click("checkbox_read");
                device.click("btn_3_y");
            } else {
                device.click("dia_sign_out_no");
            }
        }
    }
}
