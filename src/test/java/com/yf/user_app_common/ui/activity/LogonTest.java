/*
 * Works the login screen against one ApiServer shared by the class, reading results from toasts,
 * the current activity and the server's account state. The tests share that state, so each one
 * uses its own mobile numbers. loginScreen gets past the first-launch privacy dialog. assertPage
 * checks the web screen's URL, fetches the page over HTTP, checks its title and goes back, so a
 * test can click the next link straight away. A wrong SMS code is built by choosing whichever of
 * two fixed codes differs from the one the server issued.
 */
package com.yf.user_app_common.ui.activity;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainHome;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import host.Backend;
import host.Device;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The login screen's jobs: its agreement and policy pages (and the privacy dialog's), the refused
 * logins, the login by SMS code, registration and the forgotten password.
 */
@RunWith(RobolectricTestRunner.class)
public class LogonTest {

    static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Backend.serve();
    }

    @AfterClass
    public static void stopServer() {
        Backend.stop(server);
    }

    /** The login screen of a first launch, the privacy dialog agreed to. */
    static Device loginScreen() throws Exception {
        Device device = new Device().launch();
        device.click("btn_agree");
        return device;
    }

    /** The web screen shows the server's page of that name, which holds the title. */
    static void assertPage(Device device, String page, String title) throws Exception {
        String url = ((PublicX5WebViewActivity) device.current()).url;
        // Only the prefix is compared, so anything after the page name is allowed; the URL itself
        // is the failure message.
        assertTrue(url, url.startsWith(server.origin() + "/api-web-srv/" + page));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(title));
        }
        // Returns to the screen that opened the page.
        device.back();
    }

    @Test
    public void agreementAndPolicyLinksOpenTheirPagesOnTheWebScreen() throws Exception {
        // Starts without agreeing, so the first two links are reached with the privacy dialog
        // still open. After btn_agree, the same pages are reached through the login screen's text
        // links, and then from the register screen.
        Device device = new Device().launch();
        device.click("mViewFWXY");
        assertPage(device, "html/userAgreement.html", "用户协议");
        device.click("mViewYS");
        assertPage(device, "html/privacyPolicy.html", "隐私政策");
        device.click("btn_agree");
        device.click("《用户协议》");
        assertPage(device, "html/userAgreement.html", "用户协议");
        device.click("《隐私政策》");
        assertPage(device, "html/privacyPolicy.html", "隐私政策");
        device.click("《数字证书服务协议》");
        assertPage(device, "html/cfcaProtocol.html", "数字证书服务协议");
        // Each assertPage went back, so the login screen is in front again.
        assertTrue(device.current() instanceof ActCommonLogon);
        device.click("tv_common_register");
        device.click("tv_common_register_xieyi");
        assertPage(device, "html/userAgreement.html", "用户协议");
    }

    @Test
    public void refusedLoginsStayOnTheLoginScreenWithTheReason() throws Exception {
        server.state.createAccount("13811110001", "abc12345");
        Device device = loginScreen();
        // Selects the password form used below; mRadio_phone later switches to the code form.
        device.click("mRadio_id");
        device.type("edt_pulic_input_logon_name", "13811110001");
        device.type("edt_pulic_input_logon_pwd", "abc12399");
        device.click("btn_public_logon_start");
        // Without the protocol box ticked, the login is refused with the agreement message, not a
        // password error.
        assertEquals("未同意《用户协议》和《隐私政策》，请先同意！", device.toast());

        device.click("checkbox_read_protocol");
        device.click("btn_public_logon_start");
        // A wrong password and then an unknown number each get their own refusal.
        assertEquals("密码错误", device.toast());
        device.type("edt_pulic_input_logon_name", "13811110002");
        device.type("edt_pulic_input_logon_pwd", "abc12345");
        device.click("btn_public_logon_start");
        assertEquals("该手机号未注册", device.toast());

        device.click("mRadio_phone");
        device.type("edt_pulic_input_logon_name", "13811110001");
        device.click("mText_code");
        // Whichever of the two fixed codes differs from the issued one is typed, so the code is
        // wrong whatever the server sent.
        device.type("edt_pulic_input_logon_code", "000000".equals(server.state.smsCode("13811110001", "1")) ? "111111" : "000000");
        device.click("btn_public_logon_start");
        assertEquals("验证码错误", device.toast());
        assertTrue(device.current() instanceof ActCommonLogon);
        // None of the refusals left a token on the account.
        assertNull(server.state.byMobile("13811110001").token);
    }

    @Test
    public void smsCodeLoginOfANewMobileOpensItsAccountAndShowsTheFirstPassword() throws Exception {
        Device device = loginScreen();
        device.type("edt_pulic_input_logon_name", "13811110003");
        device.click("mText_code");
        // The code is issued to a number with no account, and the login opens an account for it.
        device.type("edt_pulic_input_logon_code", server.state.smsCode("13811110003", "1"));
        device.click("checkbox_read_protocol");
        device.click("btn_public_logon_start");

        server.State.Account account = server.state.byMobile("13811110003");
        assertNotNull(account.token);
        // The dialog shows the password the server set for the new account.
        assertEquals("默认密码：" + account.password, device.text("mText_dialog_pwd"));
        device.click("btn_logon");
        assertTrue(device.current() instanceof ActUserMainHome);
    }

    @Test
    public void registeringOpensTheLoginScreenWithTheNewMobile() throws Exception {
        // The existing account lets the first attempt reach the already-registered refusal.
        server.state.createAccount("13811110005", "abc12345");
        Device device = loginScreen();
        device.click("tv_common_register");
        device.type("edt_common_register_input_phone", "13811110005");
        device.type("edt_common_register_input_pwd", "pass1234");
        // A made-up code: the two refusals that follow are not about the code.
        device.type("edt_common_register_input_phone_yan", "123456");
        device.click("btn_common_register_ok");
        assertEquals("未同意注册协议，无法注册！", device.toast());
        device.click("checkbox_common_register_pact");
        device.click("btn_common_register_ok");
        assertEquals("该手机号已注册", device.toast());

        device.type("edt_common_register_input_phone", "13811110004");
        // Requests a code for the new number, then types back the one the server issued.
        device.click("tv_register_get_code");
        device.type("edt_common_register_input_phone_yan", server.state.smsCode("13811110004", "2"));
        device.click("btn_common_register_ok");
        assertEquals("注册成功，请登录", device.toast());
        assertTrue(device.current() instanceof ActCommonLogon);
        // The login screen comes back with the new mobile filled in, and the server holds the
        // chosen password.
        assertEquals("13811110004", ((ActCommonLogon) device.current()).phoneInput.getEditTextTx());
        assertEquals("pass1234", server.state.byMobile("13811110004").password);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
        server.state.createAccount("13811110006", "abc12345");
        Device device = loginScreen();
        device.click("mRadio_id");
        device.click("tv_common_forget_pwd");
        device.type("edt_common_forget_input_phone", "13811110006");
        device.type("edt_common_forget_input_pwd", "new12345");
        // A confirmation that does not match is refused before the code is checked.
        device.type("edt_common_forget_input_again", "new12346");
        device.type("edt_common_forget_input_phone_yan", "123456");
        device.click("btn_common_forget_ok");
        assertEquals("两次输入的新密码不一致", device.toast());
        device.type("edt_common_forget_input_again", "new12345");
        device.click("tv_forget_get_code");
        String code = server.state.smsCode("13811110006", "4");
        // The same two-code choice as in the login test gives a code that is surely wrong.
        device.type("edt_common_forget_input_phone_yan", code.equals("000000") ? "111111" : "000000");
        device.click("btn_common_forget_ok");
        assertEquals("验证码错误", device.toast());
        // The refused attempt left the old password unchanged.
        assertEquals("abc12345", server.state.byMobile("13811110006").password);

        // The code the server actually issued, which completes the reset.
        device.type("edt_common_forget_input_phone_yan", code);
        device.click("btn_common_forget_ok");
        assertEquals("密码修改成功，请重新登录", device.toast());
        assertTrue(device.current() instanceof ActCommonLogon);
        assertEquals("new12345", server.state.byMobile("13811110006").password);
    }
}
