/*
 * Drives the terminal screens on a simulated device against a local API server and checks both
 * what the screens show and what the server state holds afterwards. A new server is started for
 * each test. Each test seeds an account with MerchantSteps.certified and edits the server state
 * directly: it binds terminals, adds and pays orders, or marks a face order as passed. It then
 * opens the main page with Merchants.home and taps through by view id or visible text. The bind
 * flows differ in one way. Without a passed face order the bind goes through the web face check
 * first; with one it binds at once.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.yf.module_app_generaluser.Merchants;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.fragment.home.MerchantSteps;
import com.yf.module_app_generaluser.ui.activity.mine.ActUserMineDevice;
import com.yf.module_app_generaluser.ui.activity.mine.ActUserMineDeviceMess;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Backend;
import host.Device;
import server.ApiServer;
import server.State;

import java.time.LocalDateTime;
import java.time.YearMonth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Terminals: binding one by its serial (typed or scanned) after the face check the server asks
 * for, the notice of a terminal not yet activated, the terminal list, my terminal and its detail,
 * unbinding one's own terminal, and the serials the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class ActUserBindingDeviceTest {

    /**
     * Reassigned before every test, so no account, terminal or order carries over from one test to
     * the next.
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

    @Test
    public void bindsATerminalBySerialAfterTheFaceCheck() throws Exception {
        State.Account a = MerchantSteps.certified(server, "13900000021");
        Device device = Merchants.home(server, "13900000021");
        device.click("ly_frag_user_home_binding_device");
        device.type("edt_user_binding_device_input", "SN8800000001");
        device.click("btn_user_binding_device_ok");
        // With no passed face order, the bind stops at the web face check and the terminal is
        // still unowned (owner 0); only finishing the check binds it.
        assertTrue(device.current() instanceof PublicX5WebViewActivity);
        assertEquals(0, server.state.terminals.get("SN8800000001").ownerId);

        // Tapping 完成 in the web page ends the face check. The server then sets the owner to this
        // account and adds one coupon, and the app returns to the main page.
        device.link("完成");
        assertEquals("绑定成功", device.toast());
        assertTrue(device.current() instanceof ActUserMainHome);
        assertEquals(a.id, server.state.terminals.get("SN8800000001").ownerId);
        assertEquals(1, a.coupons.size());
        // The main page may open a prompt of its own. It is dismissed when present so the
        // not-activated notice underneath can be read.
        if (device.has("dia_sign_out_no")) {
            device.click("dia_sign_out_no");
        }
        assertTrue(device.text("message").contains("终端SN8800000001尚未激活"));
    }

    @Test
    public void listsTheTerminalWithItsDetail() throws Exception {
        State.Account a = MerchantSteps.certified(server, "13900000022");
        server.state.bindTerminal(a, "SN8800000001");
        // Amounts are in hundredths: 3456700 is 34,567.00, which the detail shows in full. The row
        // shows 3.45w, which is 34,567 over ten thousand cut to two places, not rounded to 3.46.
        // Setting terminalSn before markPaid ties the paid order to this terminal.
        State.Order paid = server.state.newOrder(a, "card", 3456700);
        paid.terminalSn = "SN8800000001";
        server.markPaid(paid.orderNo);
        Device device = Merchants.home(server, "13900000022");
        device.click("user_home_device_layout");
        assertTrue(device.current() instanceof ActUserDeviceManager);
        assertEquals("设备SN：SN8800000001", device.text("mText_device_sn"));
        assertEquals("接入费金额：99.00", device.text("mText_device_amt"));
        // Expanding the row changes its toggle label to 收起 and shows the terminal's totals.
        device.click("mLine_up");
        assertEquals("收起", device.text("mText_up"));
        assertEquals("3.45w", device.text("mText_date_rightAmt"));

        // Tapping the serial opens my terminal, and its detail row opens the terminal's detail
        // with number, deposit, total and rate.
        device.click("mText_device_sn");
        assertTrue(device.current() instanceof ActUserMineDevice);
        assertEquals("SN8800000001", device.text("mTUSNNumber"));
        device.click("ll_user_mine_device_mess");
        assertTrue(device.current() instanceof ActUserMineDeviceMess);
        assertEquals("T8800001", device.text("mDeviceNumber"));
        assertEquals("99.00", device.text("mPayDeposit"));
        assertEquals("34,567.00", device.text("mTotalTransactions"));
        assertEquals("0.60%+3", device.text("tvRateDaiji"));
    }

    @Test
    public void bindsAScannedSerialOnceTheFaceCheckHasPassed() throws Exception {
        State.Account a = MerchantSteps.certified(server, "13900000023");
        // A face order already marked passed lets the bind skip the web face check, so the toast
        // comes straight after the OK tap.
        a.faceOrders.put("FC1", true);
        Device device = Merchants.home(server, "13900000023");
        device.click("ly_frag_user_home_binding_device");
        device.click("iv_user_binding_device_input_camera");
        // The scan screen is a stub; its typed value is put into the serial field when 确定 is
        // tapped.
        device.type("stub_scan_code", "SN8800000004");
        device.click("确定");
        assertEquals("SN8800000004", device.text("edt_user_binding_device_input"));
        device.click("btn_user_binding_device_ok");
        assertEquals("绑定成功", device.toast());
        assertEquals(a.id, server.state.terminals.get("SN8800000004").ownerId);
    }

    @Test
    public void unbindsOnesOwnTerminalOnConfirm() throws Exception {
        State.Account a = MerchantSteps.certified(server, "13900000024");
        a.faceOrders.put("FC1", true);
        Device device = Merchants.home(server, "13900000024");
        device.click("ly_frag_user_home_binding_device");
        // meanwhile the agent bound it to the account
        server.state.bindTerminal(a, "SN8800000002");
        device.type("edt_user_binding_device_input", "SN8800000002");
        device.click("btn_user_binding_device_ok");
        assertEquals("终端SN8800000002已绑定在您的账户下，是否解绑？", device.text("message"));
        // The confirm button is tapped after checkbox_read is ticked. Unbinding sets the owner
        // back to 0.
        device.click("checkbox_read");
        device.click("btn_3_y");
        assertEquals("解绑成功", device.toast());
        assertEquals(0, server.state.terminals.get("SN8800000002").ownerId);
    }

    @Test
    public void refusesAnUnknownSerialAndAnotherMerchantsTerminal() throws Exception {
        // A second certified account owns SN8800000003, so for the account under test that serial
        // belongs to another merchant. SN0000000000 is bound to nobody, and the server answers
        // that it does not exist.
        server.state.bindTerminal(MerchantSteps.certified(server, "13900000025"), "SN8800000003");
        State.Account a = MerchantSteps.certified(server, "13900000026");
        a.faceOrders.put("FC1", true);
        Device device = Merchants.home(server, "13900000026");
        device.click("ly_frag_user_home_binding_device");
        device.type("edt_user_binding_device_input", "SN0000000000");
        device.click("btn_user_binding_device_ok");
        assertEquals("终端序列号不存在", device.toast());
        device.type("edt_user_binding_device_input", "SN8800000003");
        device.click("btn_user_binding_device_ok");
        assertEquals("该终端已被其他商户绑定", device.toast());
        // Neither refusal leaves the bind screen, so the second serial is typed into the same
        // form.
        assertTrue(device.current() instanceof ActUserBindingDevice);
    }

    @Test
    public void eachTerminalRowShowsTheMonthsOfTheYearTappedInIt() throws Exception {
        State.Account a = MerchantSteps.certified(server, "13900000027");
        // The first terminal was bound a year ago and the second now. So the first row offers two
        // years (last year and this year) and the second row offers only this year.
        server.state.bindTerminal(a, "SN8800000001").bindTime = LocalDateTime.now().minusYears(1);
        server.state.bindTerminal(a, "SN8800000002");
        Device device = Merchants.home(server, "13900000027");
        device.click("user_home_device_layout");
        // The rows share view ids, so their views are taken from each row by position and tapped
        // with tap(), not by id through the device.
        RecyclerView list = (RecyclerView) device.find("rec_user_device_manager");
        View first = list.getChildAt(0), second = list.getChildAt(1);
        tap(device, first.findViewById(R.id.mLine_up));
        ViewGroup years = first.findViewById(R.id.mLine_year);
        assertEquals(2, years.getChildCount());
        RadioButton lastYear = years.getChildAt(0).findViewById(R.id.mText_left);
        RadioButton thisYear = years.getChildAt(1).findViewById(R.id.mText_left);
        // A year button's text is the year followed by a newline. Last year and this year start in
        // different text colors, and this year's is the one asserted second.
        assertEquals(YearMonth.now().getYear() - 1 + "\n", lastYear.getText().toString());
        assertEquals(0xFFFFFFFF, lastYear.getCurrentTextColor());
        assertEquals(0xFF2F80ED, thisYear.getCurrentTextColor());

        tap(device, thisYear);
        assertTrue(thisYear.isChecked());
        assertFalse(lastYear.isChecked());
        // Choosing this year lists one entry per month so far; in June that is six.
        assertEquals(YearMonth.now().getMonthValue(), ((ViewGroup) first.findViewById(R.id.mLine_month)).getChildCount());

        tap(device, second.findViewById(R.id.mLine_up));
        RadioButton only = ((ViewGroup) second.findViewById(R.id.mLine_year)).getChildAt(0).findViewById(R.id.mText_left);
        // Choosing a year in the second row leaves the first row's choice checked, so each row
        // keeps its own selection.
        tap(device, only);
        assertTrue(only.isChecked());
        assertTrue(thisYear.isChecked());
    }

    /**
     * Clicks the given view directly, then calls device.settle(), as these tests do after every
     * direct performClick, before the caller checks anything.
     */
    static void tap(Device device, View view) throws Exception {
        view.performClick();
        device.settle();
    }
}
