/*
 * Walks real-name authentication from the mine tab's certification entry through the ID photos,
 * validity dates, area, address and signature to the submit, checking what the server stores and
 * what the progress screen shows afterwards. The backend is shared by the class, while
 * cameraAndStorage runs before each test to grant permissions, mount storage and register the
 * media provider the photo flows write into. photo and undecodablePhoto make new temp files for
 * each use, scan fills the OCR screen whose typed fields come back as the scan result, and
 * authScreen opens the form from the home screen. The tests go from a full success to picture edge
 * cases, recreation of the photo choice, the order of submit checks and a rejected review.
 */
package com.yf.module_app_generaluser.ui.fragment.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMerchantCertificationYx;
import com.yf.module_app_generaluser.ui.activity.home.MerchantSignatureActivity;
import com.yf.user_app_common.ui.activity.ActCommonAuth;
import com.yf.user_app_common.ui.activity.ActCommonAuthProgress;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import host.AppHost;
import host.Backend;
import host.Device;
import server.ApiServer;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Real-name authentication from the mine page's 我的认证: the ID photos (OCR, album, camera), the
 * validity dates with the long-term choice, the area, the address, the signature, the submit and
 * its checks; the authorisation progress once authenticated.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CertificationTest {

    /**
     * One server for every test in the class; each test logs in with its own mobile so accounts do
     * not mix.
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
     * The device a person takes photos on: camera and storage allowed, storage mounted, and the
     * start's media store.
     */
    @Before
    public void cameraAndStorage() {
        // With camera and storage already granted, the photo flows reach the camera and album
        // without a permission dialog; the signature screen's own storage request is answered by
        // hand in the first test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers the media provider under the "media" authority, so the output uri the camera
        // flow hands out can be opened through the content resolver.
        Robolectric.setupContentProvider(AppHost.Media.class, "media");
    }

    /** A small photo file, new in the temp folder. */
    public static String photo() throws Exception {
        // Each call writes a new 64×40 PNG, so no two uses share a file; PNG is lossless, so the
        // quality argument of 100 has no effect.
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Scans a side of the ID card on the OCR screen, which returns what is typed there. */
    static void scan(Device device, String side, String path, String first, String second, String address) throws Exception {
        // side is the id of the image slot to tap; the OCR screen opens from the scan row of the
        // photo choice that appears.
        device.click(side);
        device.click("mTvScanphoto");
        device.type("stub_ocr_path", path);
        device.type("stub_ocr_field1", first);
        device.type("stub_ocr_field2", second);
        // The back of the card has no address, so callers pass null and only two fields are typed;
        // an empty string still types an empty address.
        if (address != null) {
            device.type("stub_ocr_field3", address);
        }
        device.click("stub_confirm");
    }

    /**
     * Expects the device on the home screen; the cast to ActCommonAuth holds only while the
     * account is not yet authenticated, since an authenticated one opens the progress screen
     * instead.
     */
    static ActCommonAuth authScreen(Device device) throws Exception {
        device.click("rbt_user_home_bottom3");
        device.click("rl_user_mine_attest");
        return (ActCommonAuth) device.current();
    }

    @Test
    public void realNameIsAuthenticatedAndTheProgressShowsIt() throws Exception {
        Device device = Device.loggedIn(server, "13844440001", "abc12345");
        ActCommonAuth auth = authScreen(device);
        // The front scan fills the name and ID number, the back scan the validity dates, as the
        // two checks that follow show.
        scan(device, "iv_auth_front", photo(), "张三", "11010519491231002X", "北京市东城区某街1号");
        scan(device, "iv_auth_back", photo(), "2020-01-01", "2040-01-01", null);
        assertEquals("张三", auth.nameEdit.getText().toString());
        assertEquals("2040-01-01", auth.endDateView.getText().toString());

        device.click("iv_common_auth_with_id_photo");
        device.click("mTvTakephoto");
        // Answers the camera request with the new file; the clear button appearing shows the hold
        // photo slot was filled.
        device.photo(new File(photo()));
        assertTrue(device.has("iv_common_auth_with_id_photo_cle"));

        device.click("iv_select_valid_type");
        // Choosing long term overrides the scanned 2040 end date: the account below stores 长期 as
        // the end.
        device.click("tv_long_term");
        device.click("merchant_basic_area_layout");
        device.click("浙江省");
        device.click("杭州市");
        device.click("西湖区");
        device.click("确定");
        // The screen joins province, city and district with two spaces, while the server gets them
        // with no spaces as the detail region.
        assertEquals("浙江省  杭州市  西湖区", auth.merchantAreaView.getText().toString());
        device.click("merchant_basic_protocal_layout");
        // The protocol cannot be opened until a business address is typed.
        assertEquals("经营地址不能为空", device.toast());
        device.type("merchant_basic_address", "文三路100号");
        device.click("merchant_basic_protocal_layout");
        MerchantSignatureActivity signing = (MerchantSignatureActivity) device.current();
        // The signature screen gets a merchant name built from the scanned name with a prefix, and
        // the typed address.
        assertEquals("个体户张三", signing.merchantName);
        assertEquals("文三路100号", signing.merchantAddress);
        device.click("merchant_signature_btn");
        device.draw("signature_pad");
        device.click("signature_agree_tv");
        // the system's answer to the storage permission request: allowed
        signing.onRequestPermissionsResult(1, MerchantSignatureActivity.PERMISSIONS_STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Runs the work queued by the granted result before the signature button is tapped again.
        device.settle();
        device.click("merchant_signature_btn");
        assertEquals("已签名", auth.protocolView.getText().toString());
        // The signature path on the form equals the contract path already stored on the server, so
        // the signature is uploaded before the submit.
        assertEquals(auth.signaturePath, server.state.byMobile("13844440001").cert.authInfo.businessElcContractPath);
        device.click("btn_common_auth_next");
        assertTrue(device.current() instanceof ActUserMerchantCertificationYx);

        State.Account account = server.state.byMobile("13844440001");
        assertEquals(3, account.authState);
        assertEquals("张三", account.realName);
        assertEquals("11010519491231002X", account.idCard);
        // Dates are stored without dashes, and the long-term choice is stored as 长期 rather than
        // the scanned date.
        assertEquals("20200101", account.cert.expiryDateBegin);
        assertEquals("长期", account.cert.expiryDateEnd);
        assertEquals("北京市东城区某街1号", account.cert.address);
        // The hold photo is stored under the server's files folder.
        assertTrue(account.cert.holdPath.contains("/files/"));
        assertEquals("浙江省杭州市西湖区", account.cert.authInfo.detailRegion);
        assertEquals("330106", account.cert.authInfo.mercAreaId);
        assertEquals("文三路100号", account.cert.authInfo.mercAddress);

        // Two backs leave the second certification screen and the form, back to the mine page.
        device.back();
        device.back();
        device.click("rl_user_mine_attest");
        assertTrue(device.current() instanceof ActCommonAuthProgress);
        assertTrue(device.has("已认证"));
        // The progress screen masks the ID number, keeping only its first four and last four
        // characters.
        assertTrue(device.has("1101**********002X"));
        assertTrue(device.has("未提交"));
        device.click("btn_auth_progress_to_auth");
        // Going back to the form from the progress screen fills it with the stored name.
        assertEquals("张三", ((ActCommonAuth) device.current()).nameEdit.getText().toString());
    }

    /** A picture file in a format this phone's decoder cannot read, new in the temp folder. */
    public static File undecodablePhoto() throws Exception {
        // A few ASCII bytes under a .heic name: the app's bitmap decoding cannot read them, so the
        // picture cannot be compressed.
        File file = File.createTempFile("photo", ".heic");
        Files.write(file.toPath(), "ftypheic".getBytes(StandardCharsets.US_ASCII));
        return file;
    }

    @Test
    public void photosAreUploadedWhateverTheCameraOrAlbumAnswers() throws Exception {
        Device device = Device.loggedIn(server, "13844440005", "abc12345");
        State.Account account = server.state.byMobile("13844440005");
        ActCommonAuth auth = authScreen(device);
        // a camera app that answers with a data intent besides writing the picture where asked
        device.click("iv_common_auth_with_id_photo");
        device.click("mTvTakephoto");
        // The last intent sent outside the app is the camera request, and its EXTRA_OUTPUT uri is
        // where the app expects the picture.
        Intent camera = device.outside.get(device.outside.size() - 1);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
            Files.copy(new File(photo()).toPath(), out);
        }
        // The result carries a data intent as well as the written picture, and the app must still
        // upload what it asked the camera to write.
        shadowOf(auth).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(output));
        device.settle();
        // ownsFile checks that the path the form holds is a file the server stored for this
        // account.
        assertTrue(server.state.ownsFile(account, auth.idCardHold));

        // a picture the app cannot compress goes up as the camera wrote it
        device.click("iv_common_auth_with_id_photo_cle");
        device.click("iv_common_auth_with_id_photo");
        device.click("mTvTakephoto");
        device.photo(undecodablePhoto());
        assertTrue(server.state.ownsFile(account, auth.idCardHold));

        // an album that answers without a picture leaves the slot empty
        device.click("iv_auth_front");
        device.click("mTvChoosephoto");
        // An OK result with an empty intent has no picture uri; the form stays open and the front
        // slot shows its add image again.
        shadowOf(auth).receiveResult(device.outside.get(device.outside.size() - 1), Activity.RESULT_OK, new Intent());
        device.settle();
        assertTrue(device.current() instanceof ActCommonAuth);
        assertTrue(device.has("iv_auth_front_add"));
    }

    @Test
    public void thePhotoChoiceShownOverTheScreenKeepsItsRowsWhenTheScreenIsRecreated() throws Exception {
        Device device = Device.loggedIn(server, "13844440006", "abc12345");
        ActCommonAuth auth = authScreen(device);
        device.click("iv_auth_front");
        // Recreating the screen while the choice is open must rebuild it with the front slot's
        // rows: scanning offered, taking a photo not.
        auth.recreate();
        device.settle();
        assertTrue(device.has("mTvScanphoto"));
        assertFalse(device.has("mTvTakephoto"));
    }

    @Test
    public void submitStopsAtTheFirstMissingOrInvalidFieldAndTheServersRefusal() throws Exception {
        // A different account already authenticated with the ID number this test scans later, so
        // the server refuses at the very end.
        State.Account other = server.state.createAccount("13844440003", "abc12345");
        other.idCard = "110101198001011232";
        other.authState = 3;
        Device device = Device.loggedIn(server, "13844440002", "abc12345");
        ActCommonAuth auth = authScreen(device);
        device.type("et_common_auth_name", "李四");
        // With only a name typed, the front photo is the first check that fails.
        device.click("btn_common_auth_next");
        assertEquals("请先上传身份证正面！", device.toast());

        device.click("iv_auth_front");
        device.click("mTvChoosephoto");
        device.photo(new File(photo()));
        // Clearing the chosen front photo makes it count as missing again.
        device.click("iv_auth_front_cle");
        device.click("btn_common_auth_next");
        assertEquals("请先上传身份证正面！", device.toast());
        scan(device, "iv_auth_front", photo(), "李四", "110101198001011232", "");
        // A back scan whose end date has passed makes the submit stop at the expiry check.
        scan(device, "iv_auth_back", photo(), "2010-01-01", "2020-01-01", null);
        device.click("btn_common_auth_next");
        assertEquals("身份证已过期，请使用有效的身份证", device.toast());

        device.click("iv_select_valid_type");
        device.click("tv_long_term");
        device.click("btn_common_auth_next");
        assertEquals("请选择所属地区！", device.toast());
        device.click("merchant_basic_area_layout");
        // Confirming the area picker without tapping any rows is enough for the area check, as the
        // next toast is about the address.
        device.click("确定");
        device.click("btn_common_auth_next");
        assertEquals("经营地址不能为空", device.toast());
        device.type("merchant_basic_address", "长安街1号");
        device.click("btn_common_auth_next");
        // Every local check passes, so the server's refusal of the already-used ID number is what
        // shows, and the form stays open.
        assertEquals("该身份证已被其他账户认证", device.toast());
        assertTrue(device.current() instanceof ActCommonAuth);
        assertFalse(server.state.byMobile("13844440002").authState == 3);
    }

    @Test
    public void aRejectedCertificationIsReopenedFromTheProgress() throws Exception {
        // The account is set straight on the server as authenticated with examineState 10, and the
        // progress screen then shows 审核驳回 with the way back into the form.
        State.Account account = server.state.createAccount("13844440004", "abc12345");
        account.realName = "王五";
        account.idCard = "11010519491231002X";
        account.authState = 3;
        account.examineState = 10;
        Device device = Device.loggedIn(server, "13844440004", "abc12345");
        device.click("rbt_user_home_bottom3");
        device.click("rl_user_mine_attest");
        assertTrue(device.has("审核驳回"));
        device.click("btn_auth_progress_to_auth");
        assertTrue(device.current() instanceof ActCommonAuth);
        assertEquals("王五", ((ActCommonAuth) device.current()).nameEdit.getText().toString());

        // The shared state changes before the progress screen loads again, so the new value shows
        // and the reopen button goes.
        account.examineState = 1;
        device.back();
        device.click("rl_user_mine_attest");
        assertTrue(device.has("审核通过"));
        assertFalse(device.has("btn_auth_progress_to_auth"));
    }
}
