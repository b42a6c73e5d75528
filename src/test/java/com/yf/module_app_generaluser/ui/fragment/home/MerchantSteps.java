package com.yf.module_app_generaluser.ui.fragment.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.yf.module_app_generaluser.ui.fragment.mine.CertificationTest;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import host.Device;
import server.ApiServer;
import server.State;

/**
 * What the merchant tests do besides tapping and typing: the accounts the server already knows,
 * the permission grants, a photo for the album.
 */
public final class MerchantSteps {

    public static final String ID_CARD = "110101199001011237";
    /** Debit cards of the seed's banks (ICBC, CCB) with a valid check digit. */
    public static final String ICBC_CARD = "6222021234567894", CCB_CARD = "6217001234567893";

    private MerchantSteps() {
    }

    /** An account whose real name is verified, with its business address (as the real-name step leaves it). */
    public static State.Account verified(ApiServer server, String mobile) {
        State.Account a = server.state.createAccount(mobile, "abc12345");
        a.authState = 3;
        a.agreementState = 1;
        a.realName = "张三";
        a.idCard = ID_CARD;
        a.cert.authInfo.mercProv = "北京市";
        a.cert.authInfo.mercCity = "北京市";
        a.cert.authInfo.mercAddress = "东城区某街1号";
        return a;
    }

    /** A verified account whose certification was approved, with its ICBC settlement card. */
    public static State.Account certified(ApiServer server, String mobile) {
        State.Account a = verified(server, mobile);
        State.Card c = new State.Card();
        c.id = server.state.serial();
        c.settlement = true;
        c.account = ICBC_CARD;
        c.accountName = a.realName;
        c.bankName = "中国工商银行";
        c.bankMobile = mobile;
        c.paybankNo = "102110101001";
        c.bankbranchName = "中国工商银行北京市东城区支行";
        c.provinceCode = "110000";
        c.cityCode = "110100";
        a.cards.add(c);
        a.examineState = 1;
        a.customerNo = "M" + a.id;
        return a;
    }

    /** The host grants the camera and storage permissions the screens ask for. */
    public static void grantCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The album the app opened gives a photo (a small PNG). */
    public static void pickPhoto(Device device) throws Exception {
        device.photo(new File(CertificationTest.photo()));
    }

    /** The album gives the card photo; it is uploaded, and the picked file stays as it was. */
    public static void pickCardPhotoKeptAsItWas(Device device) throws Exception {
        File photo = new File(CertificationTest.photo());
        device.click("merchant_bank_photo");
        device.click("mTvChoosephoto");
        device.photo(photo);
        assertEquals("照片上传成功！", device.toast());
        File[] picked = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.endsWith(photo.getName()));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(picked[0].toPath()));
    }

    /** A view of a fragment of the screen (pages of a pager share ids). */
    public static View inFragment(Device device, Class<? extends Fragment> type, int id) {
        for (Fragment f : ((FragmentActivity) device.current()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(id);
            }
        }
        throw new IllegalArgumentException("no " + type.getSimpleName());
    }

    /** Waits out a screen's guard against double taps (1.5 s). */
    public static void pause() throws InterruptedException {
        Thread.sleep(1600);
    }
}
