/*
 * Sends one read mark for a message, keyed by the customer id, type and message id the caller
 * gives, and passes the body of a reply headed "000" to the view. Unlike the forgotten password
 * and settings presenters, it adds no applyProgress step to the chain.
 */
package app.common.presenter;

import android.content.Context;

import app.common.contract.NewsDetailPresenter;
import app.common.contract.NewsDetailView;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;

import java.util.HashMap;

/**
 * Marks an opened message read (api_026), so the list shows it read from then on.
 */
public class NewsDetailPresenterImpl implements NewsDetailPresenter {

    public final HttpApi httpApi;
    public final Context context;
    public NewsDetailView view;

    public NewsDetailPresenterImpl(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void takeView(NewsDetailView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void markNewsRead(String customerId, String type, String messageId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("customerId", customerId);
        // All three values are Strings put as given; null or empty ones are sent unchanged.
        map.put("type", type);
        map.put("messageId", messageId);
        httpApi.api_026(ReqMessage.getInstance().message(map, context))
                .compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.handleResult())
                .subscribe(new BaseObserver<BaseHttpResultBean<Object>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<Object> result) {
                        // Any other head code ends here with no call to the view.
                        if ("000".equals(result.getHEAD().getCODE())) {
                            if (view != null) {
                                view.setRequestReturn(result.getBODY());
                            }
                        }
                    }
                });
    }
}
