/*
 * Each load turns its six string arguments into a request message through pageMessage, calls one
 * of two HttpApi endpoints, and passes the observable to the generic request method. That method
 * routes the reply to the attached view by header code and by the mode in the fifth argument. The
 * view is the only shared state: takeView must come before any load, because request builds its
 * observer from view.getContext().
 */
package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_bean.agent.home.TransactionRecordBean;
import com.yf.module_bean.agent.home.TransactionRecordNewBean;

import java.util.HashMap;

import javax.inject.Inject;

import app.contract2.CouponPresenter;
import app.contract2.CouponView;
import io.reactivex.Observable;
import util.log.Logger;

/**
 * Presenter of the two record lists: card transactions (api_413) and payment-code orders
 * (api_p_008). Both take ("1", customerId, page, pageSize, "R"|"M", dateRangeType): an "R" page
 * arrives through setRequestReturn, an "M" page through setRequestLoadMoreReturn; a failed request
 * or a business error through setErrorRequest.
 */
public class RecordPresenter implements CouponPresenter {
    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;

    /**
     * Set by takeView and cleared to null by dropView.
     */
    public CouponView view;

    @Inject
    public RecordPresenter() {
    }

    @Override
    public void takeView(CouponView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void loadCardRecords(String... params) {
        Observable<BaseHttpResultBean<TransactionRecordBean>> observable = httpApi.api_413(pageMessage(params));
        // Index 4 is the mode. It is read here and never put into the request map.
        request(observable, params[4]);
    }

    @Override
    public void loadPayOrderRecords(String... params) {
        Observable<BaseHttpResultBean<TransactionRecordNewBean>> observable = httpApi.api_p_008(pageMessage(params));
        request(observable, params[4]);
    }

    /**
     * Expects at least six values: indexes 0, 2 and 3 go in as ints (a non-number throws
     * NumberFormatException), and 1 and 5 go in as strings. For ("1", "42", "2", "10", "M", "3")
     * the map holds accountType 1, customerId "42", pageNum 2, pageSize 10 and dateType "3".
     */
    public String pageMessage(String... params) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("accountType", Integer.parseInt(params[0]));
        map.put("customerId", params[1]);
        map.put("pageNum", Integer.parseInt(params[2]));
        map.put("pageSize", Integer.parseInt(params[3]));
        map.put("dateType", params[5]);
        String message = ReqMessage.getInstance().message(map, context);
        Logger.log("message = " + message);
        return message;
    }

    public <T> void request(Observable<BaseHttpResultBean<T>> observable, final String mode) {
        BaseObserver<BaseHttpResultBean<T>> callback = new BaseObserver<BaseHttpResultBean<T>>(view.getContext()) {
            @Override
            public void onNext(BaseHttpResultBean<T> response) {
                // Any header code other than "000" becomes an error carrying the server's message,
                // whatever the mode.
                if (!"000".equals(response.getHEAD().getCODE())) {
                    view.setErrorRequest(new IllegalStateException(response.getHEAD().getMSG()));
                } else if ("M".equals(mode)) {
                    view.setRequestLoadMoreReturn(response.getBODY());
                } else {
                    // Every mode other than "M", not only "R", is treated as a first page.
                    view.setRequestReturn(response.getBODY());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.setErrorRequest(e);
            }
        };
        observable.compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.handleResult())
                .subscribe(callback);
    }
}
