/*
 * Opens the mine tab's account page for a certified merchant and changes its settlement card
 * through the card-change page, checking both the screen and the card stored on the server. The
 * backend is shared by the class and each test uses its own mobile, with MerchantSteps certifying
 * the account and granting camera and storage first. The second test holds on to one card page,
 * leaves it, then picks a branch on a new one to show that choice reaches only the page that
 * asked.
 */
package com.yf.module_app_generaluser.ui.fragment.mine;

import static com.yf.module_app_generaluser.ui.fragment.home.MerchantSteps.CCB_CARD;
import static com.yf.module_app_generaluser.ui.fragment.home.MerchantSteps.pause;
import static com.yf.module_app_generaluser.ui.fragment.home.MerchantSteps.pickPhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCardUp;
import com.yf.module_app_generaluser.ui.activity.home.MerchantAccountActivity;
import com.yf.module_app_generaluser.ui.fragment.home.MerchantSteps;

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
 * The mine page's 我的账户: the settlement account of the certified merchant, and changing the
 * settlement card with its photo, the number read by the bank-card OCR screen and a new branch.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantAccountTest {

    /**
     * Started once for the class; each test certifies its own account on it.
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

    @Test
    public void theSettlementCardChangesWithItsPhotoTheScannedNumberAndABranch() throws Exception {
        State.Account account = MerchantSteps.certified(server, "13944440001");
        MerchantSteps.grantCameraAndStorage();
        Device device = Device.loggedIn(server, "13944440001", "abc12345");
        device.click("rbt_user_home_bottom3");
        device.click("rl_user_mine_account_layout");
        assertTrue(device.current() instanceof MerchantAccountActivity);
        // The card number is masked, keeping only its first five and last five digits.
        assertEquals("62220*********67894", device.text("merchant_account_number"));
        assertEquals("北京市北京市", device.text("merchant_account_bank_open_city"));

        device.click("结算卡修改");
        assertTrue(device.current() instanceof ActUserCreditCardUp);
        device.click("提交");
        // Submitting with nothing filled stops first at the debit card photo.
        assertEquals("请上传借记卡正面照片！", device.toast());
        device.click("merchant_bank_photo");
        device.click("mTvChoosephoto");
        pickPhoto(device);
        // The number icon opens the bank-card OCR screen; the number typed there comes back and
        // sets the bank name shown.
        device.click("mImage_account_number");
        device.type("stub_ocr_field1", CCB_CARD);
        device.click("确定");
        assertEquals("中国建设银行", device.text("merchant_account_bank_name"));
        device.click("merchant_account_bank_open_branch");
        device.click("中国建设银行北京市东城区支行");
        pause();
        // A successful submit returns to the account page, which shows the new card masked the
        // same way.
        device.click("提交");

        assertTrue(device.current() instanceof MerchantAccountActivity);
        assertEquals("62170*********67893", device.text("merchant_account_number"));
        State.Card card = server.state.settlement(account);
        assertEquals(CCB_CARD, card.account);
        assertEquals("中国建设银行北京市东城区支行", card.bankbranchName);
        // The new card's front photo is a file the server stored for this account.
        assertTrue(server.state.ownsFile(account, card.frontPath));
    }

    @Test
    public void theAlbumPhotoStaysAsItWasAndALeftCardPageTakesNoLaterBranch() throws Exception {
        MerchantSteps.certified(server, "13944440002");
        MerchantSteps.grantCameraAndStorage();
        Device device = Device.loggedIn(server, "13944440002", "abc12345");
        device.click("rbt_user_home_bottom3");
        device.click("rl_user_mine_account_layout");
        device.click("结算卡修改");
        // The first card page is kept so its branch can be read after it has been left.
        ActUserCreditCardUp left = (ActUserCreditCardUp) device.current();
        MerchantSteps.pickCardPhotoKeptAsItWas(device);

        // The branch text is read before leaving, to compare once a branch has been picked on a
        // later page.
        String branch = left.bankBranchView.getText().toString();
        device.back();
        device.click("结算卡修改");
        device.click("merchant_account_bank_open_branch");
        device.click("中国工商银行北京市西城区支行");
        assertEquals("中国工商银行北京市西城区支行", device.text("merchant_account_bank_open_branch"));
        // The left page keeps its text, so the branch choice reached only the page that opened the
        // picker.
        assertEquals(branch, left.bankBranchView.getText().toString());
    }
}
