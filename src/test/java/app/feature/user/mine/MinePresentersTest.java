package app.feature.user.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import app.contract.device.DeviceContract;
import app.contract.device.DeviceManagerView;
import app.contract.pay.PayContract;
import app.contract.pay.PayView;
import app.feature.user.contract.presenter.MinePresenter;
import app.feature.user.contract.presenter.MineView;

import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.generaluser.mine.DeviceBean;
import com.yf.module_bean.generaluser.mine.FragUserMineBean;
import com.yf.module_bean.publicbean.JiFuPayOrderBean;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Backend;
import server.ApiServer;
import server.State;

/**
 * The device manager's list and removal, the mine page's user info and the cash tab's order, on the
 * presenters the application component gives those screens under the contracts they call.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
@RunWith(RobolectricTestRunner.class)
public class MinePresentersTest {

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
        account = server.state.createAccount("13800138000", "abc123");
        SPTool.put(app, "SP_Token", server.state.login(account));
        SPTool.put(app, "SP_CustomerId", account.id);
        SPTool.put(app, "LOGON_TYPE", 1);
        server.state.bindTerminal(account, "SN8800000003");
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        Backend.stop(server);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deviceManagerListsTheBoundTerminalsAndRemovesOne() {
        DeviceContract presenter = DevicePresenterFactory.create(() -> httpApi, () -> app).get();
        presenter.takeView(new DeviceManagerView() {
            @Override
            public Activity getContext() {
                return activity;
            }

            @Override
            public void setPresenter(Object presenter) {
            }

            @Override
            public void setRequestReturn(Object result) {
                calls.add(((DeviceBean) result).getData().size());
            }

            @Override
            public void setRequestReturnTwo(Object result) {
                calls.add("removed");
            }

            @Override
            public void setErrorRequest(Throwable e) {
                calls.add(e);
            }
        });

        presenter.fetchDeviceInfo();
        presenter.bindDeviceSn("SN8800000003");
        presenter.fetchDeviceInfo();
        idle();

        assertEquals("[1, removed, 0]", calls.toString());
    }

    @Test
    public void mineInfoStoresTheStatesTheHomeAndTheMinePageGateOn() {
        MinePresenter presenter = UserInfoPresenter_Factory.create(() -> httpApi, () -> app).get();
        presenter.takeView(new MineView() {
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
        });

        presenter.fetchUserInfo(String.valueOf(account.id));
        idle();

        assertTrue(calls.get(0) instanceof FragUserMineBean);
        assertEquals(1, SPTool.getInt(app, "SP_BIND_DEVICE_STATUS"));
        assertEquals("13800138000", SPTool.getString(app, "SP_LogonMobile", ""));
        assertEquals(0, SPTool.getInt(app, "SP_PAYFUNC", -1));
        assertEquals(0, SPTool.getInt(app, "SP_SPECIALMCHT_STATUS", -1));
    }

    @Test
    public void cashDeskOrderNeedsTheApprovedMerchantAndStaysUnpaid() {
        PayContract presenter = PayPresenterFactory.create(() -> httpApi, () -> app).get();
        presenter.takeView(new PayView() {
            @Override
            public Activity getContext() {
                return activity;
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
        String id = String.valueOf(account.id);

        presenter.createJiFuOrder(id, "12.30", "0", "0", "1", "0");
        idle();
        account.examineState = 1;
        presenter.createJiFuOrder(id, "12.30", "0", "0", "1", "0");
        idle();

        JiFuPayOrderBean order = (JiFuPayOrderBean) calls.get(0);
        assertEquals(1, calls.size());
        assertEquals("12.30", order.getAmount());
        assertEquals("0", server.state.orders.get(order.getOrderNo()).state);
    }
}
