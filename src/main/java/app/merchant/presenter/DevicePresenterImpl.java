/*
 * Each load shares the message built by message() and goes through the IO transformer and
 * RxResultHelper.handleResult into a BaseObserver built from view.getContext(), so the view must
 * be attached before any load is called. Only a head code of "000" reaches the view. Notices and
 * user info both arrive through setRequestReturn with different bean types, so the view tells them
 * apart by type, while the activation result has its own showDevice callback.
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
import com.yf.module_bean.generaluser.home.UserHomeBean;
import com.yf.module_bean.generaluser.mine.FragUserMineBean;
import com.yf.module_bean.generaluser.mine.UserDeviceActBean;

import app.contract2.DevicePresenter;
import app.contract2.DeviceView;

import util.log.Logger;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The home page's data for the signed-in customer (the stored SP_CustomerId): the notices
 * (api_132), the user info (api_181, whose states are stored as the mine page stores them) and the
 * terminal's activation notice (api_133). They load quietly, without the progress dialog; a
 * business error is shown to the person.
 */
public class DevicePresenterImpl implements DevicePresenter {
    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;
    public DeviceView view;

    @Inject
    public DevicePresenterImpl() {
    }

    @Override
    public void takeView(DeviceView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    public final String message() {
        Map<String, Object> maps = new HashMap<>();
        // accountType is fixed at the integer 1 here, unlike DeleteCardPresenterImpl, which reads
        // LOGON_TYPE from preferences.
        maps.put("accountType", 1);
        // The stored int becomes text, so customer id 42 goes out as "42"; each call reads the
        // preference afresh, so a changed id is picked up by the next load.
        maps.put("id", String.valueOf(SPTool.getInt(context, "SP_CustomerId")));
        String message = ReqMessage.getInstance().message(maps, context);
        Logger.log("message = " + message);
        return message;
    }

    @Override
    public void loadNoticeList() {
        httpApi.api_132(message()).compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.<BaseHttpResultBean<UserHomeBean>>handleResult())
                .subscribe(new BaseObserver<BaseHttpResultBean<UserHomeBean>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<UserHomeBean> entity) {
                        if ("000".equals(entity.getHEAD().getCODE())) {
                            view.setRequestReturn(entity.getBODY());
                        }
                    }
                });
    }

    @Override
    public void loadUserInfo() {
        httpApi.api_181(message()).compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.<BaseHttpResultBean<FragUserMineBean>>handleResult())
                .subscribe(new BaseObserver<BaseHttpResultBean<FragUserMineBean>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<FragUserMineBean> entity) {
                        if ("000".equals(entity.getHEAD().getCODE())) {
                            // The states the home page's entries check, stored before the page
                            // reads them.
                            FragUserMineBean bean = entity.getBODY();
                            // The seven values are written before setRequestReturn runs, so any
                            // code the view runs on this result, and any page opened afterwards,
                            // reads the new states rather than the previous ones.
                            SPTool.put(context, "SP_USER_ISVip", bean.isVip());
                            SPTool.put(context, "SP_authState", bean.getAuthState());
                            SPTool.put(context, "SP_BANK_STATE", bean.getBankState());
                            SPTool.put(context, "SP_BIND_DEVICE_STATUS", bean.getBindState());
                            SPTool.put(context, "SP_EXAMINE_STATE", bean.getExamineState());
                            SPTool.put(context, "SP_PAYFUNC", bean.getPayFunc());
                            SPTool.put(context, "SP_SPECIALMCHT_STATUS", bean.getSpecialMchtStatus());
                            // The view receives the same bean whose fields were just stored, so
                            // the preferences and what the view shows agree at this point.
                            view.setRequestReturn(bean);
                        }
                    }
                });
    }

    @Override
    public void loadDeviceInfo() {
        httpApi.api_133(message()).compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.<BaseHttpResultBean<UserDeviceActBean>>handleResult())
                .subscribe(new BaseObserver<BaseHttpResultBean<UserDeviceActBean>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<UserDeviceActBean> entity) {
                        if ("000".equals(entity.getHEAD().getCODE())) {
                            // The activation result goes to showDevice rather than
                            // setRequestReturn, so it never mixes with the notice and user-info
                            // results in this class.
                            view.showDevice(entity.getBODY());
                        }
                    }
                });
    }
}
