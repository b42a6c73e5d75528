package com.yf.module_app_generaluser;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import host.Device;
import server.ApiServer;
import server.State;

import static org.robolectric.Shadows.shadowOf;

/**
 * Accounts on the server stand-in in the states the general user's screens ask for, and the main
 * page a person reaches by logging in with one.
 */
public final class Merchants {

    public static final String PASSWORD = "abc12345";

    private Merchants() {
    }

    /**
     * A merchant whose real name, settlement card and merchant review have passed; with the
     * terminal sn bound (after a passed face check) unless sn is null.
     */
    public static State.Account certified(ApiServer server, String mobile, String sn) {
        State.Account a = server.state.createAccount(mobile, PASSWORD);
        a.realName = "张三";
        a.idCard = String.format("1101011990030%05d", a.id);
        a.authState = 3;
        a.examineState = 1;
        a.customerNo = String.format("M%08d", a.id);
        State.Card card = new State.Card();
        card.id = server.state.serial();
        card.settlement = true;
        card.account = "62220202000" + a.id;
        card.bankName = "中国工商银行";
        a.cards.add(card);
        if (sn != null) {
            a.faceOrders.put("FC" + a.id, true);
            server.state.bindTerminal(a, sn);
        }
        return a;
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
