package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.generaluser.home.FaceH5Bean;
import com.yf.module_bean.generaluser.mine.UserDeviceActBean;

import app.contract2.BindCardPresenter;
import app.contract2.BindCardView;

import io.reactivex.Observable;

import util.log.Logger;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Binds a POS terminal to the signed-in customer by its serial (tag[0]): checkBindFace asks
 * whether a face check comes first (api_134), bindTerminal binds (api_135), unbindTerminal
 * releases the customer's own terminal (api_131). A business error is shown to the person.
 */
public class BindCardPresenterImpl implements BindCardPresenter {

    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;
    public BindCardView view;

    @Inject
    public BindCardPresenterImpl() {
    }

    @Override
    public void takeView(BindCardView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    public final String message(String fullSn) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("accountType", SPTool.getInt(context, "LOGON_TYPE", 1));
        maps.put("id", String.valueOf(SPTool.getInt(context, "SP_CustomerId")));
        maps.put("fullSn", fullSn);
        String message = ReqMessage.getInstance().message(maps, context);
        Logger.log("message = " + message);
        return message;
    }

    @Override
    public void checkBindFace(String... tag) {
        request(httpApi.api_134(message(tag[0])));
    }

    @Override
    public void bindTerminal(String... tag) {
        request(httpApi.api_135(message(tag[0])));
    }

    @Override
    public void unbindTerminal(String... tag) {
        request(httpApi.api_131(message(tag[0])));
    }

    /**
     * A reply of "000" goes to setRequestReturn, but a bind reply with a record (the terminal is
     * already this customer's) to setRequestReturnAlert, and an unbind's reply is only told the
     * person.
     */
    @SuppressWarnings("unchecked")
    public final void request(Observable observable) {
        observable.compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.<BaseHttpResultBean>handleResult())
                .compose(SchedulersCompat.<BaseHttpResultBean>applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean entity) {
                        if (!"000".equals(entity.getHEAD().getCODE())) {
                            // refused: RxResultHelper has shown the server's message
                        } else if (entity.getBODY() instanceof UserDeviceActBean
                                && StringUtils.isNotEmpty(((UserDeviceActBean) entity.getBODY()).getRecord())) {
                            view.setRequestReturnAlert(entity.getBODY());
                        } else if (entity.getBODY() instanceof UserDeviceActBean || entity.getBODY() instanceof FaceH5Bean) {
                            view.setRequestReturn(entity.getBODY());
                        } else {
                            ToastTool.showToastShort("解绑成功");
                        }
                    }
                });
    }
}
