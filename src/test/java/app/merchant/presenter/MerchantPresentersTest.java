package app.merchant.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import app.contract.ActivityPermissionView;
import app.contract.MerchantPresenter;
import app.contract.MerchantView;
import app.contract2.CouponPresenter;
import app.contract2.CouponView;
import app.contract2.FeedbackView;
import app.contract2.FilePresenter;
import app.contract2.FileView;
import app.contract2.MediaPresenter;
import app.contract2.MediaView;
import app.contract2.ProfilePresenter;
import app.contract2.ProfileView;
import app.feature.user.mine.GeneralUserPresenter;
import app.generaluser.presenter.home.ProfilePresenterFactory;
import app.generaluser.presenter.home.TransactionRecordPresenterFactory;

import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.data.source.SchedulerProvider;
import com.yf.module_basetool.data.source.UserRepository;
import com.yf.module_basetool.data.source.local.LocalDataSource;
import com.yf.module_basetool.data.source.remote.RemoteDataSource;
import com.yf.module_basetool.di.module.HttpModule;
import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.HttpApi2;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.agent.home.MerListBean;
import com.yf.module_bean.agent.home.MerchantCertificationDataBean;
import com.yf.module_bean.agent.home.MerchantProtocalDataBean;
import com.yf.module_bean.agent.home.PayDataBean;
import com.yf.module_bean.agent.home.PayTrademarkDataBean;
import com.yf.module_bean.agent.home.TransactionRecordBean;
import com.yf.module_bean.agent.home.TransactionRecordNewBean;
import com.yf.module_bean.generaluser.home.BindingBankCardBean;
import com.yf.module_bean.generaluser.home.OrderInfoBean;
import com.yf.module_bean.generaluser.home.ProvinceCityAreaBean;
import com.yf.module_bean.publicbean.AuthUploadIDCardBean;
import com.yf.module_bean.publicbean.MCCCods;
import com.yf.module_bean.publicbean.ResultActionBean;
import com.yf.module_bean.publicbean.payCustomerBean;


import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;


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
 * The merchant presenters (certification by file and by media, the payment presenter, the record
 * lists, the order detail), each created by its factory and members injector as the application
 * component creates it, with the app's HttpModule, against the server stand-in on loopback, for a
 * signed-in customer whose real name is verified.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
@RunWith(RobolectricTestRunner.class)
public class MerchantPresentersTest {

    private static final String ID_CARD = "110101199001011234";
    private static final String CARD = "6222021234567890";

    private ApiServer server;
    private Application app;
    private HttpApi httpApi;
    private HttpApi2 httpApi2;
    private FragmentActivity activity;
    private State.Account account;
    private String cid;
    /** What each view callback got, as "callback" followed by the value. */
    private final List<Object> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Backend.serve();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Backend backend = new Backend();
        httpApi = backend.httpApi;
        httpApi2 = backend.httpApi2;

        account = server.state.createAccount("13800138000", "abc123");
        account.authState = 3;
        account.realName = "张三";
        account.idCard = ID_CARD;
        cid = String.valueOf(account.id);
        SPTool.put(app, "SP_Token", server.state.login(account));
        SPTool.put(app, "SP_CustomerId", account.id);
        SPTool.put(app, "LOGON_TYPE", 1);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        Backend.stop(server);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Object last() {
        return calls.get(calls.size() - 1);
    }

    private File photo() throws Exception {
        File file = File.createTempFile("card", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        return file;
    }

    private FilePresenter filePresenter() {
        FilePresenter presenter = SettingsFactory.create(() -> httpApi, () -> httpApi2, () -> app).get();
        presenter.takeView(new FileView() {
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
        });
        return presenter;
    }

    private MediaPresenter mediaPresenter() {
        MediaPresenter presenter = MerchantPresenterFactory.create(() -> httpApi, () -> httpApi2, () -> app).get();
        presenter.takeView(new MediaView() {
            @Override
            public Activity getContext() {
                return activity;
            }

            @Override
            public void requestFailBack() {
                calls.add("failed");
            }

            @Override
            public void setPresenter(Object presenter) {
            }

            @Override
            public void setRequestReturn(Object result) {
                calls.add(result);
            }

            @Override
            public void setRequestReturnTwo(Object result) {
                calls.add("two");
                calls.add(result);
            }
        });
        return presenter;
    }

    /** A certified merchant: examine state 1, with the settlement card bound. */
    private void certified() {
        FilePresenter file = filePresenter();
        file.loadList("北京市", "北京市", "东城区某街1号", "5411", "91110101MA00000000", "张三便利店", "张三店",
                "1", "20200101", "1", "", "110101", "东城区");
        file.loadInfo("1", "1", "张三", CARD, "13800138000", "", ID_CARD, "3", "0", "", "", "东城支行",
                "北京市", "北京市", "102100000001", "中国工商银行");
        file.deleteItem();
        idle();
        assertEquals(1, server.state.examineState(account));
    }

    @Test
    public void certificationGoesFromBasicInfoThroughTheSettlementCardToReview() throws Exception {
        FilePresenter file = filePresenter();
        file.checkStatus(cid);
        file.loadDetail("1");
        file.loadHistory();
        idle();
        assertEquals(0, ((MerchantCertificationDataBean) calls.get(0)).getExamineState());
        MCCCods.MCC mcc = ((MCCCods) calls.get(1)).getList().get(0);
        assertEquals("5411", mcc.mccCode);
        ProvinceCityAreaBean areas = (ProvinceCityAreaBean) calls.get(2);
        assertEquals("东城区", areas.getResult().get(0).getCityList().get(0).getAreaList().get(0).getName());

        file.loadList("北京市", "北京市", "东城区某街1号", mcc.mccCode, "91110101MA00000000", "张三便利店", "张三店",
                "1", "20200101", "1", "", "110101", "东城区");
        file.uploadFileWithInfo(photo(), "1", "csAuth", "14");
        idle();
        assertTrue(calls.get(3) instanceof ResultActionBean);
        String cardPhoto = ((AuthUploadIDCardBean) calls.get(4)).getImgPath();
        file.loadInfo("1", "1", "张三", CARD, "13800138000", "", ID_CARD, "3", "0", cardPhoto, "", "东城支行",
                "北京市", "北京市", "102100000001", "中国工商银行");
        file.uploadFile(photo(), "1");
        file.deleteItem();
        idle();
        assertTrue(calls.get(5) instanceof BindingBankCardBean);
        assertTrue(((AuthUploadIDCardBean) calls.get(6)).getImgPath().contains("/files/"));
        assertEquals("000", ((BaseHttpResultBean) calls.get(7)).getHEAD().getCODE());

        file.checkStatus(cid);
        idle();
        MerchantCertificationDataBean data = (MerchantCertificationDataBean) last();
        assertEquals(1, data.getExamineState());
        assertEquals(1, SPTool.getInt(app, "SP_EXAMINE_STATE"));
        assertEquals("张三便利店", data.getAuthInfo().getMercFullName());
        assertEquals("超市、便利店", data.mccName);
        assertEquals(CARD, data.getAccount());
        assertEquals(cardPhoto, data.getKposBankFrontPath());
    }

    @Test
    public void mediaNamesReachTheirMeaningsPrefillCardChangeSigningAndPayMerchant() throws Exception {
        MediaPresenter media = mediaPresenter();
        media.shareMedia("0", "F0001");
        idle();
        assertEquals("failed", calls.get(0));
        assertEquals(0, server.state.examineState(account));

        certified();
        calls.clear();
        media.deleteMedia(cid);
        media.saveMedia("1", "1", "张三", "6228481234567890", "13800138000", "", ID_CARD, "3", "0", "", "",
                "朝阳支行", "北京市", "北京市", "103100000002", "110100", "中国农业银行");
        media.deleteMedia(cid);
        idle();
        assertEquals(CARD, ((MerchantCertificationDataBean) calls.get(0)).getAccount());
        assertTrue(calls.get(1) instanceof ResultActionBean);
        MerchantCertificationDataBean changed = (MerchantCertificationDataBean) calls.get(2);
        assertEquals("6228481234567890", changed.getAccount());
        assertEquals("110100", changed.getBankOpenCity());
        assertEquals("110000", changed.getBankOpenProv());

        media.loadVideo("6228481234567890", "中国农业银行");
        idle();
        assertEquals("two", calls.get(3));
        MerchantProtocalDataBean sign = (MerchantProtocalDataBean) calls.get(4);
        new OkHttpClient().newCall(new Request.Builder()
                .url(server.origin() + "/api-web-srv/sign/confirm?reqNo=" + sign.getReqNo()).build()).execute().close();
        media.selectMedia(sign.getReqNo());
        media.loadAlbum(cid, "张三", ID_CARD, "13800138000", "东城区某街1号", "103100000002", "110100", "朝阳支行",
                "6228481234567890");
        idle();
        assertEquals("FINISHED", ((MerchantProtocalDataBean) calls.get(5)).getSignedState());
        assertEquals("1", ((payCustomerBean) calls.get(6)).getState());
        assertEquals(String.format("SM%08d", account.id), account.specialMchtId);
    }

    @Test
    public void aPayCodeOrderIsPlacedListedUnpaidThenPaidAndShownInDetail() {
        certified();
        mediaPresenter().loadAlbum(cid, "张三", ID_CARD, "13800138000", "东城区某街1号", "102100000001", "110100",
                "东城支行", CARD);
        idle();
        calls.clear();
        MerchantPresenter pay = ProfileFactory.create(() -> httpApi, () -> app).get();
        pay.takeView(new MerchantView() {
            @Override
            public void setErrorRequest(Throwable throwable) {
                calls.add(throwable);
            }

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
        });
        pay.submitMerchantInfo(cid);
        idle();
        PayTrademarkDataBean merchant = (PayTrademarkDataBean) calls.get(0);
        assertEquals("1", merchant.status);
        pay.saveMerchantInfo(merchant.specialMchtId, "12.34", "20");
        idle();
        PayDataBean order = (PayDataBean) calls.get(1);
        assertEquals("1", order.status);

        CouponPresenter records = recordPresenter();
        records.useCoupon("1", cid, "1", "20", "R", "1");
        idle();
        TransactionRecordNewBean.OrderInfo listed = ((TransactionRecordNewBean) last()).getOrderList().get(0);
        assertEquals(order.orderNo, listed.orderNo);
        assertEquals("0", listed.payResult);
        assertEquals(Long.valueOf(1234), listed.orderAmount);

        server.markPaid(order.orderNo);
        records.useCoupon("1", cid, "1", "20", "R", "1");
        idle();
        TransactionRecordNewBean paid = (TransactionRecordNewBean) last();
        assertEquals("1", paid.getOrderList().get(0).payResult);
        assertEquals(1234, paid.getTxnAmountSum());

        GeneralUserPresenter detail = generalUserPresenter();
        detail.queryOrderInfo(order.orderNo);
        idle();
        OrderInfoBean info = (OrderInfoBean) last();
        assertEquals("订单金额", info.orderInfo.get(1).label);
        assertEquals("12.34元", info.orderInfo.get(1).value);
        assertEquals("微信支付", info.orderInfo.get(2).value);
        assertEquals("已支付", info.orderInfo.get(3).value);
    }

    private CouponPresenter recordPresenter() {
        CouponPresenter presenter = TransactionRecordPresenterFactory.create(() -> httpApi, () -> app).get();
        presenter.takeView(new CouponView() {
            @Override
            public Activity getContext() {
                return activity;
            }

            @Override
            public void setErrorRequest(Throwable throwable) {
                calls.add("error " + throwable.getMessage());
            }

            @Override
            public void setRequestLoadMoreReturn(Object loadMoreData) {
                calls.add("more");
                calls.add(loadMoreData);
            }

            @Override
            public void setPresenter(Object presenter) {
            }

            @Override
            public void setRequestReturn(Object result) {
                calls.add(result);
            }
        });
        return presenter;
    }

    private GeneralUserPresenter generalUserPresenter() {
        GeneralUserPresenter presenter = new GeneralUserPresenter(new UserRepository(new LocalDataSource(app),
                new RemoteDataSource(app, httpApi)), new SchedulerProvider());
        presenter.takeView(new ActivityPermissionView() {
            @Override
            public BaseActivity getActivity() {
                return null;
            }

            @Override
            public void setRequestReturn(Object result) {
                calls.add(result);
            }
        });
        return presenter;
    }

    @Test
    public void recordPagesComeAsRefreshOrLoadMoreAndBusinessErrorsReachTheView() {
        for (long amount : new long[]{1000, 2000, 3000}) {
            server.state.newOrder(account, "card", amount);
        }
        CouponPresenter records = recordPresenter();
        records.loadCoupons("1", cid, "1", "2", "R", "2");
        records.loadCoupons("1", cid, "2", "2", "M", "2");
        idle();
        List<TransactionRecordBean.OrderInfo> first = ((TransactionRecordBean) calls.get(0)).getOrderList();
        assertEquals(2, first.size());
        assertEquals(Long.valueOf(3000), first.get(0).getTxnAmount());
        assertEquals(Integer.valueOf(1), first.get(0).getTxnState());
        assertEquals("more", calls.get(1));
        List<TransactionRecordBean.OrderInfo> second = ((TransactionRecordBean) calls.get(2)).getOrderList();
        assertEquals(1, second.size());
        assertEquals(Long.valueOf(1000), second.get(0).getTxnAmount());

        records.loadCoupons("1", "99999", "1", "2", "R", "2");
        idle();
        assertEquals("error 账户与登录信息不符", last());

        generalUserPresenter().queryOrderInfo("O000");
        idle();
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theShortNameChangeShowsInTheChangeRecords() {
        certified();
        calls.clear();
        app.contract2.FeedbackPresenter feedback = MessagePresenterFactory.create(() -> httpApi, () -> app).get();
        feedback.takeView(new FeedbackView() {
            @Override
            public Activity getContext() {
                return activity;
            }

            @Override
            public void requestFailBack() {
                calls.add("failed");
            }

            @Override
            public void setPresenter(Object presenter) {
            }

            @Override
            public void setRequestReturn(Object result) {
                calls.add("changed");
            }
        });
        ProfilePresenter names = ProfilePresenterFactory.create(() -> httpApi, () -> app).get();
        names.takeView(new ProfileView() {
            @Override
            public void setErrorRequest(Throwable throwable) {
                calls.add(throwable);
            }

            @Override
            public void setRequestLoadMoreReturn(Object loadMoreData) {
                calls.add("more");
            }

            @Override
            public void setRequestReturn(Object data) {
                calls.add(data);
            }

            @Override
            public Activity getContext() {
                return activity;
            }

            @Override
            public void setPresenter(Object presenter) {
            }
        });
        names.updateProfile("1", cid, "1", "20", "R", "1");
        feedback.submitFeedback(cid, "张记", "");
        names.updateProfile("1", cid, "1", "20", "R", "1");
        idle();
        assertTrue(((MerListBean) calls.get(0)).getOrderList().isEmpty());
        assertEquals("changed", calls.get(1));
        MerListBean.OrderInfo change = ((MerListBean) calls.get(2)).getOrderList().get(0);
        assertEquals("张记", change.getModifiedValue());
        assertEquals("审核通过", change.getExamineResult());
        assertEquals(1, ((MerListBean) calls.get(2)).getOrderList().size());
    }
}
