/*
 * loadCoupons builds a map holding only the stored customer id and subscribes to api_145 through
 * the IO transformer, RxResultHelper.handleResult and the progress dialog. The chain reads
 * view.getContext() while it is being built, so takeView must run first. The later null check in
 * onNext only covers a view dropped while the request is in flight.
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
import com.yf.module_bean.generaluser.home.UserDiscountCouponBean;

import app.contract2.LogoutPresenter;
import app.contract2.LogoutView;

import util.log.Logger;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The discount card screen's presenter: loadCoupons loads the signed-in customer's coupons (api_145).
 * A business error is shown to the person.
 */
public class LogoutPresenterImpl implements LogoutPresenter {
    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;
    public LogoutView view;

    @Inject
    public LogoutPresenterImpl() {
    }

    @Override
    public void takeView(LogoutView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void loadCoupons() {
        Map<String, Object> maps = new HashMap<>();
        // No accountType is sent, only id. The stored int is turned into text, so customer id 7
        // goes out as "7".
        maps.put("id", String.valueOf(SPTool.getInt(context, "SP_CustomerId")));
        String message = ReqMessage.getInstance().message(maps, context);
        Logger.log("message = " + message);
        httpApi.api_145(message).compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.<BaseHttpResultBean<UserDiscountCouponBean>>handleResult())
                .compose(SchedulersCompat.<BaseHttpResultBean<UserDiscountCouponBean>>applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<UserDiscountCouponBean>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<UserDiscountCouponBean> entity) {
                        // Any other code ends here with no view callback, so the screen keeps
                        // whatever coupons it already showed.
                        if ("000".equals(entity.getHEAD().getCODE())) {
                            if (view != null) view.setRequestReturn(entity.getBODY());
                        }
                    }
                });
    }
}
