package app.generaluser.presenter.home;

import android.content.Context;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;

import app.contract2.RegisterView;
import app.generaluser.contract.home.CreditCardValidatePresenter;

import io.reactivex.Observable;

import util.log.Logger;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Adds a credit card for the signed-in customer: checkCode(logon type) loads the cards already
 * added (api_140), register(phone, idCard, name, card no) sends the SMS code to the card's phone
 * (api_142), sendCode(name, card no, phone, idCard) adds the card once name, ID card and phone
 * match the card (api_143). A business error is shown to the person.
 */
public class CreditCardValidatePresenterImpl implements CreditCardValidatePresenter {
    @Inject
    public HttpApi httpApi;
    @Inject
    public Context context;
    public RegisterView view;

    @Inject
    public CreditCardValidatePresenterImpl() {
    }

    @Override
    public void takeView(RegisterView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    public final String message(Map<String, Object> maps) {
        maps.put("id", String.valueOf(SPTool.getInt(context, "SP_CustomerId")));
        String message = ReqMessage.getInstance().message(maps, context);
        Logger.log("message = " + message);
        return message;
    }

    @Override
    public void checkCode(String... token) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("accountType", token[0]);
        request(httpApi.api_140(message(maps)));
    }

    @Override
    public void register(String phone, String idCard, String realName, String account) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("mobile", phone);
        maps.put("idCard", idCard);
        maps.put("realName", realName);
        maps.put("account", account);
        request(httpApi.api_142(message(maps)));
    }

    @Override
    public void sendCode(String... token) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("realName", token[0]);
        maps.put("account", token[1]);
        maps.put("mobile", token[2]);
        maps.put("idCard", token[3]);
        request(httpApi.api_143(message(maps)));
    }

    /**
     * The code sent goes to setCodeReturn; the card list and the added card to setRequestReturn.
     */
    public final <T> void request(Observable<BaseHttpResultBean<T>> observable) {
        observable.compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.<BaseHttpResultBean<T>>handleResult())
                .compose(SchedulersCompat.<BaseHttpResultBean<T>>applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(new BaseObserver<BaseHttpResultBean<T>>(view.getContext()) {
                    @Override
                    public void onNext(BaseHttpResultBean<T> entity) {
                        if (!"000".equals(entity.getHEAD().getCODE())) {
                            // refused: RxResultHelper has shown the server's message
                        } else if (entity.getBODY() instanceof CommonPhoneCodeBean) {
                            view.setCodeReturn((CommonPhoneCodeBean) entity.getBODY());
                        } else {
                            view.setRequestReturn(entity.getBODY());
                        }
                    }
                });
    }
}
