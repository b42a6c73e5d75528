/*
 * Sends the two requests of a password reset and hands the body of each accepted reply to the
 * view. Both methods build a parameter map and wrap it through ReqMessage with the injected
 * context. They then run it through the scheduler, result and progress steps and subscribe with a
 * BaseObserver on the view's context. takeView must come before either request, since the view's
 * context is read while the request is built. dropView may come while a request is open, and the
 * reply is then dropped.
 */
package app.common.presenter;

import android.content.Context;

import app.common.contract.ForgetPasswordPresenter;
import app.common.contract.ForgetPasswordView;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;
import com.yf.module_bean.main.logon.CommonUpdatePwdBean;

import java.util.HashMap;

/**
 * A forgotten password: the SMS code to the phone (api_002, type 4), then the new password with
 * that code (api_004). A reply other than "000" shows the server's message.
 */
public class ForgetPasswordPresenterImpl implements ForgetPasswordPresenter {

    public final HttpApi httpApi;
    public final Context context;
    /**
     * Null until takeView and again after dropView; each callback checks it because a reply can
     * arrive after the view has been dropped.
     */
    public ForgetPasswordView view;

    public ForgetPasswordPresenterImpl(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void takeView(ForgetPasswordView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void requestCode(String phone) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        // The type goes as the Integer 4, whereas resetPassword sends its accountType as the
        // caller's String.
        map.put("type", 4);
        httpApi.api_002(ReqMessage.getInstance().message(map, context))
                .compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.handleResult())
                .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<CommonPhoneCodeBean>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<CommonPhoneCodeBean> result) {
                        // Only a head code of exactly "000" reaches the view; any other code, or a
                        // null one, ends here with no callback.
                        if ("000".equals(result.getHEAD().getCODE())) {
                            if (view != null) {
                                view.setCodeReturn(result.getBODY());
                            }
                        }
                    }
                });
    }

    @Override
    public void resetPassword(String type, String phone, String pwd, String againPwd, String code) {
        // All five values go as the caller gave them, both passwords included; nothing here checks
        // that pwd equals againPwd or that any value is non-empty.
        HashMap<String, Object> map = new HashMap<>();
        map.put("accountType", type);
        map.put("mobile", phone);
        map.put("newPassword", pwd);
        map.put("confirmPassword", againPwd);
        map.put("code", code);
        httpApi.api_004(ReqMessage.getInstance().message(map, context))
                .compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.handleResult())
                .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<CommonUpdatePwdBean>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<CommonUpdatePwdBean> result) {
                        if ("000".equals(result.getHEAD().getCODE())) {
                            if (view != null) {
                                view.setRequestReturn(result.getBODY());
                            }
                        }
                    }
                });
    }
}
