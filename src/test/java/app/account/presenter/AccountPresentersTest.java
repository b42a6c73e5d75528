package app.account.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import app.common.presenter.PasswordPresenterFactory;
import app.contract2.RegisterPresenter;
import app.contract2.RegisterView;
import app.user.common.contract.LogonView;

import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.data.source.SchedulerProvider;
import com.yf.module_basetool.data.source.UserRepository;
import com.yf.module_basetool.data.source.local.LocalDataSource;
import com.yf.module_basetool.data.source.remote.RemoteDataSource;
import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;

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
import org.robolectric.shadows.ShadowToast;

import host.Backend;
import server.ApiServer;
import server.State;

/**
 * Login (by password and by SMS code), registration and the password change, each presenter
 * created as the application component creates it, against the server stand-in on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPresentersTest {

    private static final String MOBILE = "13800138000";

    private ApiServer server;
    private Application app;
    private HttpApi httpApi;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Backend.serve();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        httpApi = new Backend().httpApi;
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        Backend.stop(server);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LogonPresenter logonPresenter() {
        LocalDataSource local = new LocalDataSource(app);
        LogonPresenter presenter = new LogonPresenter(new SchedulerProvider(),
                new UserRepository(local, new RemoteDataSource(app, httpApi)));
        presenter.takeView(new LogonView() {
            @Override
            public BaseActivity getActivity() {
                return null;
            }

            @Override
            public void requestBack(String phone, String defaultPwd) {
                calls.add("requestBack " + phone + " " + defaultPwd);
            }

            @Override
            public void setCodeReturn(CommonPhoneCodeBean result) {
                calls.add("code");
            }

            @Override
            public void showPolicy() {
                calls.add("policy");
            }

            @Override
            public void startUpdateVersion(String name, String downLoadUrl, boolean servBack) {
            }
        });
        return presenter;
    }

    @Test
    public void passwordLoginSavesTheLoginThatTheSplashAndTheRequestsRead() {
        State.Account account = server.state.createAccount(MOBILE, "abc123");
        LogonPresenter presenter = logonPresenter();

        presenter.logon(MOBILE, "abc123", true, "");
        idle();

        assertEquals("[requestBack " + MOBILE + " ]", calls.toString());
        LocalDataSource local = new LocalDataSource(app);
        assertNotNull(account.token);
        assertEquals(account.token, local.getLocalLoginData().getToken());
        assertEquals(account.id, SPTool.getInt(app, "SP_CustomerId"));
        assertEquals(MOBILE, presenter.getUserInfo().getUserName());
        assertEquals(1, SPTool.getInt(app, "SP_authState"));
        assertEquals(1, SPTool.getInt(app, "SP_BANK_STATE"));
        assertTrue(local.personPolicyRead());
    }

    @Test
    public void wrongPasswordAndUnknownAccountShowTheServersMessageAndKeepNoLogin() {
        server.state.createAccount(MOBILE, "abc123");
        LogonPresenter presenter = logonPresenter();

        presenter.logon(MOBILE, "abc124", true, "");
        idle();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        presenter.logon("13900139000", "abc123", true, "");
        idle();
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());

        assertTrue(calls.isEmpty());
        assertNull(SPTool.getString(app, "SP_Token", null));
    }

    @Test
    public void smsLoginNeedsTheSentCodeAndRegistersAnUnknownMobileWithADefaultPassword() {
        State.Account account = server.state.createAccount(MOBILE, "abc123");
        LogonPresenter presenter = logonPresenter();

        presenter.requestCode(MOBILE);
        idle();
        String code = server.state.smsCode(MOBILE, "1");
        presenter.logon(MOBILE, "", true, code.equals("000000") ? "000001" : "000000");
        idle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        presenter.logon(MOBILE, "", true, code);
        idle();
        assertEquals("[code, requestBack " + MOBILE + " ]", calls.toString());
        assertEquals(account.token, SPTool.getString(app, "SP_Token"));

        calls.clear();
        String newMobile = "13700137000";
        presenter.requestCode(newMobile);
        idle();
        presenter.logon(newMobile, "", true, server.state.smsCode(newMobile, "1"));
        idle();
        State.Account created = server.state.byMobile(newMobile);
        assertEquals("[code, requestBack " + newMobile + " " + created.password + "]", calls.toString());
        assertTrue(created.password.length() > 5);
        assertEquals(created.id, SPTool.getInt(app, "SP_CustomerId"));
    }

    @Test
    public void policyDialogShowsUntilThePolicyIsAgreedTo() {
        LogonPresenter presenter = logonPresenter();
        presenter.checkPolicy();
        presenter.agreePolicy(true);
        presenter.checkPolicy();
        assertEquals("[policy]", calls.toString());
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Test
    public void registrationNeedsTheRegisterCodeAndAnUnusedMobile() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RegisterPresenter presenter = ServicePresenterFactory.create(() -> httpApi, () -> app).get();
        presenter.takeView(new RegisterView() {
            @Override
            public Activity getContext() {
                return activity;
            }

            @Override
            public void setPresenter(Object presenter) {
            }

            @Override
            public void setRequestReturn(Object result) {
                calls.add("registered");
            }

            @Override
            public void setCodeReturn(CommonPhoneCodeBean resultBean) {
                calls.add("code");
            }
        });

        presenter.sendCode(MOBILE, "1");
        idle();
        presenter.register(MOBILE, server.state.smsCode(MOBILE, "2"), "abc123", "abc123");
        idle();
        assertEquals("[code, registered]", calls.toString());
        assertEquals("abc123", server.state.byMobile(MOBILE).password);

        presenter.sendCode(MOBILE, "1");
        idle();
        presenter.register(MOBILE, server.state.smsCode(MOBILE, "2"), "abc123", "abc123");
        idle();
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertEquals("[code, registered, code]", calls.toString());
    }

    @Test
    public void passwordChangeNeedsTheOldPasswordAndEndsTheLogin() {
        State.Account account = server.state.createAccount(MOBILE, "abc123");
        SPTool.put(app, "SP_Token", server.state.login(account));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        app.account.contract.PasswordPresenter presenter = PasswordPresenterFactory.create(() -> httpApi, () -> app).get();
        presenter.takeView(new app.account.contract.PasswordView() {
            @Override
            public Activity getContext() {
                return activity;
            }

            @Override
            public void setPresenter(Object presenter) {
            }

            @Override
            public void setRequestReturn(Object result) {
                calls.add("000".equals(((BaseHttpResultBean) result).getHEAD().getCODE()) ? "changed" : "other");
            }
        });

        presenter.updatePassword("1", "abc999", "xyz789", "xyz789", account.id + "");
        idle();
        assertEquals("abc123", account.password);
        presenter.updatePassword("1", "abc123", "xyz789", "xyz789", account.id + "");
        idle();
        assertEquals("[changed]", calls.toString());
        assertEquals("xyz789", account.password);
        assertNull(account.token);
    }
}
