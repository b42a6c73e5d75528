/*
 * Drives ActCommonAuthNext against a local ApiServer that is started once for the class and
 * stopped after it. Each test logs in its own account through Device.loggedIn and opens the screen
 * directly with name and idCard extras. It then works the screen by view ids and reads the results
 * from toasts, the current activity and the server's stored state. The first test follows the full
 * path. The second shows that a photo the app cannot decode is still uploaded.
 */
package com.yf.user_app_common.ui.activity;

import android.content.Intent;

import com.yf.module_app_generaluser.ui.fragment.mine.CertificationTest;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import host.Backend;
import host.Device;
import server.ApiServer;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The hand-held ID photo step (its own entry: nothing in the app starts it), the personal
 * information authorisation letter, asked once per customer, and the liveness check it leads to.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuthNextTest {

    /**
     * Shared by both tests, which use different mobile numbers so their accounts in the server
     * state stay apart.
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
    public void cameraAndStorage() {
        // Applies CertificationTest's camera and storage setup before each test.
        new CertificationTest().cameraAndStorage();
    }

    @Test
    public void handHeldPhotoThenTheLetterOnceThenTheLivenessCheck() throws Exception {
        Device.loggedIn(server, "13855550001", "abc12345");
        State.Account account = server.state.byMobile("13855550001");
        Device device = new Device().start(new Intent()
                .setClassName(RuntimeEnvironment.getApplication(), ActCommonAuthNext.class.getName())
                .putExtra("name", "王五").putExtra("idCard", "11010519491231002X"));
        // Pressing next before any photo is taken is refused with a toast.
        device.click("btn_common_auth_next");
        assertEquals("请先上传手持身份证照片！", device.toast());

        device.click("tv_common_auth_camera_btn");
        // Captured after the camera button so holdPath can be read once the photo is in.
        ActCommonAuthNext next = (ActCommonAuthNext) device.current();
        device.photo(new File(CertificationTest.photo()));
        assertEquals("手持身份证照片上传成功！", device.toast());
        // The server holds the uploaded file for this account at the path the screen kept.
        assertTrue(server.state.ownsFile(account, next.holdPath));

        device.click("btn_common_auth_next");
        String url = ((PublicX5WebViewActivity) device.current()).url;
        // Name and idCard go into the page URL as raw query parameters. Because the URL contains
        // Chinese characters, it is converted to its ASCII form before being opened. The served
        // letter must repeat both values.
        assertEquals(server.origin() + "/api-web-srv/html/personAuth.html?name=王五&idCard=11010519491231002X", url);
        try (InputStream in = new URL(new URI(url).toASCIIString()).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("本人王五（身份证号：11010519491231002X）"));
        }
        // Agreeing on the web screen moves on to ActCommonSlice.
        device.click("x5_agree");
        assertTrue(device.current() instanceof ActCommonSlice);

        device.click("tv_common_to_live");
        // The screen opened by tv_common_to_live shows the name and the list of codes it received.
        // stub_confirm then returns to ActCommonSlice.
        assertTrue(device.has("姓名：王五"));
        assertTrue(device.has("[1005, 1000, 1001, 1004]"));
        device.click("stub_confirm");
        assertTrue(device.current() instanceof ActCommonSlice);

        // After going back, pressing next again goes straight to ActCommonSlice, so the letter is
        // not asked for a second time.
        device.back();
        device.click("btn_common_auth_next");
        assertTrue(device.current() instanceof ActCommonSlice);
    }

    @Test
    public void aHandHeldPhotoTheAppCannotCompressIsUploadedAsTaken() throws Exception {
        Device.loggedIn(server, "13855550002", "abc12345");
        State.Account account = server.state.byMobile("13855550002");
        Device device = new Device().start(new Intent()
                .setClassName(RuntimeEnvironment.getApplication(), ActCommonAuthNext.class.getName())
                .putExtra("name", "王五").putExtra("idCard", "11010519491231002X"));
        device.click("tv_common_auth_camera_btn");
        ActCommonAuthNext next = (ActCommonAuthNext) device.current();
        // This file cannot be decoded for compression, but it is still uploaded and stored for the
        // account.
        device.photo(CertificationTest.undecodablePhoto());
        assertEquals("手持身份证照片上传成功！", device.toast());
        assertTrue(server.state.ownsFile(account, next.holdPath));
    }
}
