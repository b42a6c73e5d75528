/*
 * Packs four caller-supplied strings into the api_148 request and passes the ResultActionBean of a
 * successful reply to the attached OrderView. takeView must come first, since view.getContext()
 * feeds both the progress indicator and the observer while the chain is built.
 */
package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_bean.publicbean.ResultActionBean;

import app.contract2.OrderPresenter;
import app.contract2.OrderView;

import util.log.Logger;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Buys the VIP service of a VIP order (api_148): params are the order's amount, its number, the
 * customer id and the terminal's activation state. Only a paid order is bought; the server's
 * refusal (an unpaid order, say) is shown to the person.
 */
public class OrderPresenterImpl implements OrderPresenter {
    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;
    public OrderView view;

    @Inject
    public OrderPresenterImpl() {
    }

    @Override
    public void takeView(OrderView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void buyVip(String... params) {
        // The values go in unparsed, so the amount and device state are sent as the caller's
        // strings. For example, buyVip("9900","A123","42","1") maps to orderAmount "9900", orderNo
        // "A123", id "42" and deviceState "1". Fewer than four params throws
        // ArrayIndexOutOfBoundsException before anything is sent.
        Map<String, Object> maps = new HashMap<>();
        maps.put("orderAmount", params[0]);
        maps.put("orderNo", params[1]);
        maps.put("id", params[2]);
        maps.put("deviceState", params[3]);
        String message = ReqMessage.getInstance().message(maps, context);
        Logger.log("message = " + message);
        httpApi.api_148(message).compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.<BaseHttpResultBean<ResultActionBean>>handleResult())
                .compose(SchedulersCompat.<BaseHttpResultBean<ResultActionBean>>applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<ResultActionBean>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<ResultActionBean> entity) {
                        // Only the code "000" reaches setRequestReturn. Other codes, and failed
                        // requests (onError is not overridden), call nothing on the view.
                        if ("000".equals(entity.getHEAD().getCODE())) {
                            view.setRequestReturn(entity.getBODY());
                        }
                    }
                });
    }
}
