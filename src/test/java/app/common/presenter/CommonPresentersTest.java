package app.common.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import app.common.contract.ForgetPasswordPresenter;
import app.common.contract.ForgetPasswordView;
import app.common.contract.MinePresenter;
import app.common.contract.MineView;
import app.common.contract.NewsDetailPresenter;
import app.common.contract.NewsDetailView;
import app.common.contract.NewsListPresenter;
import app.common.contract.NewsListView;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;
import com.yf.module_bean.publicbean.MessageAndNoticeBean;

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
 * The forgotten password, the messages list and the settings (log out, cancellation request),
 * each presenter made by its factory as the application component makes it, against the server
 * stand-in on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonPresentersTest {

    private static final String MOBILE = "13800138000";

    private ApiServer server;
    private Application app;
    private Activity activity;
    private HttpApi httpApi;
    private final List<Object> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Backend.serve();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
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

    private State.Account loggedIn() {
        State.Account account = server.state.createAccount(MOBILE, "abc123");
        SPTool.put(app, "SP_Token", server.state.login(account));
        SPTool.put(app, "SP_CustomerId", account.id);
        return account;
    }

    @Test
    public void resetPasswordNeedsTheResetCodeAndEndsTheLogin() {
        State.Account account = loggedIn();
        ForgetPasswordPresenter presenter = ForgetPasswordPresenterFactory.create(() -> httpApi, () -> app).get();
        presenter.takeView(new ForgetPasswordView() {
            @Override
            public void setCodeReturn(CommonPhoneCodeBean codeBean) {
                calls.add("code");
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
                calls.add("reset");
            }
        });

        presenter.requestCode(MOBILE);
        idle();
        String code = server.state.smsCode(MOBILE, "4");
        presenter.resetPassword("1", MOBILE, "new123", "new123", code.equals("000000") ? "000001" : "000000");
        idle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        presenter.resetPassword("1", MOBILE, "new123", "new123", code);
        idle();

        assertEquals("[code, reset]", calls.toString());
        assertEquals("new123", account.password);
        assertNull(account.token);
    }

    @Test
    public void messagesComeInPagesAndAnOpenedOneIsReadFromThenOn() {
        State.Account account = loggedIn();
        for (int i = 0; i < 24; i++) {
            server.state.addMessage(account, "通知" + i, "内容" + i);
        }
        NewsListPresenter list = NewsListPresenterFactory.create(() -> httpApi, () -> app).get();
        list.takeView(new NewsListView() {
            @Override
            public void setLoadMoreReturn(Object result) {
                calls.add(result);
            }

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
        NewsDetailPresenter detail = NewsDetailPresenterFactory.create(() -> httpApi, () -> app).get();
        detail.takeView(new NewsDetailView() {
            @Override
            public Activity getContext() {
                return activity;
            }

            @Override
            public void setPresenter(Object presenter) {
            }

            @Override
            public void setRequestReturn(Object result) {
            }
        });

        list.refreshNewsList("1", account.id + "", "1", "1", "20");
        idle();
        list.loadMoreNewsList("1", account.id + "", "1", "2", "20");
        idle();
        MessageAndNoticeBean first = page(0);
        MessageAndNoticeBean second = page(1);
        assertEquals(20, first.getNoticeList().size());
        assertEquals(5, second.getNoticeList().size());
        assertEquals("通知23", first.getNoticeList().get(0).getTitle());
        assertEquals(0, first.getNoticeList().get(0).getState());

        detail.markNewsRead(account.id + "", "1", first.getNoticeList().get(0).getMessageId());
        idle();
        list.refreshNewsList("1", account.id + "", "1", "1", "20");
        idle();
        assertEquals(1, page(2).getNoticeList().get(0).getState());
        assertEquals(0, page(2).getNoticeList().get(1).getState());
    }

    @SuppressWarnings("unchecked")
    private MessageAndNoticeBean page(int index) {
        BaseHttpResultBean<MessageAndNoticeBean> reply = (BaseHttpResultBean<MessageAndNoticeBean>) calls.get(index);
        assertEquals("000", reply.getHEAD().getCODE());
        return reply.getBODY();
    }

    @Test
    public void cancellationIsAskedOnceAndLoggingOutEndsTheLogin() {
        State.Account account = loggedIn();
        MinePresenter presenter = MinePresenterFactory.create(() -> httpApi, () -> app).get();
        presenter.takeView(new MineView() {
            @Override
            public void setRequestReturn163(Object data) {
                calls.add("cancel applied");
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
                calls.add("logged out");
            }
        });

        presenter.cancelAccount("1");
        idle();
        presenter.cancelAccount("1");
        idle();
        assertEquals("注销申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(13, account.state);
        presenter.logout("1");
        idle();

        assertEquals("[cancel applied, logged out]", calls.toString());
        assertNull(account.token);
        assertTrue(server.state.byToken(SPTool.getString(app, "SP_Token")) == null);
    }
}
