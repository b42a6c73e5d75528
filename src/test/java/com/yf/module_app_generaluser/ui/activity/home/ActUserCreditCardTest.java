/*
 * Covers adding and deleting a credit card from the home page's credit card entry. Before each
 * test a new API server, a certified account with a bound terminal and the opened card list are
 * all prepared. The account starts with one card that the list does not show, so the stored counts
 * are one more than the credit cards on screen.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import com.yf.module_app_generaluser.Merchants;
import com.yf.module_app_generaluser.ui.fragment.home.MerchantSteps;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Credit cards from the home page: the list, adding one in the verified name once its phone got
 * the SMS code, deleting one, and the cards and phones refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ActUserCreditCardTest {

    /**
     * This number is accepted as a credit card, while 6222021234567890 in the refusal test is
     * rejected as not one.
     */
    static final String CARD = "6253301234567890";
    static final String PHONE = "13911112222";

    ApiServer server;
    State.Account account;
    Device device;

    @Before
    public void openTheList() throws Exception {
        server = Backend.serve();
        account = MerchantSteps.certified(server, "13900000031");
        // The credit card entry needs a bound terminal before it opens the list, as
        // FragUserMainHomeTest checks.
        server.state.bindTerminal(account, "SN8800000003");
        device = Merchants.home(server, "13900000031");
        device.click("user_home_credit_card_layout");
    }

    @After
    public void stopServer() {
        Backend.stop(server);
    }

    @Test
    public void addsACardWithTheSmsCodeAndDeletesIt() throws Exception {
        assertTrue(device.has("暂无信用卡，请先添加"));
        device.click("btn_add_credit_card");
        assertTrue(device.current() instanceof ActUserCreditCardValidate);
        assertEquals("张三", device.text("tv_user_credit_username"));
        // The ID number is masked to its first four characters and everything from index 14 on,
        // with ten asterisks between.
        assertEquals(account.idCard.substring(0, 4) + "**********" + account.idCard.substring(14), device.text("tv_user_credit_user_idcard"));

        device.type("et_credit_card_no", CARD);
        device.type("et_credit_card_phone", PHONE);
        device.click("tv_credit_card_phonecode");
        // Asking for the code stores one on the server for this phone and changes the button's
        // label to 59S.
        assertNotNull(server.state.smsCode(PHONE, "credit"));
        assertEquals("59S", device.text("tv_credit_card_phonecode"));
        device.click("credit_card_valid_sub_button");
        assertEquals("信用卡添加成功", device.toast());
        assertTrue(device.current() instanceof ActUserCreditCard);
        assertEquals("中国工商银行", device.text("tv_user_credit_name"));
        // The added card shows its first and last four digits with the middle masked.
        assertEquals("6253 **** **** 7890", device.text("tv_user_credit_card_no"));
        assertEquals(2, account.cards.size());

        // Deleting asks for confirmation. Afterwards the list is empty again and only the starting
        // card remains stored.
        device.click("iv_user_credit_remove_icon");
        assertTrue(device.has("确定删除这张信用卡吗？"));
        device.click("dia_sign_out_ok");
        assertTrue(device.has("暂无信用卡，请先添加"));
        assertEquals(1, account.cards.size());
    }

    @Test
    public void refusesAWrongPhoneADebitCardAndACardWithoutTheCode() throws Exception {
        device.click("btn_add_credit_card");
        device.type("et_credit_card_no", CARD);
        // A seven-digit phone is refused on the device before any code is sent, so the server
        // holds none for it.
        device.type("et_credit_card_phone", "1391111");
        device.click("tv_credit_card_phonecode");
        assertEquals("手机号码格式不正确", device.toast());
        assertNull(server.state.smsCode("1391111", "credit"));

        device.type("et_credit_card_phone", PHONE);
        // Submitting before a code was asked for is refused with a toast.
        device.click("credit_card_valid_sub_button");
        assertEquals("请先获取验证码", device.toast());

        // Changing the number to a debit card makes the code request fail with 请使用信用卡. The button
        // keeps its idle label and no card of type "2" is stored.
        device.type("et_credit_card_no", "6222021234567890");
        device.click("tv_credit_card_phonecode");
        assertEquals("请使用信用卡", device.toast());
        assertEquals("获取验证码", device.text("tv_credit_card_phonecode"));
        assertTrue(device.current() instanceof ActUserCreditCardValidate);
        assertFalse(account.cards.stream().anyMatch(c -> "2".equals(c.type)));
    }
}
