/*
 * Tests the main page shell and its home tab, with a new API server for each test. Accounts are
 * set up on the server in the states that matter: with or without a verified real name, a bound
 * terminal, a merchant review in progress, or notices. Each home entry is tapped, and the test
 * checks whether it opens its screen or the dialog for the missing state. It also checks that
 * leaving that screen returns to the same main page instance.
 */
package com.yf.module_app_generaluser.ui.fragment.home;

import android.widget.TextView;

import com.jkb.rollinglayout.RollingLayout;
import com.yf.module_app_generaluser.Merchants;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.home.ActUserBindingDevice;
import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCard;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainHome;
import com.yf.module_app_generaluser.ui.activity.home.PayActUserTransactionRecord;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;
import com.yf.user_app_common.ui.activity.ActCommonAuth;
import com.yf.user_app_common.ui.activity.ActCommonNewsDetail;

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
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The main shell and its home page: the tabs switch the pages, the notices roll from the server,
 * and each entry opens its screen only when the account's state allows it, else the state's dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class FragUserMainHomeTest {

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
    public void tabsSwitchThePagesAndTheNoticeRollsFromTheServer() throws Exception {
        State.Account a = MerchantSteps.certified(server, "13900000011");
        server.state.bindTerminal(a, "SN8800000003");
        // The account's messages are cleared first so the only notice shown is the one added here.
        a.messages.clear();
        server.state.addMessage(a, "系统公告", "春节期间正常结算");
        Device device = Merchants.home(server, "13900000011");
        ActUserMainHome home = (ActUserMainHome) device.current();

        // The bottom buttons map in order to pages 0, 1 and 2. The home page's cash entry switches
        // to page 1 and also checks the second bottom button.
        device.click("rbt_user_home_bottom3");
        assertEquals(2, home.viewPager.getCurrentItem());
        device.click("rbt_user_home_bottom2");
        assertEquals(1, home.viewPager.getCurrentItem());
        device.click("rbt_user_home_bottom1");
        assertEquals(0, home.viewPager.getCurrentItem());
        device.click("ly_frag_user_home_shouyin");
        assertEquals(1, home.viewPager.getCurrentItem());
        assertTrue(((android.widget.RadioButton) device.find("rbt_user_home_bottom2")).isChecked());

        device.click("rbt_user_home_bottom1");
        // The rolling notice shows title and content joined by a colon. Tapping it opens the
        // notice detail, and back returns to the same main page.
        assertEquals("系统公告:春节期间正常结算", device.text("complex_view_title"));
        device.click("complex_view_title");
        assertTrue(device.current() instanceof ActCommonNewsDetail);
        assertTrue(device.has("春节期间正常结算"));
        device.back();
        assertSame(home, device.current());
    }

    @Test
    public void anEntryAsksForTheRealNameFirst() throws Exception {
        // The account is created bare, with no verified real name, so the entry answers with the
        // real-name dialog.
        server.state.createAccount("13900000012", Merchants.PASSWORD);
        Device device = Merchants.home(server, "13900000012");
        device.click("ly_frag_user_home_binding_device");
        assertTrue(device.has("您还未完成实名认证，请先完成实名认证"));
        device.click("去认证");
        assertTrue(device.current() instanceof PublicX5WebViewActivity);
        // 去认证 opens a web page at the server's origin plus this path, and agreeing there opens the
        // real-name form.
        assertEquals(server.origin() + "/api-web-srv//html/dbqAuth.html", ((PublicX5WebViewActivity) device.current()).url);
        device.click("x5_agree");
        assertTrue(device.current() instanceof ActCommonAuth);
    }

    @Test
    public void theCreditCardReminderShowsOnceADayAndLeadsToTheCards() throws Exception {
        server.state.bindTerminal(MerchantSteps.certified(server, "13900000015"), "SN8800000003");
        // The test needs the main page as it first appears, with the credit card reminder still
        // up.
        Device device = Device.loggedIn(server, "13900000015", Merchants.PASSWORD);
        ActUserMainHome home = (ActUserMainHome) device.current();
        assertTrue(device.has("您还未绑定信用卡，请前往绑定"));
        device.click("去绑定");
        assertTrue(device.current() instanceof ActUserCreditCard);
        // Coming back from the card list does not show the reminder again.
        device.back();
        assertSame(home, device.current());
        assertFalse(device.has("您还未绑定信用卡，请前往绑定"));
    }

    @Test
    public void anEntryAsksForATerminalAndOpensOnceOneIsBound() throws Exception {
        State.Account a = MerchantSteps.certified(server, "13900000013");
        // The account is certified but has no terminal, so the credit card entry answers with the
        // terminal dialog.
        Device device = Merchants.home(server, "13900000013");
        ActUserMainHome home = (ActUserMainHome) device.current();
        device.click("user_home_credit_card_layout");
        assertTrue(device.has("您还未绑定终端，请先绑定终端"));
        device.click("去绑定");
        assertTrue(device.current() instanceof ActUserBindingDevice);

        // The terminal is bound on the server while the bind screen is open. After going back and
        // closing prompts, the same entry opens the card list.
        server.state.bindTerminal(a, "SN8800000003");
        device.back();
        Merchants.closePrompts(device);
        assertSame(home, device.current());
        device.click("user_home_credit_card_layout");
        assertTrue(device.current() instanceof ActUserCreditCard);
    }

    @Test
    public void anEntryWaitsForTheMerchantReview() throws Exception {
        State.Account a = MerchantSteps.certified(server, "13900000014");
        // With examineState set to 2, the entry shows the 商户审核中 dialog, which 确定 closes without
        // leaving the main page.
        a.examineState = 2;
        server.state.bindTerminal(a, "SN8800000003");
        Device device = Merchants.home(server, "13900000014");
        device.click("user_home_credit_card_layout");
        assertTrue(device.has("商户审核中"));
        device.click("确定");
        assertTrue(device.current() instanceof ActUserMainHome);
        assertFalse(device.has("商户审核中"));
    }

    @Test
    public void thePayRecordEntryOpensThePayRecords() throws Exception {
        // No terminal is bound here, yet the pay record entry still opens its screen.
        MerchantSteps.certified(server, "13900000016");
        Device device = Merchants.home(server, "13900000016");
        device.click("user_home_trad_pay_layout");
        assertTrue(device.current() instanceof PayActUserTransactionRecord);
    }

    @Test
    public void aLongerNoticeListRollsToItsLastNoticeAfterThePageComesBack() throws Exception {
        State.Account a = MerchantSteps.certified(server, "13900000017");
        server.state.bindTerminal(a, "SN8800000003");
        // Two notices exist when the page first loads. The third is added afterwards and appears
        // only once the home tab is left and shown again.
        a.messages.clear();
        server.state.addMessage(a, "公告一", "一号");
        server.state.addMessage(a, "公告二", "二号");
        Device device = Merchants.home(server, "13900000017");
        server.state.addMessage(a, "公告三", "三号");
        device.click("rbt_user_home_bottom3");
        device.click("rbt_user_home_bottom1");
        RollingLayout rolling = (RollingLayout) device.find("rool_frag_user_main_home_gonggao");
        assertEquals(3, rolling.getChildCount());
        // Polls once a second, for at most 12 seconds, until the rolling view shows its third
        // child, since it moves on by itself over time.
        for (int wait = 0; wait < 12 && rolling.getDisplayedChild() != 2; wait++) {
            Thread.sleep(1000);
            device.settle();
        }
        assertEquals(2, rolling.getDisplayedChild());
        // The third child shows 公告一, the first notice added, so that notice sits last in the
        // rolling view; its title color is checked too.
        TextView shown = rolling.getCurrentView().findViewById(R.id.complex_view_title);
        assertEquals("公告一:一号", shown.getText().toString());
        assertEquals(0xFFFA5551, shown.getCurrentTextColor());
    }

    @Test
    public void aMainPageLeftAtLogoutTakesNoLaterPageChange() throws Exception {
        server.state.bindTerminal(MerchantSteps.certified(server, "13900000018"), "SN8800000003");
        Device device = Merchants.home(server, "13900000018");
        // This main page was left on the mine tab (page 2) at logout. It is kept to check that
        // later taps do not move it.
        ActUserMainHome left = (ActUserMainHome) device.current();
        device.click("rbt_user_home_bottom3");
        // Logs out from settings, then logs back in with the password on the login screen, ticking
        // the protocol box first.
        device.click("rl_user_mine_setting");
        device.click("btn_outlogin");
        device.click("dia_sign_out_ok");
        device.click("mRadio_id");
        device.type("edt_pulic_input_logon_pwd", Merchants.PASSWORD);
        device.click("checkbox_read_protocol");
        device.click("btn_public_logon_start");
        Merchants.closePrompts(device);
        ActUserMainHome home = (ActUserMainHome) device.current();

        // The cash entry moves only the new main page to page 1, and the old one stays on page 2.
        device.click("ly_frag_user_home_shouyin");
        assertEquals(1, home.viewPager.getCurrentItem());
        assertEquals(2, left.viewPager.getCurrentItem());
    }
}
