/*
 * Sends VIP order operations through api_147. The three public methods differ only in the type
 * code and in which field carries the second value. Each one delegates to order, which builds the
 * map, logs the built message and subscribes. takeView must already have been called, because the
 * chain reads view.getContext() as it is built.
 */
package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_bean.publicbean.JiFuPayOrderBean;

import app.contract2.PaymentPresenter;
import app.contract2.PaymentView;

import util.log.Logger;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The VIP orders (api_147, its type telling the operation): payOrder(customer id, amount in fen)
 * places an order, refundOrder and cancelOrder(customer id, order number) refund a paid one and
 * cancel an unpaid one. The order comes back in setRequestReturn; a refusal is shown to the person
 * and ends in requestFailBack, as a failed request does.
 */
public class PaymentPresenterImpl implements PaymentPresenter {
    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;
    public PaymentView view;

    @Inject
    public PaymentPresenterImpl() {
    }

    @Override
    public void takeView(PaymentView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void payOrder(String... params) {
        // Type "1" puts the amount under orderAmount; e.g. payOrder("42","1000") sends {type "1",
        // id "42", orderAmount "1000"}.
        order("1", params[0], "orderAmount", params[1]);
    }

    @Override
    public void refundOrder(String... params) {
        // Types "2" and "3" share the orderNo key, so only the type code tells a refund from a
        // cancel.
        order("2", params[0], "orderNo", params[1]);
    }

    @Override
    public void cancelOrder(String... params) {
        order("3", params[0], "orderNo", params[1]);
    }

    /**
     * key names the map entry that holds value, so one request builder serves both the amount form
     * and the order-number form.
     */
    public final void order(String type, String id, String key, String value) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("type", type);
        maps.put("id", id);
        maps.put(key, value);
        String message = ReqMessage.getInstance().message(maps, context);
        Logger.log("message = " + message);
        httpApi.api_147(message).compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.<BaseHttpResultBean<JiFuPayOrderBean>>handleResult())
                .compose(SchedulersCompat.<BaseHttpResultBean<JiFuPayOrderBean>>applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<JiFuPayOrderBean>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<JiFuPayOrderBean> entity) {
                        // Any code other than "000" calls requestFailBack. The view therefore sees
                        // the same single failure callback for a refusal and for a transport
                        // error, and never receives a null order.
                        if ("000".equals(entity.getHEAD().getCODE())) {
                            view.setRequestReturn(entity.getBODY());
                        } else {
                            view.requestFailBack();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError keeps BaseObserver's own error handling in place before
                        // the view is told.
                        super.onError(e);
                        view.requestFailBack();
                    }
                });
    }
}
