/*
 * Covers what a certified merchant reaches from the home page's merchant entry, on a Robolectric
 * device against one API server shared by the whole class. Every test seeds its account with
 * MerchantSteps.certified, so each has the approved state and the ICBC settlement card. It then
 * starts from successPage, which logs in, taps the entry and asserts the success page. The server
 * state lives for the whole class, so each test uses a mobile number of its own.
 */
package com.yf.module_app_generaluser.ui.fragment.home;

import static com.yf.module_app_generaluser.ui.fragment.home.MerchantSteps.pause;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.yf.module_app_generaluser.ui.activity.MerchantCertificationSuccesActivity;
import com.yf.module_app_generaluser.ui.activity.MerchantCodeActivity;
import com.yf.module_app_generaluser.ui.activity.MerchantNameSuccess;
import com.yf.module_app_generaluser.ui.activity.MerchantNameUpList;
import com.yf.module_app_generaluser.ui.activity.PayUserMerchant;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Backend;
import host.Device;
import server.ApiServer;
import server.State;

/**
 * What a certified merchant finds behind the home page's 商户认证: its names and number, the one
 * change of its short name with the review records, the pay merchant's onboarding and the
 * channels' collection codes.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantServicesTest {

    /**
     * Started once before the first test and stopped after the last, so all three tests share its
     * accounts.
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

    /**
     * Fails at once if the merchant entry leads anywhere but the success page, which keeps each
     * test from tapping on the wrong screen.
     */
    static Device successPage(String mobile) throws Exception {
        Device device = Device.loggedIn(server, mobile, "abc12345");
        device.click("user_home_merchant_layout");
        assertTrue(device.current() instanceof MerchantCertificationSuccesActivity);
        return device;
    }

    @Test
    public void theShortNameChangesOnceAndTheChangeIsListed() throws Exception {
        State.Account account = MerchantSteps.certified(server, "13922220001");
        Device device = successPage("13922220001");
        assertEquals("张三", device.text("mTvCustomerName"));
        // The merchant number is M plus the account id, the customerNo that certified() sets.
        assertEquals("商户编号：M" + account.id, device.text("mTvCustomerId"));

        device.click("商户简称修改");
        // 张三ab mixes in Latin letters and is refused with the toast asking for 2 to 4 Chinese
        // characters.
        device.type("merchant_newName", "张三ab");
        device.click("merchant_next");
        assertEquals("提交失败，请输入2~4位个中文字", device.toast());
        // Waits out the double-tap guard, so the second submit is not ignored.
        pause();
        device.type("merchant_newName", "王记小店");
        device.type("merchant_remarks", "店名变更");
        device.click("merchant_next");
        assertTrue(device.current() instanceof MerchantNameSuccess);
        // The server takes the new short name at once, before the success page is left.
        assertEquals("王记小店", account.shortName);

        device.click("完成");
        assertEquals("王记小店", device.text("mText_realAbbreviation"));
        // After one change the 商户简称修改 entry is gone, so the name changes only once.
        assertFalse(device.has("商户简称修改"));
        device.click("审核记录");
        assertTrue(device.current() instanceof MerchantNameUpList);
        // The review records list the new name as 审核通过 (passed).
        assertEquals("王记小店", device.text("mText_name"));
        assertEquals("审核通过", device.text("mText_result"));
    }

    @Test
    public void thePayMerchantOpensFromThePrefilledFormAndItsChannelsShowTheirCodes() throws Exception {
        State.Account account = MerchantSteps.certified(server, "13922220002");
        Device device = successPage("13922220002");
        // Before onboarding, the pay channel reads 未开通.
        assertEquals("未开通", device.text("mText_wx_type"));
        device.click("补充材料");
        // Sleeps 1.2 s of real time before settling; the form then shows the card number and city
        // that certified() gave the settlement card.
        Thread.sleep(1200);
        device.settle();
        assertEquals(MerchantSteps.ICBC_CARD, device.text("pay_in_card"));
        assertEquals("北京市北京市", device.text("pay_in_bank_open_city"));
        // Only the phone is changed; submitting stores payCustomer with that mobile and goes back
        // to the success page.
        device.type("pay_in_phone_number", "13922229999");
        device.click("提交");
        assertTrue(device.current() instanceof MerchantCertificationSuccesActivity);
        assertNotNull(account.payCustomer);
        assertEquals("13922229999", account.payCustomer.get("mobile").getAsString());

        device.back();
        device.click("user_home_merchant_layout");
        assertEquals("已开通", device.text("mText_wx_type"));
        // With the channel now 已开通, the Alipay confirm image opens the code page titled 支付宝收款码.
        device.click("mImage_al_queren");
        assertTrue(device.current() instanceof MerchantCodeActivity);
        assertEquals("支付宝收款码", device.text("mText_title"));
    }

    @Test
    public void aLeftPayMerchantFormTakesNoLaterBranch() throws Exception {
        MerchantSteps.certified(server, "13922220003");
        Device device = successPage("13922220003");
        device.click("补充材料");
        Thread.sleep(1200);
        device.settle();
        // The first form is kept; its branch comes prefilled from the settlement card.
        PayUserMerchant left = (PayUserMerchant) device.current();
        assertEquals("中国工商银行北京市东城区支行", device.text("pay_in_bank_open_branch"));

        // A second form opened after back gets the 西城区 branch, while the first form's branch view
        // still shows the 东城区 one.
        device.back();
        device.click("补充材料");
        device.click("pay_in_bank_open_branch");
        device.click("中国工商银行北京市西城区支行");
        assertEquals("中国工商银行北京市西城区支行", device.text("pay_in_bank_open_branch"));
        assertEquals("中国工商银行北京市东城区支行", left.branchView.getText().toString());
    }
}
