/*
 * Requests one page of the customer's coupon records and hands the result to the attached
 * MessageView. takeView must come before loadCouponRecords, because building the request chain
 * reads view.getContext() for the progress indicator and the observer. The callbacks use the view
 * field as it stands when the response arrives, and dropView clears that field.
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
import com.yf.module_bean.generaluser.home.UserDiscountRecordBean;

import app.contract2.MessagePresenter;
import app.contract2.MessageView;

import util.log.Logger;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The coupon records of the signed-in customer, a page at a time (api_146): params[0] the page
 * from 1, params[1] its size. A business error is shown to the person, and reaches the view as
 * null (as a failed request does) so the list stops its refresh.
 */
public class MessagePresenterImpl implements MessagePresenter {
    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;
    public MessageView view;

    @Inject
    public MessagePresenterImpl() {
    }

    @Override
    public void takeView(MessageView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void loadCouponRecords(String... params) {
        Map<String, Object> maps = new HashMap<>();
        // The customer id is read from shared preferences and sent as a string; it is not taken
        // from params.
        maps.put("id", String.valueOf(SPTool.getInt(context, "SP_CustomerId")));
        // params needs at least two entries, or an ArrayIndexOutOfBoundsException is thrown before
        // any request is made; e.g. loadCouponRecords("2","10") asks for page 2 with 10 records.
        maps.put("page", params[0]);
        maps.put("pageSize", params[1]);
        String message = ReqMessage.getInstance().message(maps, context);
        Logger.log("message = " + message);
        httpApi.api_146(message).compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.<BaseHttpResultBean<UserDiscountRecordBean>>handleResult())
                .compose(SchedulersCompat.<BaseHttpResultBean<UserDiscountRecordBean>>applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<UserDiscountRecordBean>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<UserDiscountRecordBean> entity) {
                        // "000".equals is used so that a null code counts as a business error
                        // instead of throwing.
                        if ("000".equals(entity.getHEAD().getCODE())) {
                            view.setRequestReturn(entity.getBODY());
                        } else {
                            view.setRequestReturn(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so the base observer's own error handling still
                        // happens before the view is told.
                        super.onError(e);
                        view.setRequestReturn(null);
                    }
                });
    }
}
