package app.merchant.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import app.contract2.BindCardPresenter;
import app.contract2.BindCardView;
import app.contract2.DevicePresenter;
import app.contract2.DeviceView;
import app.contract2.LogoutPresenter;
import app.contract2.LogoutView;
import app.contract2.MessagePresenter;
import app.contract2.MessageView;
import app.contract2.OrderHistoryPresenter;
import app.contract2.OrderHistoryView;
import app.contract2.OrderPresenter;
import app.contract2.OrderView;
import app.contract2.PaymentPresenter;
import app.contract2.PaymentView;
import app.contract2.RegisterView;
import app.generaluser.contract.home.CreditCardValidatePresenter;
import app.generaluser.contract.home.DeletePresenter;
import app.generaluser.presenter.home.BindingDevicePresenterFactory;
import app.generaluser.presenter.home.CreditCardPresenterFactory;
import app.generaluser.presenter.home.CreditCardValidatePresenterFactory;
import app.generaluser.presenter.home.DiscountCardPresenterFactory;
import app.generaluser.presenter.home.DiscountRecorderPresenterFactory;
import app.generaluser.presenter.home.HomeDevicePresenterFactory;
import app.generaluser.presenter.home.QuotaQueryPresenterFactory;
import app.generaluser.presenter.home.VipBuyPresenterFactory;
import app.generaluser.presenter.home.VipUpdatePresenterFactory;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.generaluser.home.BindingBankCardBean;
import com.yf.module_bean.generaluser.home.FaceH5Bean;
import com.yf.module_bean.generaluser.home.MyVipBean;
import com.yf.module_bean.generaluser.home.OrderInfoBean;
import com.yf.module_bean.generaluser.home.OrderItemBean;
import com.yf.module_bean.generaluser.home.UserDiscountCouponBean;
import com.yf.module_bean.generaluser.home.UserDiscountRecordBean;
import com.yf.module_bean.generaluser.home.UserHomeBean;
import com.yf.module_bean.generaluser.mine.FragUserMineBean;
import com.yf.module_bean.generaluser.mine.UserDeviceActBean;
import com.yf.module_bean.main.home.CommonSearchSettleCardBean;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;
import com.yf.module_bean.publicbean.JiFuPayOrderBean;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.Backend;
import server.ApiServer;
import server.State;

/**
 * The general user's presenters (terminal binding, the home page, credit cards, VIP, coupons),
 * each created by its factory as the application component creates it, against the server
 * stand-in on loopback, for a signed-in customer.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
@RunWith(RobolectricTestRunner.class)
public class GeneralUserPresentersTest {

    private static final String SN = "SN8800000001";
    private static final String CREDIT_CARD = "6253301234567890";

    private ApiServer server;
    private Application app;
    private HttpApi httpApi;
    private FragmentActivity activity;
    private State.Account account;
    private final List<Object> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Backend.serve();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        httpApi = new Backend().httpApi;
        account = signIn("13800138000");
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        Backend.stop(server);
    }

    private State.Account signIn(String mobile) {
        State.Account a = server.state.createAccount(mobile, "abc123");
        SPTool.put(app, "SP_Token", server.state.login(a));
        SPTool.put(app, "SP_CustomerId", a.id);
        SPTool.put(app, "LOGON_TYPE", 1);
        return a;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The face page's 完成, as the web screen opens it. */
    private void passFace(String h5Url) throws Exception {
        String orderNo = HttpUrl.get(h5Url).queryParameter("orderNo");
        new OkHttpClient().newCall(new Request.Builder()
                .url(server.origin() + "/api-web-srv/face/confirm?orderNo=" + orderNo).build()).execute().close();
    }

    private BindCardPresenter bindPresenter() {
        BindCardPresenter presenter = BindingDevicePresenterFactory.create(() -> httpApi, () -> app).get();
        presenter.takeView(new BindCardView() {
            @Override
            public Activity getContext() {
                return activity;
            }

            @Override
            public void setPresenter(Object presenter) {
            }

            @Override
            public void setRequestReturn(Object result) {
                calls.add(result);
            }

            @Override
            public void setRequestReturnAlert(Object result) {
                calls.add("alert " + ((UserDeviceActBean) result).getRecord());
            }
        });
        return presenter;
    }

    @Test
    public void terminalBindsBySerialOnceTheFaceCheckPassed() throws Exception {
        BindCardPresenter presenter = bindPresenter();

        presenter.queryCards(SN);
        idle();
        String h5Url = ((FaceH5Bean) calls.get(0)).getH5Url();
        assertTrue(h5Url.contains("/face?orderNo="));
        presenter.bindCard(SN);
        idle();
        assertEquals("请先完成人脸核身", ShadowToast.getTextOfLatestToast());
        assertEquals(1, calls.size());

        passFace(h5Url);
        presenter.queryCards(SN);
        presenter.bindCard(SN);
        idle();
        assertEquals("", ((FaceH5Bean) calls.get(1)).getH5Url());
        UserDeviceActBean bound = (UserDeviceActBean) calls.get(2);
        assertEquals(9900, bound.getDepositAmount());
        assertTrue(bound.isBuyVip());
        assertEquals(SN, server.state.terminals(account).get(0).sn);
    }

    @Test
    public void unknownOthersAndOwnTerminalsAreRefusedOrOfferedForUnbinding() throws Exception {
        State.Account other = server.state.createAccount("13900139000", "abc123");
        server.state.bindTerminal(other, "SN8800000002");
        server.state.bindTerminal(account, SN);
        account.faceOrders.put("FC1", true);
        BindCardPresenter presenter = bindPresenter();

        presenter.bindCard("SN0000000000");
        idle();
        assertEquals("终端序列号不存在", ShadowToast.getTextOfLatestToast());
        presenter.bindCard("SN8800000002");
        idle();
        assertEquals("该终端已被其他商户绑定", ShadowToast.getTextOfLatestToast());
        presenter.bindCard(SN);
        idle();
        assertEquals("[alert 终端" + SN + "已绑定在您的账户下，是否解绑？]", calls.toString());

        presenter.unbindCard(SN);
        idle();
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.state.terminals(account).isEmpty());
        assertEquals(1, calls.size());
    }

    @Test
    public void homePageLoadsTheNoticesTheStatesItGatesOnAndTheTerminalNotice() {
        server.state.bindTerminal(account, SN);
        server.state.addMessage(account, "系统公告", "春节期间正常到账");
        DevicePresenter presenter = HomeDevicePresenterFactory.create(() -> httpApi, () -> app).get();
        List<UserDeviceActBean> notices = new ArrayList<>();
        presenter.takeView(new DeviceView() {
            @Override
            public FragmentActivity getContext() {
                return activity;
            }

            @Override
            public void setPresenter(Object presenter) {
            }

            @Override
            public void setRequestReturn(Object result) {
                calls.add(result);
            }

            @Override
            public void showDevice(UserDeviceActBean resultBean) {
                notices.add(resultBean);
            }
        });

        presenter.loadNoticeList();
        presenter.loadUserInfo();
        presenter.loadDeviceInfo();
        idle();

        UserHomeBean home = (UserHomeBean) calls.get(0);
        assertEquals("系统公告", home.getNoticeList().get(0).getTitle());
        assertEquals(2, home.getNoticeList().size());
        assertTrue(calls.get(1) instanceof FragUserMineBean);
        assertEquals(1, SPTool.getInt(app, "SP_BIND_DEVICE_STATUS"));
        assertEquals(0, SPTool.getInt(app, "SP_PAYFUNC"));
        assertTrue(notices.get(0).getAlertMsg().startsWith("终端" + SN + "尚未激活"));
    }

    @Test
    public void creditCardIsAddedInTheVerifiedNameAfterTheCodeAndDeleted() {
        account.realName = "张三";
        account.idCard = "110101199001011234";
        account.authState = 3;
        CreditCardValidatePresenter validate = CreditCardValidatePresenterFactory.create(() -> httpApi, () -> app).get();
        validate.takeView(new RegisterView() {
            @Override
            public Activity getContext() {
                return activity;
            }

            @Override
            public void setPresenter(Object presenter) {
            }

            @Override
            public void setRequestReturn(Object result) {
                calls.add(result);
            }

            @Override
            public void setCodeReturn(CommonPhoneCodeBean resultBean) {
                calls.add("code");
            }
        });
        DeletePresenter cards = CreditCardPresenterFactory.create(() -> httpApi, () -> app).get();
        cards.takeView(new app.contract2.DeleteCardView() {
            @Override
            public Activity getContext() {
                return activity;
            }

            @Override
            public void setPresenter(Object presenter) {
            }

            @Override
            public void setRequestReturn(Object result) {
                calls.add(((CommonSearchSettleCardBean) result).getBankList());
            }

            @Override
            public void setRequestDeleteCard(BaseHttpResultBean result) {
                calls.add("deleted " + result.getHEAD().getCODE());
            }
        });

        validate.register("13800138000", account.idCard, "李四", CREDIT_CARD);
        validate.sendCode("张三", CREDIT_CARD, "13800138000", account.idCard);
        idle();
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        validate.register("13800138000", account.idCard, "张三", CREDIT_CARD);
        validate.sendCode("张三", CREDIT_CARD, "13800138000", account.idCard);
        idle();
        assertEquals("code", calls.get(0));
        assertTrue(calls.get(1) instanceof BindingBankCardBean);

        cards.loadCards();
        idle();
        List<CommonSearchSettleCardBean.BankListBean> list = (List) calls.get(2);
        assertEquals(CREDIT_CARD, list.get(0).getAccount());
        assertEquals("中国工商银行", list.get(0).getBankName());
        assertEquals(1, list.get(0).getIsDefault());
        cards.deleteCard(list.get(0).getBankCardId() + "");
        cards.loadCards();
        idle();
        assertEquals("deleted 000", calls.get(3));
        assertTrue(((List) calls.get(4)).isEmpty());
    }

    @Test
    public void vipIsBoughtOnlyWithAnOrderThePaymentChannelPaid() {
        server.state.bindTerminal(account, SN);
        PaymentPresenter payment = VipUpdatePresenterFactory.create(() -> httpApi, () -> app).get();
        payment.takeView(new PaymentView() {
            @Override
            public Activity getContext() {
                return activity;
            }

            @Override
            public void setPresenter(Object presenter) {
            }

            @Override
            public void setRequestReturn(Object result) {
                calls.add(result);
            }

            @Override
            public void requestFailBack() {
                calls.add("failed");
            }
        });
        OrderPresenter buy = VipBuyPresenterFactory.create(() -> httpApi, () -> app).get();
        buy.takeView(new OrderView() {
            @Override
            public Activity getContext() {
                return activity;
            }

            @Override
            public void setPresenter(Object presenter) {
            }

            @Override
            public void setRequestReturn(Object result) {
                calls.add("bought");
            }
        });
        String id = String.valueOf(account.id);

        payment.payOrder(id, "100.00");
        idle();
        assertEquals("VIP服务不存在", ShadowToast.getTextOfLatestToast());
        payment.payOrder(id, "150.00");
        idle();
        JiFuPayOrderBean order = (JiFuPayOrderBean) calls.get(1);
        assertEquals("150.00", order.getAmount());

        buy.loadOrders(order.getAmount(), order.getOrderNo(), id, "1");
        idle();
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
        assertEquals(2, calls.size());

        server.markPaid(order.getOrderNo());
        buy.loadOrders(order.getAmount(), order.getOrderNo(), id, "1");
        idle();
        assertEquals("[failed, " + order + ", bought]", calls.toString());
        VipPresenter myVip = VipPresenterFactory.create(() -> httpApi, () -> app).get();
        List<MyVipBean> vip = new ArrayList<>();
        myVip.takeView(new app.contract2.AddressView() {
            @Override
            public Activity getContext() {
                return activity;
            }

            @Override
            public void setPresenter(Object presenter) {
            }

            @Override
            public void setRequestReturn(Object s) {
                vip.add((MyVipBean) s);
            }
        });
        myVip.loadAddresses(id);
        idle();
        assertEquals(15000, vip.get(0).getAmout());
        assertEquals(180, vip.get(0).getRemainingDay());
    }

    @Test
    public void theBoundTerminalBringsACouponItsRecordsPageAndTheQuota() throws Exception {
        account.faceOrders.put("FC1", true);
        bindPresenter().bindCard(SN);
        idle();
        LogoutPresenter coupons = DiscountCardPresenterFactory.create(() -> httpApi, () -> app).get();
        MessagePresenter records = DiscountRecorderPresenterFactory.create(() -> httpApi, () -> app).get();
        OrderHistoryPresenter quota = QuotaQueryPresenterFactory.create(() -> httpApi, () -> app).get();
        LogoutView view = new LogoutView() {
            @Override
            public Activity getContext() {
                return activity;
            }

            @Override
            public void setPresenter(Object presenter) {
            }

            @Override
            public void setRequestReturn(Object result) {
                calls.add(result);
            }
        };
        coupons.takeView(view);
        records.takeView(new MessageView() {
            @Override
            public Activity getContext() {
                return activity;
            }

            @Override
            public void setPresenter(Object presenter) {
            }

            @Override
            public void setRequestReturn(Object s) {
                view.setRequestReturn(s);
            }
        });
        quota.takeView(new OrderHistoryView() {
            @Override
            public Activity getContext() {
                return activity;
            }

            @Override
            public void setPresenter(Object presenter) {
            }

            @Override
            public void setRequestReturn(Object s) {
                view.setRequestReturn(s);
            }
        });

        coupons.logout();
        records.loadMessages("1", "20");
        quota.loadOrderHistory(String.valueOf(account.id));
        idle();

        List<UserDiscountCouponBean.CouponListBean> list = ((UserDiscountCouponBean) calls.get(1)).getCouponList();
        assertEquals(1, list.size());
        assertEquals("手续费抵扣券", list.get(0).getCouponName());
        assertEquals(1000, list.get(0).getCouponAmount());
        assertFalse(list.get(0).getEndTime().isEmpty());
        UserDiscountRecordBean page = (UserDiscountRecordBean) calls.get(2);
        assertEquals(1, page.getPARAM().getM());
        assertEquals(0, page.getPARAM().getTP());
        assertTrue(page.getCouponDetailList().isEmpty());
        OrderItemBean left = ((OrderInfoBean) calls.get(3)).orderInfo.get(3);
        assertEquals("今日剩余额度", left.label);
        assertEquals("200000.00元", left.value);
    }
}
