/*
 * Covers collecting money by pay code and the transaction lists, on a Robolectric device against
 * one API server started for the whole class. Orders are created through the app or with
 * server.state.newOrder and turned paid with server.markPaid. Amounts are whole numbers on the
 * server and are shown divided by 100 in yuan, so 1230 reads 12.30. Two tests hold requests back
 * by swapping RxJava's io scheduler. One stops the server in the middle of a test and starts it
 * again on the same port, because the other tests in the class go on using it.
 */
package com.yf.module_app_generaluser.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainHome;
import com.yf.module_app_generaluser.ui.activity.home.ActUserTransactionRecordDetail;
import com.yf.module_app_generaluser.ui.activity.home.OrderDetailActivity;
import com.yf.module_app_generaluser.ui.activity.home.PayActUserTransactionRecordDetail;
import com.yf.module_app_generaluser.ui.activity.home.PayCodeActivity;
import com.yf.module_app_generaluser.ui.activity.home.PaypalActivity;
import com.yf.module_bean.agent.home.TransactionRecordNewBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import host.Backend;
import host.Device;
import server.ApiServer;
import server.State;

/**
 * Collecting by pay code from the home page's 收款 (the order stays unpaid until the payment
 * channel, here the test, marks it paid) and its records; the card transactions of a time range
 * with their detail and the order detail. Amounts show in yuan.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentRecordsTest {

    /**
     * Shared by every test here, so each test uses a mobile number of its own.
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
    public void aPayCodeOrderStaysUnpaidUntilPaidAndItsRecordShowsTheAmount() throws Exception {
        State.Account account = MerchantSteps.certified(server, "13933330001");
        // An empty payCustomer and a specialMchtId are what open collecting; the next test,
        // without them, is refused on the home page.
        account.payCustomer = new JsonObject();
        account.specialMchtId = "SM" + account.id;
        Device device = Device.loggedIn(server, "13933330001", "abc12345");
        device.click("user_home_pay_layout");
        assertTrue(device.current() instanceof PaypalActivity);
        // The merchant number shown is the specialMchtId, not certified()'s customerNo.
        assertEquals("商户编号：SM" + account.id, device.text("mText_merID"));
        device.click("mImage_pay_ali");
        // An empty amount is refused with a toast, and 0 with 金额格式错误; a refused amount never opens
        // the please-wait dialog.
        device.click("支付宝支付");
        assertEquals("请输入收款金额", device.toast());
        device.type("edt_user_frag_amount", "0");
        device.click("支付宝支付");
        assertEquals("金额格式错误", device.toast());
        assertFalse(device.has("正在请求,请稍等..."));
        device.type("edt_user_frag_amount", "12.30");
        device.click("支付宝支付");

        assertTrue(device.current() instanceof PayCodeActivity);
        State.Order order = server.state.orders(account).get(0);
        // 12.30 yuan is stored as 1230, and the new order stays in state "0" until it is paid.
        assertEquals(1230, order.amount);
        assertEquals("22", order.payType);
        assertEquals("0", order.state);
        assertEquals("订单号：" + order.orderNo, device.text("mText_order"));
        assertTrue(device.has("mImage_pay_code"));

        device.back();
        device.click("交易记录");
        // Before markPaid the record reads 交易处理中 and the total is ￥0.00, so an unpaid order does
        // not count toward it.
        assertEquals("交易处理中", device.text("tv_user_transaction_status"));
        assertEquals("交易总额：￥0.00", device.text("tvMoney"));
        device.back();
        // The order is paid while the records screen is closed; opening it again loads the new
        // state.
        server.markPaid(order.orderNo);
        device.click("交易记录");
        assertEquals("交易成功", device.text("tv_user_transaction_status"));
        assertEquals("12.30", device.text("tv_user_transaction_money"));
        assertEquals("交易总额：￥12.30", device.text("tvMoney"));
        // Tapping the amount opens the record's detail, which shows the pay type and the order
        // number.
        device.click("12.30");
        assertTrue(device.current() instanceof PayActUserTransactionRecordDetail);
        assertEquals("￥12.30", device.text("mTvTotalMoney"));
        assertEquals("支付宝支付", device.text("mTvDetailPaytype"));
        assertEquals(order.orderNo, device.text("mTvDetailTransactionOrderNo"));
    }

    @Test
    public void collectingIsUnavailableUntilThePayMerchantIsOpen() throws Exception {
        MerchantSteps.certified(server, "13933330002");
        Device device = Device.loggedIn(server, "13933330002", "abc12345");
        device.click("user_home_pay_layout");
        assertTrue(device.current() instanceof ActUserMainHome);
        assertTrue(device.has("功能暂不可用"));
    }

    @Test
    public void cardTransactionsOfARangeShowTheirDetailAndTheOrderDetail() throws Exception {
        State.Account account = MerchantSteps.certified(server, "13933330003");
        server.state.bindTerminal(account, "SN8800000003");
        // Two orders on the bound terminal: a 1230 order that is paid and a 500000 one that is
        // never paid.
        State.Order paid = server.state.newOrder(account, "card", 1230);
        paid.terminalSn = "SN8800000003";
        server.markPaid(paid.orderNo);
        server.state.newOrder(account, "card", 500000).terminalSn = "SN8800000003";
        Device device = Device.loggedIn(server, "13933330003", "abc12345");
        device.click("user_home_trad_recode_layout");
        // The total counts only the paid ￥12.30, yet the unpaid order is still listed, as 5,000.00
        // with a thousands separator.
        assertEquals("交易总额：￥12.30", device.text("tvMoney"));
        assertTrue(device.has("5,000.00"));
        // Choosing the 近一月 range from the picker is checked by the label it leaves on mCb_time.
        device.click("mCb_time");
        device.click("近一月");
        device.click("确定");
        assertEquals("近一月", device.text("mCb_time"));

        device.click("12.30");
        assertTrue(device.current() instanceof ActUserTransactionRecordDetail);
        assertEquals("交易成功", device.text("mTvEndStatus"));
        // The detail shows what is left after the fee: 12.30 minus 0.08 gives ￥12.22.
        assertEquals("￥12.22", device.text("mTvTotalMoney"));
        assertEquals("0.08", device.text("mTvDetailShouxufei"));
        assertEquals("刷卡", device.text("mTvDetailPaytype"));
        // tvPayOrder leads to the order detail, with the amount in 元 and 已支付.
        device.click("tvPayOrder");
        assertTrue(device.current() instanceof OrderDetailActivity);
        assertTrue(device.has("示例付"));
        assertTrue(device.has("12.30元"));
        assertTrue(device.has("已支付"));
    }

    @Test
    public void cardTransactionsComeTwentyAtATime() throws Exception {
        State.Account account = MerchantSteps.certified(server, "13933330004");
        server.state.bindTerminal(account, "SN8800000004");
        // Creates 21 card orders, of 100 to 2100.
        for (int i = 1; i <= 21; i++) {
            server.state.newOrder(account, "card", 100 * i);
        }
        Device device = Device.loggedIn(server, "13933330004", "abc12345");
        device.click("user_home_trad_recode_layout");
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) device.find("rec_user_transction_record")).getAdapter();
        // The first page holds items 0 to 19, which is twenty, and index 20 stays empty until a
        // scroll loads the next page.
        assertNotNull(adapter.getItem(19));
        assertNull(adapter.getItem(20));
        device.scroll("rec_user_transction_record");
        assertNotNull(adapter.getItem(20));
    }

    /** A page of records passed on in an intent or saved state keeps its sums and paging. */
    @Test
    public void aRecordPageComesBackWholeFromAParcel() {
        // The JSON gives the two sums and a PARAM with T of 10 and an empty order list, which the
        // copy must keep.
        TransactionRecordNewBean page = new Gson().fromJson(
                "{txnAmountSum:1230,orderAmountSum:4560,PARAM:{M:1,T:10},orderList:[]}", TransactionRecordNewBean.class);
        Parcel parcel = Parcel.obtain();
        page.writeToParcel(parcel, 0);
        // The parcel is rewound to the start after writing; reading from where the write stopped
        // would find nothing.
        parcel.setDataPosition(0);
        TransactionRecordNewBean copy = TransactionRecordNewBean.CREATOR.createFromParcel(parcel);
        assertEquals(1230, copy.getTxnAmountSum());
        assertEquals(4560, copy.getOrderAmountSum());
        assertEquals(10, copy.getPARAM().T);
        assertTrue(copy.getOrderList().isEmpty());
    }

    @Test
    public void theRefreshIndicatorShowsWhileTheFirstPageOfCardTransactionsLoads() throws Exception {
        State.Account account = MerchantSteps.certified(server, "13933330005");
        server.state.bindTerminal(account, "SN8800000001");
        server.state.newOrder(account, "card", 1230);
        Device device = Device.loggedIn(server, "13933330005", "abc12345");
        // the first page's request is held back while the screen shows
        List<Runnable> held = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(held::add));
        try {
            device.click("user_home_trad_recode_layout");
        } finally {
            // The default scheduler goes back right after the click; the tasks already queued stay
            // in held.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // While the first page's request is held, the refresh indicator is on.
        assertTrue(((SwipeRefreshLayout) device.find("swipeLayout_user_transction_record")).isRefreshing());
        // Running the held tasks and settling brings the 12.30 record in and turns the indicator
        // off.
        held.forEach(Runnable::run);
        device.settle();
        assertTrue(device.has("12.30"));
        assertFalse(((SwipeRefreshLayout) device.find("swipeLayout_user_transction_record")).isRefreshing());
    }

    /** A payment request that reaches no server closes the please-wait dialog and says why. */
    @Test
    public void aPaymentThatReachesNoServerClosesThePleaseWaitDialog() throws Exception {
        State.Account account = MerchantSteps.certified(server, "13933330007");
        account.payCustomer = new JsonObject();
        account.specialMchtId = "SM" + account.id;
        Device device = Device.loggedIn(server, "13933330007", "abc12345");
        device.click("user_home_pay_layout");
        device.click("mImage_pay_ali");
        device.type("edt_user_frag_amount", "12.30");
        // The port is read before stopping so the server can come back at the same origin for
        // later tests.
        int port = URI.create(server.origin()).getPort();
        server.stop();
        // The restart is in finally, so it happens even if the click throws.
        try {
            device.click("支付宝支付");
        } finally {
            server.start(port);
        }
        // The failed request shows the network-error toast, closes the please-wait dialog and
        // leaves the person on the collecting screen.
        assertEquals("网络异常，请检查网络后重试", device.toast());
        assertFalse(device.has("正在请求,请稍等..."));
        assertTrue(device.current() instanceof PaypalActivity);
    }
}
