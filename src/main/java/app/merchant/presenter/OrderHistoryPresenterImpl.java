/*
 * Sends the customer id as the only request field of api_149 and passes the returned OrderInfoBean
 * to the attached OrderHistoryView. The view must be attached with takeView first, because
 * view.getContext() is read while the chain is assembled, both for the progress indicator and for
 * the base observer.
 */
package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_bean.generaluser.home.OrderInfoBean;

import app.contract2.OrderHistoryPresenter;
import app.contract2.OrderHistoryView;

import util.log.Logger;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The quota query (api_149) of the customer params[0]: its limits and what is used of them, as
 * label/value rows. A business error is shown to the person.
 */
public class OrderHistoryPresenterImpl implements OrderHistoryPresenter {
    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;
    public OrderHistoryView view;

    @Inject
    public OrderHistoryPresenterImpl() {
    }

    @Override
    public void takeView(OrderHistoryView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void queryQuota(String... params) {
        Map<String, Object> maps = new HashMap<>();
        // params[0] is sent as the id exactly as given; an empty params array throws before the
        // request is sent.
        maps.put("id", params[0]);
        String message = ReqMessage.getInstance().message(maps, context);
        Logger.log("message = " + message);
        httpApi.api_149(message).compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.<BaseHttpResultBean<OrderInfoBean>>handleResult())
                .compose(SchedulersCompat.<BaseHttpResultBean<OrderInfoBean>>applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<OrderInfoBean>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<OrderInfoBean> entity) {
                        // Success is only the code "000"; on any other code the view gets no
                        // callback. Because onError is not overridden, a failed request also calls
                        // nothing on the view beyond what BaseObserver itself does.
                        if ("000".equals(entity.getHEAD().getCODE())) {
                            view.setRequestReturn(entity.getBODY());
                        }
                    }
                });
    }
}
