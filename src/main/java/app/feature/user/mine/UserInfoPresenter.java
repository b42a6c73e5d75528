/*
 * Requests one user's account details from the server and caches them locally. fetchUserInfo turns
 * accountType 1 and the given id into a ReqMessage message, calls httpApi.api_181, and on head
 * code "000" saves the body's fields through SPTool, then passes the body to the attached
 * MineView. takeView must run first, since the observer and progress transformer read
 * view.getContext(); without a view that call throws and the catch only prints it.
 */
package app.feature.user.mine;

import android.content.Context;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.generaluser.mine.FragUserMineBean;

import io.reactivex.Observable;
import timber.log.Timber;

import app.feature.user.contract.presenter.MineView;

import java.util.HashMap;

import javax.inject.Inject;

public class UserInfoPresenter implements app.generaluser.contract.mine.UserInfoPresenter {


    @Inject
    public UserInfoPresenter() {
    }

    public MineView view;

    /**
     * Used for ReqMessage and every SPTool write, separate from the view's context that drives the
     * observer and progress display.
     */
    @Inject
    public Context context;

    @Inject
    public HttpApi httpApi;

    @Override
    public void takeView(MineView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        view = null;
    }

    @Override
    public void fetchUserInfo(String... strs) {
        try {
            HashMap<String, Object> param = new HashMap<>();
            param.put("accountType", 1);
            // strs[0] is the id; calling with no arguments throws here and the catch below
            // swallows it, so no request is sent.
            param.put("id", strs[0]);
            String message = ReqMessage.getInstance().message(param, context);
            Timber.d("message = " + message);
            Observable<BaseHttpResultBean<FragUserMineBean>> observable = httpApi.api_181(message);
            BaseObserver<BaseHttpResultBean<FragUserMineBean>> observer = new BaseObserver<BaseHttpResultBean<FragUserMineBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<FragUserMineBean> entity) {
                    if (entity.getHEAD().getCODE().equals("000")) {
                        //用户授权信息 保存到本地
                        SPTool.put(context, "SP_LogonMobile", entity.getBODY().getMobile());
                        SPTool.put(context, "SP_USER_ISVip", entity.getBODY().isVip());
                        SPTool.put(context, "SP_USER_State", entity.getBODY().getState());
                        SPTool.put(context, "SP_authState", entity.getBODY().getAuthState());
                        SPTool.put(context, "SP_BANK_STATE", entity.getBODY().getBankState());
                        SPTool.put(context, "SP_BIND_DEVICE_STATUS", entity.getBODY().getBindState());
                        SPTool.put(context, "SP_EXAMINE_STATE", entity.getBODY().getExamineState());

                        // Agreement keys are suffixed with the stored customer id: id 42 gives
                        // "personal_author_42" and "personal_author_time_42".
                        int id = SPTool.getInt(context, "SP_CustomerId");
                        // Stored as true only when agreement state equals exactly 1.
                        SPTool.put(context, "personal_author_" + id, entity.getBODY().getAgreementState() == 1);
                        SPTool.put(context, "personal_author_time_" + id, entity.getBODY().getSignTime());
                        // The view may have been dropped while the request was in flight.
                        if (view != null) view.setRequestReturn(entity.getBODY());
                    }
                }
            };

            observable.compose(SchedulersCompat.IO_TRANSFORMER).compose(RxResultHelper.handleResult()).compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等...")).subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
