/*
 * Sends two account requests for the customer whose id is stored under SP_CustomerId, each with
 * the caller's account type, and forwards the reply body to the view. The id is read from SPTool
 * with the injected context at each call. The progress step and the observer use the view's
 * context, so takeView must come before either call. The two replies are handled differently:
 * logout forwards every reply that reaches onNext, while cancelAccount forwards only those headed
 * "000".
 */
package app.common.presenter;

import android.content.Context;

import app.common.contract.MinePresenter;
import app.common.contract.MineView;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_basetool.utils.SPTool;

import java.util.HashMap;

/**
 * Logging out (api_005, then setRequestReturn) and asking for the account's cancellation
 * (api_163, then setRequestReturn163), both for the stored customer. Logging out ends at the login
 * screen whatever the reply; a cancellation refused is only shown (by RxResultHelper).
 */
public class MinePresenterImpl implements MinePresenter {

    public final HttpApi httpApi;
    public final Context context;
    /**
     * Set by takeView and cleared by dropView; each onNext checks it, since a reply may come after
     * dropView.
     */
    public MineView view;

    public MinePresenterImpl(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void takeView(MineView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void logout(String logonType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("accountType", logonType);
        // The id is read as an int and put as an Integer, not as a String like accountType.
        map.put("id", SPTool.getInt(context, "SP_CustomerId"));
        httpApi.api_005(ReqMessage.getInstance().message(map, context))
                .compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.handleResult())
                .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<Object>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<Object> result) {
                        // a login the server has already ended (a refusal) is left all the same
                        if (view != null) {
                            view.setRequestReturn(result.getBODY());
                        }
                    }
                });
    }

    @Override
    public void cancelAccount(String logonType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("accountType", logonType);
        // Same map as logout builds; only the endpoint and the view callback differ.
        map.put("id", SPTool.getInt(context, "SP_CustomerId"));
        httpApi.api_163(ReqMessage.getInstance().message(map, context))
                .compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.handleResult())
                .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<Object>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<Object> result) {
                        // Unlike logout, a head code other than "000" gives the view no callback.
                        if ("000".equals(result.getHEAD().getCODE())) {
                            if (view != null) {
                                view.setRequestReturn163(result.getBODY());
                            }
                        }
                    }
                });
    }
}
