/*
 * Walks through merchant certification on a Robolectric device, against one API server that the
 * class starts before its first test and stops after its last. Each test seeds an account with
 * MerchantSteps, logs a Device in with it, and taps and types by view id or visible text. It then
 * checks both the screen and what the server's State now holds. The server and its state are
 * shared by every test here, so each test uses a mobile number of its own and the accounts never
 * collide. One test swaps RxJava's io scheduler for a list that holds requests back, and it puts
 * the default back in a finally block.
 */
package com.yf.module_app_generaluser.ui.fragment.home;

import static com.yf.module_app_generaluser.ui.fragment.home.MerchantSteps.CCB_CARD;
import static com.yf.module_app_generaluser.ui.fragment.home.MerchantSteps.ICBC_CARD;
import static com.yf.module_app_generaluser.ui.fragment.home.MerchantSteps.inFragment;
import static com.yf.module_app_generaluser.ui.fragment.home.MerchantSteps.pause;
import static com.yf.module_app_generaluser.ui.fragment.home.MerchantSteps.pickPhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.MerchantCertificationStateActivity;
import com.yf.module_app_generaluser.ui.activity.MerchantCertificationSuccesActivity;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMerchantCertificationYx;
import com.yf.module_app_generaluser.ui.activity.home.MerchantSignatureActivity;
import com.yf.module_basetool.constclass.ARouterConst;
import com.yf.user_app_common.ui.activity.ActCommonAuth;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import host.Backend;
import host.Device;
import server.ApiServer;
import server.State;

/**
 * Merchant certification as a person goes through it: the settlement page the real-name step leads
 * to (card photo, card, open city, branch, e-signing, face check), the three-page form (basic info
 * with the area picker and the MCC list, settlement account, qualification photos), the merchant
 * signature of the real-name page, and a rejected review.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantCertificationTest {

    /**
     * Shared by every test in the class; it is set once in startServer, seeds accounts through
     * MerchantSteps and is read back to check what the app sent.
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

    @Before
    public void grant() {
        // Runs before each test, so the photo steps find camera and storage access already
        // granted.
        MerchantSteps.grantCameraAndStorage();
    }

    /** The settlement page after the real-name step, filled up to the e-signing. */
    static Device settlementPage(String mobile) throws Exception {
        // The mobile must already belong to an account made by MerchantSteps.verified, whose
        // createAccount call used this same password.
        Device device = Device.loggedIn(server, mobile, "abc12345");
        // Opens the settlement page by its router path rather than through the real-name flow, so
        // the test starts right at the card step.
        ARouter.getInstance().build(ARouterConst.ARouter_ACT_URL_MERCHANT_AUTH_YX).navigation();
        device.settle();
        device.click("merchant_bank_photo");
        device.click("mTvChoosephoto");
        pickPhoto(device);
        // Typing the ICBC number is enough for the bank name to fill in by itself; the assertion
        // checks that lookup before the city and branch, which depend on it.
        device.type("merchant_account_number", ICBC_CARD);
        assertEquals("中国工商银行", device.text("merchant_account_bank_name"));
        device.click("merchant_account_bank_open_city");
        // Confirming the city picker without choosing keeps its preselected city; the branch list
        // then offers the ICBC branch of that city.
        device.click("确定");
        device.click("merchant_account_bank_open_branch");
        device.click("中国工商银行北京市东城区支行");
        // The bank mobile is the account's own number; the page is handed back just before the
        // e-signing, which each caller does or skips.
        device.type("merchant_account_phone_number", mobile);
        return device;
    }

    @Test
    public void settlementCardSigningAndFaceCheckSubmitTheCertificationForReview() throws Exception {
        State.Account account = MerchantSteps.verified(server, "13911110001");
        Device device = settlementPage("13911110001");
        // Switching to the CCB card resets the branch to its 请选择开户支行 placeholder, because the
        // chosen branch belonged to the other bank; the ICBC card, city and branch are then chosen
        // again.
        device.type("merchant_account_number", CCB_CARD);
        assertEquals("请选择开户支行", device.text("merchant_account_bank_open_branch"));
        device.type("merchant_account_number", ICBC_CARD);
        device.click("merchant_account_bank_open_city");
        device.click("确定");
        device.click("merchant_account_bank_open_branch");
        device.click("中国工商银行北京市东城区支行");
        // Going on without signing is stopped with the 请进行电子签名 toast and the page stays.
        device.click("merchant_next");
        assertEquals("请进行电子签名！", device.toast());

        // pause sleeps 1.6 s, longer than the screen's 1.5 s double-tap guard, so the next tap is
        // not swallowed as a repeat.
        pause();
        device.click("merchant_basic_protocal_layout");
        // Following the 确认签署 link finishes the signing, and the protocol row then reads 已签名.
        device.link("确认签署");
        assertEquals("已签名", device.text("merchant_basic_protocal_layout"));
        pause();
        device.click("merchant_next");
        // The second next leads to the last step, whose 完成 link submits the certification.
        device.link("完成");

        assertTrue(device.current() instanceof MerchantCertificationStateActivity);
        assertEquals("商户认证审核中", device.text("mText_title"));
        // The server now holds the ICBC card and branch as the settlement account, and
        // examineState has become 2 while the page title reads 商户认证审核中.
        assertEquals(ICBC_CARD, server.state.settlement(account).account);
        assertEquals("中国工商银行北京市东城区支行", server.state.settlement(account).bankbranchName);
        assertEquals(2, account.examineState);

        // Back on the home page, the merchant entry now opens the success page rather than the
        // form.
        device.click("btn_goback_home_ok");
        device.click("user_home_merchant_layout");
        assertTrue(device.current() instanceof MerchantCertificationSuccesActivity);
    }

    @Test
    public void anUnfinishedSigningIsRecheckedTwiceThenMustStartAgain() throws Exception {
        State.Account account = MerchantSteps.verified(server, "13911110002");
        Device device = settlementPage("13911110002");
        // Opening the signing and backing out before it ends leaves the row at 已提交, not 已签名.
        device.click("merchant_basic_protocal_layout");
        device.back();
        assertEquals("已提交", device.text("merchant_basic_protocal_layout"));

        // Each pass taps next, then moves the main looper's clock on by 6 s so the check the
        // screen posted with a delay runs, and settles its reply; the two passes use up the
        // rechecks.
        for (int check = 0; check < 2; check++) {
            pause();
            device.click("merchant_next");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            device.settle();
        }
        // The third tap is refused with 请重新签约 (sign again), and the server still has no settlement
        // card for the account, so nothing was submitted.
        pause();
        device.click("merchant_next");
        assertEquals("请重新签约", device.toast());
        assertNull(server.state.settlement(account));
    }

    @Test
    public void aSigningCheckClosedWithTheBackKeyIsNotMade() throws Exception {
        MerchantSteps.verified(server, "13911110006");
        Device device = settlementPage("13911110006");
        device.click("merchant_basic_protocal_layout");
        device.back();
        pause();
        device.click("merchant_next");
        // The check shows a dialog holding mText_but, and the back key closes it.
        assertTrue(device.has("mText_but"));
        device.back();
        // After 6 s of looper time retryCount is still 1, so closing the dialog with back started
        // no further check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        device.settle();
        assertEquals(1, ((ActUserMerchantCertificationYx) device.current()).retryCount);
    }

    @Test
    public void threePagesOfBasicInfoSettlementAccountAndQualificationGoToReview() throws Exception {
        State.Account account = MerchantSteps.verified(server, "13911110003");
        Device device = Device.loggedIn(server, "13911110003", "abc12345");
        // The three-page form has a route of its own; its address comes already filled from the
        // one verified() stored.
        ARouter.getInstance().build(ARouterConst.ARouter_ACT_URL_MERCHANT_AUTH).navigation();
        device.settle();
        assertEquals("东城区某街1号", device.text("merchant_address"));
        device.type("merchant_full_name", "张三便利店");
        device.type("merchant_short_name", "张三店");
        // Choosing 西城区 and confirming the area is not enough: next is refused until a category is
        // picked from the MCC list.
        device.click("merchant_area");
        device.click("西城区");
        device.click("确定");
        device.click("merchant_next");
        assertEquals("请选择经营类目！", device.toast());
        device.click("merchant_mcc");
        device.click("超市、便利店");
        device.click("merchant_next");
        assertEquals("结算信息", device.text("merchant_title"));

        device.click("merchant_bank_photo");
        device.click("mTvChoosephoto");
        pickPhoto(device);
        // With the CCB card the bank is picked from a list, and on this page the bank, city and
        // branch rows are reached by their *Layout ids.
        device.type("merchant_account_number", CCB_CARD);
        device.click("bankNameLayout");
        device.click("中国建设银行");
        device.click("bankOpenCityLayout");
        device.click("确定");
        device.click("bankOpenBranchLayout");
        device.click("中国建设银行北京市西城区支行");
        device.type("merchant_account_phone_number", "13911110003");
        // The pages of the pager share the merchant_next id, so the tap goes through the account
        // fragment's own view and not device.click.
        inFragment(device, FragMerchantCAAccountFragment.class, R.id.merchant_next).performClick();
        device.settle();
        assertEquals("资质信息", device.text("merchant_title"));
        // The city chosen on page two shows as province and city joined, 北京市北京市.
        assertEquals("北京市北京市", device.text("merchant_account_bank_open_city"));

        inFragment(device, FragUserQualification.class, R.id.merchant_next).performClick();
        device.settle();
        // Next without photos asks for the business licence and shop-front photo; both are then
        // taken from the album.
        assertEquals("请上传营业执照和门头照片！", device.toast());
        device.click("qualification_licence");
        pickPhoto(device);
        device.click("qualification_front");
        pickPhoto(device);
        inFragment(device, FragUserQualification.class, R.id.merchant_next).performClick();
        device.settle();

        assertTrue(device.current() instanceof MerchantCertificationStateActivity);
        // On the server, 西城区 arrived as area 110102, 超市、便利店 as MCC 5411, the front photo as a file
        // owned by this account, and the settlement city as 110100.
        assertEquals("张三便利店", account.cert.authInfo.mercFullName);
        assertEquals("110102", account.cert.authInfo.mercAreaId);
        assertEquals("5411", account.cert.mccCode);
        assertTrue(server.state.ownsFile(account, account.cert.authInfo.kposMercFrontPath));
        assertEquals("110100", server.state.settlement(account).cityCode);
        assertEquals(2, account.examineState);
    }

    @Test
    public void theMerchantSignsTheAgreementOnThePadOfTheRealNamePage() throws Exception {
        // This account is not seeded through MerchantSteps, so the merchant entry goes through a
        // dialog and the x5_agree agreement to the real-name page.
        Device device = Device.loggedIn(server, "13911110004", "abc12345");
        device.click("user_home_merchant_layout");
        device.click("dia_sign_out_ok");
        device.click("x5_agree");
        assertTrue(device.current() instanceof ActCommonAuth);
        device.type("et_common_auth_name", "李四");
        device.type("merchant_basic_address", "西城区某路2号");
        device.click("merchant_basic_protocal_layout");
        assertTrue(device.current() instanceof MerchantSignatureActivity);

        // 签名 opens the pad; agreeing before anything is drawn is refused with 请先进行签名.
        device.click("签名");
        device.click("signature_agree_tv");
        assertEquals("请先进行签名！", device.toast());
        // A stroke is drawn on the pad, then the agreement and 完成 take the person back to the
        // real-name page.
        device.draw("signature_pad");
        device.click("signature_agree_tv");
        device.click("完成");

        assertTrue(device.current() instanceof ActCommonAuth);
        assertEquals("已签名", device.text("merchant_basic_protocal_layout"));
        // The server stored the signed contract as a file owned by this account, and
        // businessElcContractPath points to it.
        State.Account account = server.state.byMobile("13911110004");
        assertTrue(server.state.ownsFile(account, account.cert.authInfo.businessElcContractPath));
    }

    @Test
    public void aRejectedReviewShowsItsReasonAndTheFormOpensAgainWithWhatWasSent() throws Exception {
        // certified() makes an approved account; setting examineState to 10 with a failMsg turns
        // it into a rejected review, and mercFullName stands as what was sent.
        State.Account account = MerchantSteps.certified(server, "13911110005");
        account.examineState = 10;
        account.failMsg = "身份证已过期";
        account.cert.authInfo.mercFullName = "张三便利店";
        Device device = Device.loggedIn(server, "13911110005", "abc12345");
        device.click("user_home_merchant_layout");
        // The home page shows the reason in its dialog, after the 商户审核被驳回 prefix.
        assertEquals("商户审核被驳回:  身份证已过期", device.text("tv_dialog_sing_out_second_title"));
        device.click("取消");

        ARouter.getInstance().build(ARouterConst.ARouter_ACT_URL_MERCHANT_AUTH).navigation();
        device.settle();
        // The form opens again on its first page with the sent full name filled in, and does not
        // jump to the state page.
        assertEquals("基本信息", device.text("merchant_title"));
        assertEquals("张三便利店", device.text("merchant_full_name"));
        assertFalse(device.current() instanceof MerchantCertificationStateActivity);
    }

    /** The screens' requests wait until the screen is left (the form, then the approved page); then the replies come, to no screen. */
    @Test
    public void aReplyThatArrivesAfterItsScreenWasLeftIsDropped() throws Exception {
        // examineState starts at 0 here and is switched to 1 only once the requests are held.
        State.Account account = MerchantSteps.certified(server, "13911110008");
        account.examineState = 0;
        Device device = Device.loggedIn(server, "13911110008", "abc12345");
        Activity main = device.current();
        List<Runnable> held = new ArrayList<>();
        // Every task scheduled on io is added to held and not run, so the requests of the form and
        // of the success page stay unsent.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(held::add));
        try {
            ARouter.getInstance().build(ARouterConst.ARouter_ACT_URL_MERCHANT_AUTH).navigation();
            device.settle();
            // Each screen is finished once it has settled, before any of its replies exist.
            device.current().finish();
            device.settle();
            // The success page is started straight from the main screen, not through the home
            // entry.
            main.startActivity(new Intent(main, MerchantCertificationSuccesActivity.class));
            device.settle();
            device.current().finish();
            device.settle();
        } finally {
            // Putting the default back in finally keeps a failing step from leaving later tests
            // with an io scheduler that never runs anything.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // At least three requests were held across the two screens.
        assertTrue(held.size() >= 3);
        // The state is changed before the requests run, so the replies report an approved account
        // that neither screen saw when it opened.
        account.examineState = 1;
        held.forEach(Runnable::run);
        device.settle();
        // After all the replies have run and settled, the main screen must still be current: no
        // reply opened or moved to another screen.
        assertSame(main, device.current());
    }

    @Test
    public void aMerchantWithABusinessLicenceChoosesAPublicAccount() throws Exception {
        State.Account account = MerchantSteps.certified(server, "13911110007");
        account.examineState = 10;
        account.cert.authInfo.mercFullName = "张三便利店";
        // A licence image on the server gives this merchant a business licence, which the test
        // expects to make 对公 selectable.
        account.cert.authInfo.kposBusinessImgPath = server.origin() + "/api-web-srv/files/licence.png";
        Device device = Device.loggedIn(server, "13911110007", "abc12345");
        ARouter.getInstance().build(ARouterConst.ARouter_ACT_URL_MERCHANT_AUTH).navigation();
        device.settle();
        // The full name is already filled from the rejected submission, so only the short name,
        // area and category are entered.
        device.type("merchant_short_name", "张三店");
        device.click("merchant_area");
        device.click("西城区");
        device.click("确定");
        device.click("merchant_mcc");
        device.click("超市、便利店");
        device.click("merchant_next");
        assertEquals("结算信息", device.text("merchant_title"));
        // The settlement page starts with the account type 对私.
        assertEquals("对私", device.text("merchant_type"));

        // Choosing 对公 renames the name row to 商户名称 and fills it with the merchant's full name.
        device.click("merchant_type_layout");
        device.click("对公");
        device.click("确定");
        assertEquals("对公", device.text("merchant_type"));
        assertEquals("商户名称", device.text("merchant_user_name_title"));
        assertEquals("张三便利店", device.text("merchant_user_name"));
    }

    @Test
    public void theSigningPageLoadsNoPlainHttpContent() throws Exception {
        // Reaches the signature page the same way as the signing test, through the dialog, the
        // agreement and the real-name form.
        Device device = Device.loggedIn(server, "13911110009", "abc12345");
        device.click("user_home_merchant_layout");
        device.click("dia_sign_out_ok");
        device.click("x5_agree");
        device.type("et_common_auth_name", "李四");
        device.type("merchant_basic_address", "西城区某路2号");
        device.click("merchant_basic_protocal_layout");
        assertTrue(device.current() instanceof MerchantSignatureActivity);
        WebView page = (WebView) device.find("merchant_webview");
        // The signing WebView must be set to MIXED_CONTENT_NEVER_ALLOW, so a secure page never
        // loads plain http content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());
    }

    @Test
    public void theAlbumPhotoStaysAsItWasAndALeftSettlementPageTakesNoLaterBranch() throws Exception {
        MerchantSteps.verified(server, "13911110010");
        Device device = Device.loggedIn(server, "13911110010", "abc12345");
        ARouter.getInstance().build(ARouterConst.ARouter_ACT_URL_MERCHANT_AUTH_YX).navigation();
        device.settle();
        // The first settlement page is kept; the helper checks the upload toast and that the copy
        // it finds in Pictures matches the original byte for byte.
        ActUserMerchantCertificationYx left = (ActUserMerchantCertificationYx) device.current();
        MerchantSteps.pickCardPhotoKeptAsItWas(device);

        // Back finishes the first page, and a second one is opened through the same route.
        device.back();
        ARouter.getInstance().build(ARouterConst.ARouter_ACT_URL_MERCHANT_AUTH_YX).navigation();
        device.settle();
        device.type("merchant_account_number", ICBC_CARD);
        device.click("merchant_account_bank_open_city");
        device.click("确定");
        device.click("merchant_account_bank_open_branch");
        device.click("中国工商银行北京市东城区支行");
        assertEquals("中国工商银行北京市东城区支行", device.text("merchant_account_bank_open_branch"));
        // The branch chosen on the second page shows there, while the first page's branch view
        // keeps its placeholder: the choice reached only the page that asked for it.
        assertEquals("请选择开户支行", left.bankBranchView.getText().toString());
    }
}
