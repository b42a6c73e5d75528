package app.account.presenter;

import android.content.Context;

import app.user.common.contract.LogonView;

import com.yf.module_basetool.base.BasePresenter;
import com.yf.module_basetool.data.source.SchedulerProvider;
import com.yf.module_basetool.data.source.UserRepository;
import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_bean.main.logon.CommonLogonBean;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;

import javax.inject.Inject;

/**
 * Login by password or by SMS code. A successful login is saved through LocalDataSource (token,
 * customer id and states, read by the splash screen, the request headers and the other screens);
 * the stored mobile fills the login form, and the policy flag decides whether the policy dialog
 * shows. A reply other than "000" shows the server's message.
 */
public class LogonPresenter implements BasePresenter<LogonView> {

    /**
     * SMS code type of a login (RemoteDataSource.requestCode).
     */
    public static final int CODE_TYPE_LOGON = 1;

    public final SchedulerProvider schedulerProvider;
    public final UserRepository userRepository;
    public LogonView view;

    @Inject
    public LogonPresenter(SchedulerProvider schedulerProvider, UserRepository userRepository) {
        this.schedulerProvider = schedulerProvider;
        this.userRepository = userRepository;
    }

    @Override
    public void takeView(LogonView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    /**
     * The stored account; its user name is the last logged-in mobile (empty before any login).
     */
    public CommonLogonBean.UserInfo getUserInfo() {
        return userRepository.mLocalDataSource.getLocalLoginData().getCustomerInfo();
    }

    public void checkPolicy() {
        if (!userRepository.mLocalDataSource.personPolicyRead()) {
            view.showPolicy();
        }
    }

    public void agreePolicy(boolean agreed) {
        userRepository.mLocalDataSource.setPersonPolicyRead(agreed);
    }

    public void requestCode(String phone) {
        final Context context = view.getActivity();
        userRepository.mRemoteDataSource.requestCode(phone, CODE_TYPE_LOGON)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .compose(RxResultHelper.<BaseHttpResultBean<CommonPhoneCodeBean>>handleResult())
                .compose(SchedulersCompat.<BaseHttpResultBean<CommonPhoneCodeBean>>applyProgress(context, "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<CommonPhoneCodeBean>>(context) {
                    @Override
                    public void onNext(BaseHttpResultBean<CommonPhoneCodeBean> result) {
                        if ("000".equals(result.getHEAD().getCODE())) {
                            if (view != null) {
                                view.setCodeReturn(result.getBODY());
                            }
                        }
                    }
                });
    }

    /**
     * Logs in with the password, or with the SMS code when code is not empty. agreed is the ticked
     * agreement box, kept as the policy flag.
     */
    public void logon(final String phone, String pwd, boolean agreed, String code) {
        final Context context = view.getActivity();
        userRepository.mRemoteDataSource.logon(phone, pwd, code)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .compose(RxResultHelper.<BaseHttpResultBean<CommonLogonBean>>handleResult())
                .compose(SchedulersCompat.<BaseHttpResultBean<CommonLogonBean>>applyProgress(context, "正在登录，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<CommonLogonBean>>(context) {
                    @Override
                    public void onNext(BaseHttpResultBean<CommonLogonBean> result) {
                        if ("000".equals(result.getHEAD().getCODE())) {
                            CommonLogonBean bean = result.getBODY();
                            userRepository.mLocalDataSource.saveLocalLoginData(bean);
                            userRepository.mLocalDataSource.setPersonPolicyRead(agreed);
                            if (view != null) {
                                view.requestBack(phone, bean.getPwd() == null ? "" : bean.getPwd());
                            }
                        }
                    }
                });
    }
}
