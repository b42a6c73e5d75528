/*
 * Runs the bank-card binding flow for a BankCardView: an SMS code request, a card-number check and
 * the bind request. Each is built as a map, encoded by ReqMessage and sent through one HttpApi
 * endpoint. takeView must come first, because each request reads view.getContext(); without a view
 * the call throws inside its try and nothing is sent. Only responses with HEAD code "000" reach
 * the view.
 */
package app.account.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.generaluser.home.BindingBankCardBean;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;
import com.yf.module_bean.publicbean.ValidateBankCardBean;

import app.common.contract.BankCardPresenter;
import app.account.contract.BankCardView;

import timber.log.Timber;
import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

public class BankCardPresenterImpl implements BankCardPresenter {

    @Inject
    public HttpApi httpApi;

    @Inject
    public Context context;

    /**
     * Set by takeView and cleared by dropView; the response callbacks read it when the response
     * arrives.
     */
    public BankCardView view;

    @Inject
    public BankCardPresenterImpl() {

    }

    @Override
    public void takeView(BankCardView bankCardView) {
        this.view = bankCardView;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void sendPhoneCode(String... data) {
        // data[0] is the mobile number. Type 3 is the same number bindBankCard sends as codeType,
        // and the returned bean goes to setCodeReturn rather than setRequestReturn.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("mobile", data[0]);
            map.put("type", 3);
            String message = ReqMessage.getInstance().message(map, context);
            Timber.d("message = " + message);
            Observable<BaseHttpResultBean<CommonPhoneCodeBean>> observable = httpApi.api_002(message);

            BaseObserver<BaseHttpResultBean<CommonPhoneCodeBean>> observer = new BaseObserver<BaseHttpResultBean<CommonPhoneCodeBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<CommonPhoneCodeBean> result) {
                    if(result.getHEAD().getCODE().equals("000")){
                        view.setCodeReturn(result.getBODY());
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

    @Override
    public void validateBankCard(String... data) {
        // data[0] is the card account and data[1] the type, which is sent as a string.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("account", data[0]);
            map.put("type", data[1]);
            String message = ReqMessage.getInstance().message(map, context);
            Timber.d("message = " + message);
            Observable<BaseHttpResultBean<ValidateBankCardBean>> observable = httpApi.api_067(message);

            BaseObserver<BaseHttpResultBean<ValidateBankCardBean>> observer = new BaseObserver<BaseHttpResultBean<ValidateBankCardBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<ValidateBankCardBean> dataBeanBaseHttpResultBean) {
                    if(dataBeanBaseHttpResultBean.getHEAD().getCODE().equals("000")){
                        view.setRequestReturn(dataBeanBaseHttpResultBean.getBODY());
                    }

                }

                //校验失败时不做处理
                @Override
                public void onError(Throwable e) {}
            };
            // This chain has no progress transformer, unlike the other requests here, so no
            // waiting dialog is shown for this check.
            observable.compose(SchedulersCompat.IO_TRANSFORMER).compose(RxResultHelper.handleResult())
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindBankCard(String... data) {
        // Needs at least 10 entries: 1 account name, 2 card number, 3 bank mobile, 4 SMS code, 5
        // paybankNo, 6 bank name, 7 bankLogUrl, 8 branch name, 9 city code; index 0 is not read. A
        // shorter array throws inside the try and nothing is sent.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("accountType", 1);
            // type is the string "1", while accountType is the number 1.
            map.put("type", "1");
            map.put("accountName", data[1]);
            map.put("account", data[2]);
            map.put("bankMobile", data[3]);
            map.put("code", data[4]);
            map.put("paybankNo", data[5]);
            map.put("bankName", data[6]);
            map.put("bankLogUrl", data[7]);
            map.put("bankbranchName", data[8]);
            map.put("cityCode", data[9]);
            map.put("codeType", 3);
            // The customer id is read through AppUtil's context with 0 as the fallback argument
            // and sent as text, so 42 becomes "42" and a missing id becomes "0".
            int customerId = SPTool.getInt(AppUtil.getContext(), "SP_CustomerId", 0);
            map.put("id", customerId + "");
            String message = ReqMessage.getInstance().message(map, context);
            Timber.d("---message = " + message);
            Observable<BaseHttpResultBean<BindingBankCardBean>> observable = httpApi.api_016(message);

            BaseObserver<BaseHttpResultBean<BindingBankCardBean>> observer = new BaseObserver<BaseHttpResultBean<BindingBankCardBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<BindingBankCardBean> dataBeanBaseHttpResultBean) {
                    if(dataBeanBaseHttpResultBean.getHEAD().getCODE().equals("000")){
                        view.setRequestReturn(dataBeanBaseHttpResultBean.getBODY());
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
