/*
 * Sends three payment-related requests for the customer id stored under SP_CustomerId and passes
 * the results to an attached MerchantView. Each method builds a parameter map and turns it into a
 * message string with ReqMessage. It then calls one HttpApi endpoint and subscribes a BaseObserver
 * after the IO scheduler and result-handling transformers. A body reaches the view only when its
 * HEAD code is "000", and errors go to setErrorRequest. takeView must be called before any
 * request, and dropView stops later deliveries.
 */
package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.agent.home.MerchantCertificationSuccesBean;
import com.yf.module_bean.agent.home.PayDataBean;
import com.yf.module_bean.agent.home.PayTrademarkDataBean;

import java.util.HashMap;

import javax.inject.Inject;

import app.contract.MerchantPresenter;
import app.contract.MerchantView;
import io.reactivex.Observable;
import util.log.Logger;

public class PayPresenter implements MerchantPresenter {
    /**
     * The constructor assigns nothing, so httpApi and context stay null until something sets them
     * after construction.
     */
    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;

    @Inject
    public PayPresenter(){

    }

    @Override
    public void loadPayChannels(String... params) {
        try {
            // params is not read here; the request carries only the stored customer id, under the
            // key "id" rather than the "customerId" key that the other two methods use.
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", SPTool.getInt(context, "SP_CustomerId"));

            String message = ReqMessage.getInstance().message(map, context);
            Logger.log("message = " + message);
            Observable<BaseHttpResultBean<PayTrademarkDataBean>> observable = httpApi.api_p_001(message);
            // view.getContext() runs here, before subscribing, so a call with no attached view
            // throws a NullPointerException; the catch below prints it and nothing is subscribed.
            BaseObserver<BaseHttpResultBean<PayTrademarkDataBean>> callback = new BaseObserver<BaseHttpResultBean<PayTrademarkDataBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<PayTrademarkDataBean> response) {
                    // onNext forwards the body only for head code "000"; for any other code it
                    // does nothing.
                    if("000".equals(response.getHEAD().getCODE())){
                        // view is read when the response arrives, so a response that comes after
                        // dropView is discarded instead of reaching a detached view.
                        if (view != null) view.setRequestReturn(response.getBODY());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The base handler runs first; after that the view, if still attached,
                    // receives the throwable.
                    super.onError(e);
                    if (view != null) view.setErrorRequest(e);
                }
            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .subscribe(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void createPayOrder(String... params) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("customerId", SPTool.getInt(context, "SP_CustomerId"));
            // params must hold at least three values, in the order reportMchtId, orderAmount,
            // payType. With fewer values an ArrayIndexOutOfBoundsException is thrown, and the
            // catch prints it, so no order request is subscribed. Values go in as the given
            // strings; for example, createPayOrder("M1", "10.00", "2") puts orderAmount "10.00".
            map.put("reportMchtId",params[0]);
            map.put("orderAmount",params[1]);
            map.put("payType",params[2]);

            String message = ReqMessage.getInstance().message(map, context);
            Logger.log("message = " + message);
            // The PayDataBean body goes to the same setRequestReturn used by the other two
            // requests, so the view has to tell results apart by their type.
            Observable<BaseHttpResultBean<PayDataBean>> observable = httpApi.api_p_004(message);
            BaseObserver<BaseHttpResultBean<PayDataBean>> callback = new BaseObserver<BaseHttpResultBean<PayDataBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<PayDataBean> response) {
                    if("000".equals(response.getHEAD().getCODE())){
                        if (view != null) view.setRequestReturn(response.getBODY());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (view != null) view.setErrorRequest(e);
                }
            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .subscribe(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void queryCertificationResult(String... params) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            // Same key and stored customer id as in createPayOrder; params is not read.
            map.put("customerId", SPTool.getInt(context, "SP_CustomerId"));

            String message = ReqMessage.getInstance().message(map, context);
            Logger.log("message = " + message);
            Observable<BaseHttpResultBean<MerchantCertificationSuccesBean>> observable = httpApi.api_412(message);
            BaseObserver<BaseHttpResultBean<MerchantCertificationSuccesBean>> callback = new BaseObserver<BaseHttpResultBean<MerchantCertificationSuccesBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<MerchantCertificationSuccesBean> response) {
                    if (response.getHEAD().getCODE().equals("000")) {
                        if (view != null) view.setRequestReturn(response.getBODY());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (view != null) view.setErrorRequest(e);
                }
            };
            // Unlike the other two requests, this one also applies SchedulersCompat.applyProgress
            // with the view's context and a waiting message, after the result handling.
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(),"正在请求，请稍等..."))
                    .subscribe(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All three callbacks share this field and read it when each result arrives; it is public, so
     * code outside takeView and dropView can also change it.
     */
    public MerchantView view;
    
    @Override
    public void takeView(MerchantView view) {
        // Replaces any earlier view, so requests still running deliver their results to the new
        // one.
        this.view = view;
    }

    @Override
    public void dropView() {
        // Clearing the field stops deliveries to the view, but dropView cancels no request that is
        // already running.
        this.view = null;
    }

}
