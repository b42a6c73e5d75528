/*
 * Sends three device requests for the device management screen: device info, terminal list and a
 * device serial binding. Each request builds a parameter map from the logon type and customer id
 * stored in SPTool, turns it into a request string with ReqMessage and the injected context, and
 * sends it through an HttpApi call. The reply passes through IO scheduling,
 * RxResultHelper.handleResult and a progress step, then reaches an anonymous BaseObserver that
 * hands a "000" body to the attached DeviceManagerView. takeView must run before any request,
 * because each one reads view.getContext() to build its observer and progress dialog.
 */
package app.feature.user.mine;

import android.content.Context;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.generaluser.mine.DeviceBean;
import com.yf.module_bean.generaluser.mine.MyTerminalBean;

import io.reactivex.Observable;

import app.generaluser.contract.mine.DeviceContract;
import app.contract.device.DeviceManagerView;

import util.log.Logger;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class DevicePresenter implements DeviceContract {
    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;
    /**
     * Set by takeView and cleared by dropView. The request methods read it while building a
     * request, and again when the reply arrives.
     */
    public DeviceManagerView view;

    /**
     * httpApi and context are not set here. They stay null until DevicePresenterFactory or
     * DevicePresenterMembersInjector assigns them, so a presenter made with plain new cannot send
     * requests.
     */
    @Inject
    public DevicePresenter() {
    }

    @Override
    public void fetchDeviceInfo(String... strs) {
        try {
            int customType = SPTool.getInt(AppUtil.getContext(), "LOGON_TYPE");
            // With the explicit default, customerId is 0 when nothing is stored. It is sent as a
            // string, so a stored 42 goes out as "42", while accountType stays an Integer.
            int customerId = SPTool.getInt(AppUtil.getContext(), "SP_CustomerId", 0);
            Map<String, Object> maps = new HashMap<>();
            maps.put("accountType", customType);
            maps.put("id", String.valueOf(customerId));

            // The map is serialized together with the injected application context, not the view's
            // context.
            String message = ReqMessage.getInstance().message(maps, context);
            Logger.log("message = " + message);
            Observable<BaseHttpResultBean<DeviceBean>> observable = httpApi.api_130(message);
            BaseObserver<BaseHttpResultBean<DeviceBean>> baseObserver
                    = new BaseObserver<BaseHttpResultBean<DeviceBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<DeviceBean> entity) {
                    // Only a head code of "000" reaches the view. Any other code ends here with no
                    // view callback.
                    if ("000".equals(entity.getHEAD().getCODE())) {
                        view.setRequestReturn(entity.getBODY());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The view receives the Throwable before BaseObserver's own onError runs.
                    view.setErrorRequest(e);
                    super.onError(e);
                }
            };
            // Applied in this order: scheduling, then RxResultHelper.handleResult, then the
            // progress step on the view's context with the waiting text. The anonymous observer
            // subscribes last.
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.<BaseHttpResultBean<DeviceBean>>handleResult())
                    .compose(SchedulersCompat.<BaseHttpResultBean<DeviceBean>>applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(baseObserver);

        } catch (Exception e) {
            // Exceptions thrown while building or subscribing are printed and swallowed, so the
            // view gets no callback for them.
            e.printStackTrace();
        }
    }

    @Override
    public void fetchTerminals(String... strs) {
        try {
            int customType = SPTool.getInt(AppUtil.getContext(), "LOGON_TYPE");
            int customerId = SPTool.getInt(AppUtil.getContext(), "SP_CustomerId", 0);
            Map<String, Object> maps = new HashMap<>();
            maps.put("accountType", customType);
            maps.put("id", String.valueOf(customerId));

            String message = ReqMessage.getInstance().message(maps, context);
            Logger.log("message = " + message);
            Observable<BaseHttpResultBean<MyTerminalBean>> observable = httpApi.api_009(message);
            BaseObserver<BaseHttpResultBean<MyTerminalBean>> baseObserver
                    = new BaseObserver<BaseHttpResultBean<MyTerminalBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<MyTerminalBean> entity) {
                    if ("000".equals(entity.getHEAD().getCODE())) {
                        view.setRequestReturn(entity.getBODY());
                    }
                }
            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.<BaseHttpResultBean<MyTerminalBean>>handleResult())
                    .compose(SchedulersCompat.<BaseHttpResultBean<MyTerminalBean>>applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(baseObserver);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void takeView(DeviceManagerView view) {
        this.view =  view;
    }

    @Override
    public void dropView() {
        this.view = null;
   }

    @Override
    public void bindDeviceSn(String... strs) {
        try {
            int customType = SPTool.getInt(AppUtil.getContext(), "LOGON_TYPE");
            int customerId = SPTool.getInt(AppUtil.getContext(), "SP_CustomerId", 0);
            Map<String, Object> maps = new HashMap<>();
            maps.put("accountType", customType);
            maps.put("id", String.valueOf(customerId));
            maps.put("fullSn",strs[0]);
            String message = ReqMessage.getInstance().message(maps,context);
            Logger.log("message = "+message);
            Observable<BaseHttpResultBean> observable = httpApi.api_131(message);
            BaseObserver<BaseHttpResultBean> baseObserver = new BaseObserver<BaseHttpResultBean> (view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean entity) {
                    if ("000".equals(entity.getHEAD().getCODE())) {
                        // Success goes to setRequestReturnTwo, not setRequestReturn. This keeps a
                        // bind result apart from the two fetch results, which share
                        // setRequestReturn.
                        view.setRequestReturnTwo(entity.getBODY());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    view.setErrorRequest(e);
                    super.onError(e);
                }
            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.<BaseHttpResultBean>handleResult())
                    .compose(SchedulersCompat.<BaseHttpResultBean>applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(baseObserver);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
