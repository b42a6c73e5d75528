package com.yf.module_app_generaluser.ui.fragment.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import host.Device;
import server.ApiServer;
import server.State;

/**
 * What the merchant tests do besides tapping and typing: the accounts the server already knows,
 * and the parts of the phone outside the app (the gallery, the permission grants, a finger on the
 * signature pad, a link tapped on one of the server's pages).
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

    /** The gallery the app opened returns a photo (a small PNG). */
    public static void pickPhoto(Device device) throws Exception {
        File file = File.createTempFile("photo", ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = new Intent(Intent.ACTION_PICK, null).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        shadowOf(device.current()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        device.settle();
    }

    /** A stroke across the view (the signature pad). */
    public static void drawOn(Device device, String key) throws Exception {
        View pad = device.find(key);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 20, 0));
        device.settle();
    }

    /**
     * The person taps the one link of the server page the web screen shows: the link is followed
     * and the page it leads to is handed to the screen's web client, as the WebView would.
     */
    public static void tapPageLink(Device device) throws Exception {
        PublicX5WebViewActivity screen = (PublicX5WebViewActivity) device.current();
        WebView web = systemWebView(screen.webView);
        String html = get(shadowOf(web).getLastLoadedUrl()).replace("&amp;", "&");
        HttpURLConnection link = (HttpURLConnection) new URL(html.replaceAll("(?s).*href=\"([^\"]+)\".*", "$1")).openConnection();
        link.setInstanceFollowRedirects(false);
        String next = link.getHeaderField("Location");
        if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next)) {
            web.loadUrl(next);
        }
        device.settle();
    }

    /** The system WebView the X5 view shows its pages in. */
    private static WebView systemWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = systemWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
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
