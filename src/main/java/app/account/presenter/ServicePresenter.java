/*
 * Builds the register screen's two requests as parameter maps, wraps them with ReqMessage and
 * sends them through the injected HttpApi. Each reply reaches the view only when its head code is
 * "000" and a view is still attached. takeView must run before sendCode or register, because both
 * read the view's context for the progress dialog and the observer. dropView lets a late reply be
 * dropped.
 */
package app.account.presenter;

import android.content.Context;

import app.contract2.RegisterPresenter;
import app.contract2.RegisterView;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Registration of an account: the SMS code to the phone (api_002, type 2), then the account with
 * its password (api_003). A reply other than "000" shows the server's message.
 */
public class ServicePresenter implements RegisterPresenter {

    /**
     * Set by field injection after the empty constructor runs, so it is null until the injector
     * has filled it.
     */
    @Inject
    public HttpApi httpApi;

    @Inject
    public Context context;

    public RegisterView view;

    @Inject
    public ServicePresenter() {
    }

    @Override
    public void takeView(RegisterView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    /**
     * data[0] is the phone; the code is of type 2 (register).
     */
    @Override
    public void sendCode(String... data) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", data[0]);
        // Type 2 marks a register code; the login screen asks with type 1
        // (LogonPresenter.CODE_TYPE_LOGON).
        map.put("type", 2);
        httpApi.api_002(ReqMessage.getInstance().message(map, context))
                .compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.handleResult())
                .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<CommonPhoneCodeBean>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<CommonPhoneCodeBean> result) {
                        if ("000".equals(result.getHEAD().getCODE())) {
                            // A reply can arrive after dropView, so the null check keeps it from
                            // reaching a closed screen.
                            if (view != null) {
                                view.setCodeReturn(result.getBODY());
                            }
                        }
                    }
                });
    }

    /**
     * Registration checks the code with the register request itself.
     */
    @Override
    public void checkCode(String... data) {
    }

    @Override
    public void register(String phoneNumber, String phoneVerifyCode, String password, String againPassword) {
        HashMap<String, Object> map = new HashMap<>();
        // The phone, code and both passwords go to the server as typed; this method checks none of
        // them, including whether the two passwords match.
        map.put("accountType", 1);
        map.put("mobile", phoneNumber);
        map.put("code", phoneVerifyCode);
        map.put("password", password);
        map.put("confirmPassword", againPassword);
        httpApi.api_003(ReqMessage.getInstance().message(map, context))
                .compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.handleResult())
                .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<Object>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<Object> result) {
                        if ("000".equals(result.getHEAD().getCODE())) {
                            if (view != null) {
                                // The body is passed on untyped; the view decides how to read it.
                                view.setRequestReturn(result.getBODY());
                            }
                        }
                    }
                });
    }
}
