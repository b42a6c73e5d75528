/*
 * Changes the account password. updatePassword encodes the old and new passwords with the caller's
 * id, posts them to api_011 behind a progress dialog, and hands a "000" result to the PasswordView
 * set by takeView. Without a view, the request throws at view.getContext() inside the try and is
 * not sent.
 */
package app.account.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_bean.main.logon.CommonUpdatePwdBean;

import app.common.contract.PasswordPresenter;
import app.account.contract.PasswordView;

import timber.log.Timber;
import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

public class PasswordPresenterImpl implements PasswordPresenter {

    @Inject
    public HttpApi httpApi;

    @Inject
    public Context context;

    public PasswordView view;

    @Inject
    public PasswordPresenterImpl() {

    }

    @Override
    public void takeView(PasswordView passwordView) {
        this.view = passwordView;
    }

    @Override
    public void dropView() {
          this.view = null;
    }

    @Override
    public void updatePassword(String... data) {
        // Needs at least 5 entries: 1 old password, 2 new password, 4 id; indexes 0 and 3 are not
        // read. The id comes from the caller, not from the SP_CustomerId preference the other
        // presenters use.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("accountType", 1);
            map.put("oldPassword",data[1]);
            map.put("newPassword",data[2]);
            map.put("id",data[4]);
            String message = ReqMessage.getInstance().message(map, context);
            Timber.d("---message = " + message);
            Observable<BaseHttpResultBean<CommonUpdatePwdBean>> observable = httpApi.api_011(message);

            BaseObserver<BaseHttpResultBean<CommonUpdatePwdBean>> observer = new BaseObserver<BaseHttpResultBean<CommonUpdatePwdBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<CommonUpdatePwdBean> commonUpdatePwdBeanBaseHttpResultBean) {
                    // Other codes show the server's message, as a wrong old password.
                    if(commonUpdatePwdBeanBaseHttpResultBean.getHEAD().getCODE().equals("000")){
                        // Passes the whole result, HEAD included, rather than just the body.
                        view.setRequestReturn(commonUpdatePwdBeanBaseHttpResultBean);
                    }
                }
            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
