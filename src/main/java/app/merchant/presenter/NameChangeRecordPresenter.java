/*
 * Loads a page of name-change records through api_511 and routes the result to the ProfileView by
 * the mode flag. Unlike the other presenters here it shows no progress indicator. takeView must
 * still come before the load, since the observer is built from view.getContext(). Failures of
 * either kind reach the view as a Throwable through setErrorRequest.
 */
package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_bean.agent.home.MerListBean;

import java.util.HashMap;

import javax.inject.Inject;

import app.contract2.ProfilePresenter;
import app.contract2.ProfileView;
import io.reactivex.Observable;
import util.log.Logger;

/**
 * Presenter of the merchant short-name change records (api_511), paged like the record lists:
 * ("1", customerId, page, pageSize, "R"|"M", type); "R" → setRequestReturn, "M" →
 * setRequestLoadMoreReturn, a failure or business error → setErrorRequest.
 */
public class NameChangeRecordPresenter implements ProfilePresenter {
    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;

    public ProfileView view;

    @Inject
    public NameChangeRecordPresenter() {
    }

    @Override
    public void takeView(ProfileView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void loadNameChangeRecords(final String... params) {
        HashMap<String, Object> map = new HashMap<>();
        // params[0], params[2] and params[3] go through Integer.parseInt, so a non-numeric value
        // throws NumberFormatException here and no request is sent. For example,
        // ("1","88","3","20","M","0") sends accountType 1, customerId "88", pageNum 3 and pageSize
        // 20.
        map.put("accountType", Integer.parseInt(params[0]));
        map.put("customerId", params[1]);
        map.put("pageNum", Integer.parseInt(params[2]));
        map.put("pageSize", Integer.parseInt(params[3]));
        map.put("type", params[5]);
        String message = ReqMessage.getInstance().message(map, context);
        Logger.log("message = " + message);
        Observable<BaseHttpResultBean<MerListBean>> observable = httpApi.api_511(message);
        BaseObserver<BaseHttpResultBean<MerListBean>> callback = new BaseObserver<BaseHttpResultBean<MerListBean>>(view.getContext()) {
            @Override
            public void onNext(BaseHttpResultBean<MerListBean> response) {
                // A business error is wrapped in an IllegalStateException carrying the server's
                // MSG, so the view handles it the same way as a transport error.
                if (!"000".equals(response.getHEAD().getCODE())) {
                    view.setErrorRequest(new IllegalStateException(response.getHEAD().getMSG()));
                } else if ("M".equals(params[4])) {
                    view.setRequestLoadMoreReturn(response.getBODY());
                } else {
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
