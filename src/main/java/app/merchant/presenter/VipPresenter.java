/*
 * Implements AddressPresenter with one request, loadMyVip, which sends an id over api_044 and
 * passes a "000" MyVipBean body to the attached AddressView. The request map is turned into a
 * string by ReqMessage with the injected context, then run through IO scheduling,
 * RxResultHelper.handleResult and a progress dialog. takeView must run before loadMyVip, because
 * the observer and the dialog are built from view.getContext(). dropView clears the view.
 */
package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_bean.generaluser.home.MyVipBean;

import app.contract2.AddressPresenter;
import app.contract2.AddressView;

import io.reactivex.Observable;

import util.log.Logger;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class VipPresenter implements AddressPresenter {
    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;
    public AddressView view;

    /**
     * Leaves httpApi and context unset. VipPresenterFactory assigns them after construction.
     */
    @Inject
    public VipPresenter() {

    }


    @Override
    public void loadMyVip(String... strs) {
        try {
            Map<String, Object> maps = new HashMap<>();
            maps.put("id", strs[0]);

            String message = ReqMessage.getInstance().message(maps,context);
            Logger.log("message = "+message);
            Observable<BaseHttpResultBean<MyVipBean>> observable = httpApi.api_044(message);
            BaseObserver<BaseHttpResultBean<MyVipBean>> baseObserver = new BaseObserver<BaseHttpResultBean<MyVipBean>> (view.getContext()) {
                // No onError override, so a failure reaches only BaseObserver and the view gets no
                // error callback.
                @Override
                public void onNext(BaseHttpResultBean<MyVipBean> entity) {
                    if (entity.getHEAD().getCODE().equals("000")) {
                        view.setRequestReturn(entity.getBODY());
                    }
                }

            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.<BaseHttpResultBean<MyVipBean>>handleResult())
                    .compose(SchedulersCompat.<BaseHttpResultBean<MyVipBean>>applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(baseObserver);

        } catch (Exception e) {
            // Exceptions thrown while the request is built or subscribed, such as a call with no
            // arguments, are printed and swallowed.
            e.printStackTrace();
        }
    }

    @Override
    public void takeView(AddressView view) {
        this.view =  view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }
}
