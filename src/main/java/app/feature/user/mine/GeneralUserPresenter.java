/*
 * Loads one order's detail for the detail screens. queryOrderInfo packs the order number into a
 * request message, calls api_414 on the repository's remote source, and passes a successful
 * reply's body to the view held since takeView.
 */
package app.feature.user.mine;

import com.yf.module_basetool.data.source.SchedulerProvider;
import com.yf.module_basetool.data.source.UserRepository;
import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_bean.generaluser.home.OrderInfoBean;

import java.util.HashMap;

import app.contract.ActivityPermissionView;
import app.contract.GeneralUserContract;
import io.reactivex.Observable;
import util.log.Logger;

/**
 * Presenter of the transaction, pay record and order detail screens: the order's detail rows
 * (api_414) through the repository's server side.
 */
public class GeneralUserPresenter implements GeneralUserContract {

    public final UserRepository userRepository;
    public final SchedulerProvider schedulerProvider;
    /**
     * Set by takeView and cleared to null by dropView; queryOrderInfo reads it both when building
     * the request and when the reply arrives.
     */
    public ActivityPermissionView view;

    public GeneralUserPresenter(UserRepository userRepository, SchedulerProvider schedulerProvider) {
        this.userRepository = userRepository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void takeView(ActivityPermissionView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void queryOrderInfo(String orderNo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNo", orderNo);
        // ReqMessage builds the request body from the one-entry map and the remote source's
        // context.
        String message = ReqMessage.getInstance().message(map, userRepository.mRemoteDataSource.mContext);
        Logger.log("message = " + message);
        Observable<BaseHttpResultBean<OrderInfoBean>> observable = userRepository.mRemoteDataSource.mHttpApi.api_414(message);
        // The view's activity is read here, so takeView must have been called before a query.
        BaseObserver<BaseHttpResultBean<OrderInfoBean>> callback = new BaseObserver<BaseHttpResultBean<OrderInfoBean>>(view.getActivity()) {
            @Override
            public void onNext(BaseHttpResultBean<OrderInfoBean> response) {
                // Only a head code of "000" reaches the view; onNext passes nothing to the screen
                // for any other code.
                if ("000".equals(response.getHEAD().getCODE())) {
                    view.setRequestReturn(response.getBODY());
                }
            }
        };
        // The request is wrapped by three transformers in the order written, the last bound to the
        // view's activity with a wait message. Subscribing callback starts the call.
        observable.compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.handleResult())
                .compose(SchedulersCompat.applyProgress(view.getActivity(), "正在请求，请稍等..."))
                .subscribe(callback);
    }
}
