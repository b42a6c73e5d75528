/*
 * Sends one api_402 call from start to end against a MockWebServer and records what the subscriber
 * sees: replies, errors, and whether the loading dialog was showing when each reply arrived. setUp
 * points the app's HTTP stack at the mock server through the server.origin system property. It
 * also swaps the IO scheduler for a trampoline, so the request runs on the test thread. tearDown
 * undoes both. Each test queues a response or stops the server, calls queryMerchant, and then
 * checks the recorded lists, the latest toast and the dialog. The success test also checks the
 * request the server received.
 */
package com.yf.module_basetool.http.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yf.module_basetool.di.module.HttpModule;
import com.yf.module_basetool.http.progress.DialogLoading;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_bean.agent.home.MerchantCertificationDataBean;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import host.Backend;

/**
 * A presenter's request as the app joins it (HttpModule's client and Retrofit under the
 * server.origin setting, ReqMessage, IO_TRANSFORMER, handleResult, applyProgress, BaseObserver),
 * against a server on loopback: a success code, a business error code and a network error.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestPlumbingTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * These three lists are filled by the observer in queryMerchant and read by the tests once the
     * main looper has been idled.
     */
    private final List<BaseHttpResultBean<MerchantCertificationDataBean>> replies = new ArrayList<>();
    private final List<Throwable> errors = new ArrayList<>();
    /**
     * Holds one entry per onNext. It shows whether the loading dialog was still up when that reply
     * arrived, before applyProgress released it.
     */
    private final List<Boolean> loadingShownAtReply = new ArrayList<>();
    private Activity activity;
    private HttpApi httpApi;

    @Before
    public void setUp() throws IOException {
        server.start();
        // The property is set before the Backend below is created and is cleared in tearDown. Each
        // test instance has its own MockWebServer, so each test's request goes to the server it
        // queued.
        System.setProperty("server.origin", server.url("/").toString());
        // Trampoline runs the IO-scheduled work inline, so the HTTP exchange has finished by the
        // time subscribe returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        activity = Robolectric.buildActivity(Activity.class).setup().get();

        httpApi = new Backend().httpApi;
    }

    @After
    public void tearDown() throws IOException {
        // Restores the default IO scheduler so the trampoline does not carry over into other test
        // classes.
        RxJavaPlugins.reset();
        System.clearProperty("server.origin");
        server.shutdown();
    }

    @SuppressWarnings("unchecked")
    private void queryMerchant() {
        Map<String, Object> map = new HashMap<>();
        // The customerId of 42 is checked again on the wire, after the form body is decoded.
        map.put("customerId", 42);
        httpApi.api_402(ReqMessage.getInstance().message(map, activity))
                .compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.handleResult())
                .compose(SchedulersCompat.applyProgress(activity, "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<MerchantCertificationDataBean>>(activity) {
                    @Override
                    public void onNext(BaseHttpResultBean<MerchantCertificationDataBean> result) {
                        Dialog loading = DialogLoading.getInstance(activity).mDialog;
                        loadingShownAtReply.add(loading != null && loading.isShowing());
                        replies.add(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        errors.add(e);
                        // Keeps BaseObserver's own error handling; the network test checks that
                        // handling through the toast text.
                        super.onError(e);
                    }
                });
        // Runs whatever the chain posted to the main looper, so delivery and the dialog's show and
        // dismiss have happened before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void successReplyReachesOnNextWithTheTypedBody() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"HEAD\":{\"CODE\":\"000\",\"MSG\":\"成功\"},\"BODY\":{\"examineState\":2}}"));

        queryMerchant();

        assertEquals(1, replies.size());
        assertEquals("000", replies.get(0).getHEAD().getCODE());
        assertEquals(2, replies.get(0).getBODY().getExamineState());
        assertTrue(errors.isEmpty());
        // The dialog was showing while onNext ran and is released afterwards, which leaves mDialog
        // null.
        assertTrue(loadingShownAtReply.get(0));
        assertNull(DialogLoading.getInstance(activity).mDialog);

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/api-web-srv/api_402", request.getPath());
        // The TOKEN header is sent but empty here; for MAC, only its presence is checked.
        assertEquals("", request.getHeader("TOKEN"));
        assertTrue(request.getHeaders().names().contains("MAC"));
        // The body is a URL-encoded form with the single field REQ_MESSAGE, which holds
        // ReqMessage's JSON envelope. Decoding and parsing it shows that the map's BODY reached
        // the server.
        String form = request.getBody().readUtf8();
        assertTrue(form.startsWith("REQ_MESSAGE="));
        JsonObject message = JsonParser.parseString(URLDecoder.decode(form.substring("REQ_MESSAGE=".length()), "UTF-8"))
                .getAsJsonObject();
        assertEquals(42, message.getAsJsonObject("BODY").get("customerId").getAsInt());
    }

    @Test
    public void businessErrorCodeReachesOnNextUnchangedAndIsShownToThePerson() {
        // Code 101 is not turned into an error by the chain: the reply reaches onNext as it is,
        // and its MSG is toasted.
        server.enqueue(new MockResponse().setBody("{\"HEAD\":{\"CODE\":\"101\",\"MSG\":\"商户不存在\"}}"));
        queryMerchant();

        assertEquals(1, replies.size());
        assertEquals("101", replies.get(0).getHEAD().getCODE());
        assertEquals("商户不存在", replies.get(0).getHEAD().getMSG());
        assertTrue(errors.isEmpty());
        assertEquals("商户不存在", ShadowToast.getTextOfLatestToast());
        assertNull(DialogLoading.getInstance(activity).mDialog);
    }

    @Test
    public void networkErrorReachesOnErrorAndIsShownToThePerson() throws IOException {
        // Shutting the server down before the call makes the connection fail. The chain then ends
        // in onError with an IOException instead of a reply, and the dialog is still released.
        server.shutdown();

        queryMerchant();

        assertTrue(replies.isEmpty());
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof IOException);
        assertEquals("网络异常，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        assertNull(DialogLoading.getInstance(activity).mDialog);
    }
}
