/*
 * Sends the card requests with the customer id read from SPTool under "SP_CustomerId", and routes
 * every change through changeCards so that a change is followed by a fresh list. The card list
 * reaches the view only on a "000" head code; removals and new defaults reach it indirectly,
 * through the reloaded list. takeView must come before any request, since each chain reads the
 * view's context.
 */
package app.common.presenter;

import android.content.Context;

import app.common.contract.BankCardListPresenter;
import app.common.contract.BankCardListView;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.main.home.CommonSearchSettleCardBean;

import java.util.HashMap;

/**
 * The stored customer's settlement cards (api_060, card type "1"); removing one (api_061) or
 * making one the default (api_062) asks for the list again. A reply other than "000" shows the
 * server's message.
 */
public class BankCardListPresenterImpl implements BankCardListPresenter {

    public final HttpApi httpApi;
    public final Context context;
    public BankCardListView view;

    /**
     * The factory passes both values on each get(); nothing here replaces them afterwards.
     */
    public BankCardListPresenterImpl(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }

    @Override
    public void takeView(BankCardListView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    @Override
    public void loadCards() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("accountType", 1);
        // Unlike the change requests, the list request also carries accountType and the card type.
        map.put("id", SPTool.getInt(context, "SP_CustomerId"));
        map.put("type", "1");
        httpApi.api_060(ReqMessage.getInstance().message(map, context))
                .compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.handleResult())
                .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<CommonSearchSettleCardBean>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<CommonSearchSettleCardBean> result) {
                        if ("000".equals(result.getHEAD().getCODE())) {
                            if (view != null) {
                                view.setRequestReturn(result.getBODY());
                            }
                        }
                    }
                });
    }

    @Override
    public void deleteCard(int bankCardId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", SPTool.getInt(context, "SP_CustomerId"));
        map.put("bankCardId", bankCardId);
        // Remove and make-default send the same map and differ only in the endpoint, so both hand
        // their request to changeCards.
        changeCards(httpApi.api_061(ReqMessage.getInstance().message(map, context)));
    }

    @Override
    public void setDefaultCard(int bankCardId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", SPTool.getInt(context, "SP_CustomerId"));
        map.put("bankCardId", bankCardId);
        changeCards(httpApi.api_062(ReqMessage.getInstance().message(map, context)));
    }

    /**
     * Runs a change request and, when its reply reaches onNext with a view still attached, calls
     * loadCards. The reply's head code is not read here, and the refreshed list is what the view
     * sees.
     */
    public final void changeCards(io.reactivex.Observable<BaseHttpResultBean<Object>> request) {
        request.compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.handleResult())
                .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<Object>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<Object> result) {
                        if (view != null) {
                            // A single remove or default therefore makes two requests in a row:
                            // the change, then api_060.
                            loadCards();
                        }
                    }
                });
    }
}
