/*
 * Sends a merchant short-name change, together with a remark, for the customer id stored in
 * SPTool, and reports the result to the attached FeedbackView. changeMerchantName builds the
 * parameter map, turns it into a request string with ReqMessage, and runs it through IO
 * scheduling, RxResultHelper.handleResult and a progress dialog before a BaseObserver handles the
 * reply. Unlike the other presenters shown, both of its callbacks check that the view is still
 * attached before calling it.
 */
package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_basetool.utils.SPTool;

import app.contract2.FeedbackPresenter;
import app.contract2.FeedbackView;

import io.reactivex.Observable;

import util.log.Logger;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Sends the merchant name change over api_510. The view must be attached with takeView before
 * changeMerchantName is called.
 */
public class FeedbackPresenterImpl implements FeedbackPresenter {

    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;
    /**
     * Set by takeView and nulled by dropView. The reply callbacks check it, but building the
     * request reads it directly.
     */
    public FeedbackView view;

    @Inject
    public FeedbackPresenterImpl() {
    }

    @Override
    public void takeView(FeedbackView view) {
        this.view =  view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void changeMerchantName(String... strs) {

        try {
            String remark = strs[2];
            Map<String, Object> maps = new HashMap<>();
            // accountType is fixed at 1 here rather than read from LOGON_TYPE. customerId is sent
            // as a string, so a stored 42 becomes "42", and it is "0" when nothing is stored.
            maps.put("accountType", 1);
            maps.put("shortName", strs[1]);
            maps.put("customerId", SPTool.getInt(AppUtil.getContext(), "SP_CustomerId", 0)+"");
            maps.put("remark", remark);

            String message = ReqMessage.getInstance().message(maps,context);
            Logger.log("---message = "+ message);

            Observable<BaseHttpResultBean<Object>> observable = httpApi.api_510(message);
            BaseObserver<BaseHttpResultBean<Object>> baseObserver = new BaseObserver<BaseHttpResultBean<Object>> (view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<Object> entity) {
                    // A reply whose code is not "000" gets no view callback from onNext.
                    if (entity.getHEAD().getCODE().equals("000")) {
                        // The null check skips the callback when dropView ran while the request
                        // was in flight.
                        if (view != null) view.setRequestReturn(entity.getBODY());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The base observer handles the error first, then the view, if still attached, is told.
                    super.onError(e);
                    if (view != null) view.requestFailBack();
                }
            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.<BaseHttpResultBean<Object>>handleResult())
                    .compose(SchedulersCompat.<BaseHttpResultBean<Object>>applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(baseObserver);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
