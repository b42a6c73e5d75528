/*
 * Each request builds a parameter map from stored preferences and subscribes to the HttpApi call
 * through the IO transformer, RxResultHelper.handleResult and the progress dialog, in that order.
 * Both requests read view.getContext() while the chain is being built, so takeView must run before
 * either is called. loadCards filters on the head code before the view sees anything, while
 * deleteCard passes every reply that reaches onNext.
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
import com.yf.module_bean.main.home.CommonSearchSettleCardBean;
import com.yf.module_bean.publicbean.ResultActionBean;

import app.contract2.DeleteCardView;
import app.generaluser.contract.home.DeletePresenter;

import util.log.Logger;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The signed-in customer's credit cards: the list (api_140) and deleting one by its bankCardId
 * (api_141). A business error is shown to the person.
 */
public class DeleteCardPresenterImpl implements DeletePresenter {
    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;
    public DeleteCardView view;

    @Inject
    public DeleteCardPresenterImpl() {
    }

    @Override
    public void takeView(DeleteCardView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void loadCards() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("accountType", SPTool.getInt(context, "LOGON_TYPE", 1));
        // accountType falls back to 1 when LOGON_TYPE is unset. The stored customer id is turned
        // into text with String.valueOf, so an id of 42 is sent as "42".
        maps.put("id", String.valueOf(SPTool.getInt(context, "SP_CustomerId")));
        String message = ReqMessage.getInstance().message(maps, context);
        Logger.log("message = " + message);
        httpApi.api_140(message).compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.<BaseHttpResultBean<CommonSearchSettleCardBean>>handleResult())
                .compose(SchedulersCompat.<BaseHttpResultBean<CommonSearchSettleCardBean>>applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<CommonSearchSettleCardBean>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<CommonSearchSettleCardBean> entity) {
                        // Any code other than "000" ends here without a callback, so the list on
                        // screen stays as it was.
                        if ("000".equals(entity.getHEAD().getCODE())) {
                            view.setRequestReturn(entity.getBODY());
                        }
                    }
                });
    }

    /**
     * tag[0] is the card's bankCardId. The whole reply goes to setRequestDeleteCard, which reloads
     * the list.
     */
    @Override
    public void deleteCard(String... tag) {
        Map<String, Object> maps = new HashMap<>();
        // Unlike loadCards, this message carries no accountType, only the customer id and tag[0]
        // as bankCardId. An empty tag array throws ArrayIndexOutOfBoundsException before anything
        // is sent.
        maps.put("id", String.valueOf(SPTool.getInt(context, "SP_CustomerId")));
        maps.put("bankCardId", tag[0]);
        String message = ReqMessage.getInstance().message(maps, context);
        Logger.log("message = " + message);
        httpApi.api_141(message).compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.<BaseHttpResultBean<ResultActionBean>>handleResult())
                .compose(SchedulersCompat.<BaseHttpResultBean<ResultActionBean>>applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<ResultActionBean>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<ResultActionBean> entity) {
                        // No head code check happens here, so setRequestDeleteCard must read the
                        // code itself to tell a refused delete from a successful one.
                        view.setRequestDeleteCard(entity);
                    }
                });
    }
}
