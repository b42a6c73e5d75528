/*
 * Asks for the bank list on each loadBanks call and hands the reply's body to the view when the
 * head code is "000" and a view is still attached. takeView must precede loadBanks, because the
 * progress dialog and the observer use the view's context.
 */
package app.common.presenter;

import android.content.Context;

import app.common.contract.BankCardSourcePresenter;
import app.common.contract.BankCardSourceView;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_bean.publicbean.BankNameLogoBean;

import java.util.HashMap;

/**
 * The banks a settlement card can be of (api_068). A reply other than "000" shows the server's
 * message.
 */
public class BankCardSourcePresenterImpl implements BankCardSourcePresenter {

    public final HttpApi httpApi;
    public final Context context;
    public BankCardSourceView view;

    public BankCardSourcePresenterImpl(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void takeView(BankCardSourceView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void loadBanks() {
        // The request carries an empty parameter map; ReqMessage still wraps it with the context,
        // as it does for the other requests.
        httpApi.api_068(ReqMessage.getInstance().message(new HashMap<String, Object>(), context))
                .compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.handleResult())
                .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<BankNameLogoBean>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<BankNameLogoBean> result) {
                        if ("000".equals(result.getHEAD().getCODE())) {
                            // The check matters because dropView can run while the request is in
                            // flight, leaving the field null when the reply lands.
                            if (view != null) {
                                view.setRequestReturn(result.getBODY());
                            }
                        }
                    }
                });
    }
}
