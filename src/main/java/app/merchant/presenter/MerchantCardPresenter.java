/*
 * Each request builds a HashMap from the String varargs by position, usually with the customer id
 * read from SPTool, and sends it to one HttpApi method through the IO transformer,
 * RxResultHelper.handleResult and, in most methods, applyProgress. All requests share the single
 * view field: each chain reads view.getContext() while being built, so takeView must come first,
 * and each onNext checks view again so that a dropView during the request discards the result.
 * Results reach the view through setRequestReturn, setRequestReturnTwo or requestFailBack,
 * depending on the method.
 */
package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.HttpApi2;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.agent.home.MerchantCertificationDataBean;
import com.yf.module_bean.agent.home.MerchantProtocalDataBean;
import com.yf.module_bean.generaluser.home.BindingBankCardBean;
import com.yf.module_bean.generaluser.home.FaceH5Bean;
import com.yf.module_bean.publicbean.AuthUploadIDCardBean;
import com.yf.module_bean.publicbean.ResultActionBean;
import com.yf.module_bean.publicbean.ValidateBankCardBean;
import com.yf.module_bean.publicbean.payCustomerBean;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

import app.contract2.MediaPresenter;
import app.contract2.MediaView;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import util.log.Logger;

/**
 * Presenter for the merchant and bank card screens. Each request method builds a parameter map and
 * turns it into one message string with ReqMessage. The view gets a response only when its HEAD
 * code is "000"; other codes reach the view only where a method below says so.
 */
public class MerchantCardPresenter implements MediaPresenter  {

    /**
     * Every request in this class calls a method on this HttpApi. Being field-injected, it is only
     * set after the no-argument constructor has run.
     */
    @Inject
    public HttpApi httpApi;
    @Inject
    public HttpApi2 httpApi2;
    @Inject
    public Context context;

    @Inject
    public MerchantCardPresenter() {
    }


    /**
     * piece must hold at least 17 values, because positions up to piece[16] are read. A shorter
     * array throws ArrayIndexOutOfBoundsException inside the try, so nothing is subscribed.
     */
    @Override
    public void bindSettlementCard(String... piece) {
        try{
            HashMap<String, Object> map = new HashMap<>();
            // accountType is always the integer 1 here, not read from LOGON_TYPE.
            map.put("accountType", 1);
            map.put("type",piece[1]);
            map.put("accountName", piece[2]);
            map.put("account", piece[3]);
            map.put("bankMobile", piece[4]);
            // The customer id comes from preferences, not from piece, and is sent as a string.
            // With no stored id it is sent as "0".
            map.put("id", SPTool.getInt(AppUtil.getContext(), "SP_CustomerId",0)+"");
            map.put("idCard", piece[6]);
            // codeType is the only value converted to a number: "12" goes out as 12, and "" throws
            // NumberFormatException.
            map.put("codeType",Integer.parseInt(piece[7]));
            // isPublicAcc and the two path values are passed through exactly as the caller gave
            // them, as text.
            map.put("isPublicAcc",piece[8]);
            map.put("kposBankFrontPath",piece[9]);
            map.put("kposBankOpenPermitPath",piece[10]);
            map.put("bankbranchName",piece[11]);
            map.put("provinceName",piece[12]);
            map.put("cityName",piece[13]);
            map.put("paybankNo",piece[14]);
            map.put("cityCode",piece[15]);
            map.put("bankName",piece[16]);
            // The message is built only after every position has been read, so a short array or a
            // bad codeType fails before anything is logged or sent.
            String message = ReqMessage.getInstance().message(map, context);
            Logger.log("---message = " + message);

            Observable<BaseHttpResultBean<BindingBankCardBean>> observable = httpApi.api_016(message);
            // The view field is read again when the response arrives; it is not captured here.
            // takeView must have run before this line.
            BaseObserver observer = new BaseObserver<BaseHttpResultBean<BindingBankCardBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<BindingBankCardBean> t) {
                    // A code other than "000" gives no view callback, and a view dropped before
                    // the reply arrives also receives nothing.
                    if (t.getHEAD().getCODE().equals("000")) {
                        if (view != null) view.setRequestReturn(t.getBODY());
                    }
                }
            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);
        }catch (Exception e)
        {
            // This handles a short piece array, a non-numeric piece[7] or a missing view. The
            // trace is printed and the view is not told, so the screen gets no failure signal.
            e.printStackTrace();
        }
    }

    /**
     * This method reads the same 17 positions into the same keys as bindSettlementCard, with the
     * same customer id and codeType conversion. Only the endpoint, api_407, differs, so a change
     * to one map needs the same change in the other.
     */
    @Override
    public void changeSettlementCard(String... piece) {
        try{
            HashMap<String, Object> map = new HashMap<>();
            map.put("accountType", 1);
            map.put("type",piece[1]);
            map.put("accountName", piece[2]);
            map.put("account", piece[3]);
            map.put("bankMobile", piece[4]);
            map.put("id", SPTool.getInt(AppUtil.getContext(), "SP_CustomerId",0)+"");
            map.put("idCard", piece[6]);
            map.put("codeType",Integer.parseInt(piece[7]));
            map.put("isPublicAcc",piece[8]);
            map.put("kposBankFrontPath",piece[9]);
            map.put("kposBankOpenPermitPath",piece[10]);
            map.put("bankbranchName",piece[11]);
            map.put("provinceName",piece[12]);
            map.put("cityName",piece[13]);
            map.put("paybankNo",piece[14]);
            map.put("cityCode",piece[15]);
            map.put("bankName",piece[16]);
            String message = ReqMessage.getInstance().message(map, context);
            Logger.log("---message = " + message);

            Observable<BaseHttpResultBean<ResultActionBean>> observable = httpApi.api_407(message);
            BaseObserver observer = new BaseObserver<BaseHttpResultBean<BindingBankCardBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<BindingBankCardBean> t) {
                    if (t.getHEAD().getCODE().equals("000")) {
                        if (view != null) view.setRequestReturn(t.getBODY());
                    }
                }
            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);
        }catch (Exception e)
        {
            // Failures follow the same path as in bindSettlementCard: the trace is printed and the
            // view is not told.
            e.printStackTrace();
        }
    }

    @Override
    public void uploadPhoto(File file, String label, String bizType, String imageType) {
        try{
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The file goes out as the "idPicture" part under its own file name. The request map
        // travels as a separate "REQ_MESSAGE" form part, not as the whole body.
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("idPicture", file.getName(), requestFile);

        HashMap<String, Object> map = new HashMap<>();
        map.put("accountType", 1);
        // Here id is sent as an int, while bindSettlementCard and changeSettlementCard send a string.
        map.put("id", SPTool.getInt(context,"SP_CustomerId"));
        map.put("imageType", imageType);
        map.put("bizType", bizType);

        String message = ReqMessage.getInstance().message(map,context);
        MultipartBody.Part messagePart = MultipartBody.Part.createFormData("REQ_MESSAGE", message);
        // api_007 takes the file part first and the REQ_MESSAGE part second.
        Observable<BaseHttpResultBean<AuthUploadIDCardBean>> observable = httpApi.api_007(fileBody,messagePart);
        BaseObserver observer = new BaseObserver<BaseHttpResultBean<AuthUploadIDCardBean>>(view.getContext()) {
            @Override
            public void onNext(BaseHttpResultBean<AuthUploadIDCardBean> t) {
                // Only a "000" code delivers the AuthUploadIDCardBean body; any other code passes
                // without a callback.
                if (t.getHEAD().getCODE().equals("000")) {
                    if (view != null) view.setRequestReturn(t.getBODY());
                }
            }
        };
        observable.compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.handleResult())
                .compose(SchedulersCompat.applyProgress(view.getContext(),"正在请求，请稍等..."))
                .subscribe(observer);
        }catch (Exception e)
        {
            // Failures while building the parts or the chain end here. The trace is printed and
            // the view is not told.
            e.printStackTrace();
        }
    }

    /**
     * Every request shares this field. It is read through getContext while each chain is built and
     * checked for null again in each callback, so after dropView those callbacks skip the view.
     */
    public MediaView view;

    @Override
    public void takeView(MediaView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }

    /**
     * params[0] is sent as realName and params[1] as idCard. There is no try here, so a short
     * params array or a missing view throws straight to the caller.
     */
    @Override
    public void changeIdCardInfo(String... params) {
        HashMap<String, Object> map = new HashMap<>();
        // id is sent as the stored int, not as text, and is read with no explicit default.
        map.put("id",SPTool.getInt(AppUtil.getContext(), "SP_CustomerId"));
        map.put("realName",params[0]);
        map.put("idCard",params[1]);
        map.put("accountType",1);
        String message = ReqMessage.getInstance().message(map, context);
        // This logs the Observable's string form, not the message. Only the Observable created on
        // the next line is subscribed.
        Logger.log("message = " + httpApi.api_509(message));
        Observable<BaseHttpResultBean<MerchantCertificationDataBean>> observable = httpApi.api_509(message);
        BaseObserver<BaseHttpResultBean<MerchantCertificationDataBean>> callback = new BaseObserver<BaseHttpResultBean<MerchantCertificationDataBean>>(view.getContext()) {
            @Override
            public void onNext(BaseHttpResultBean<MerchantCertificationDataBean> response) {
                if (response.getHEAD().getCODE().equals("000")) {
                    // The result goes to setRequestReturnTwo, so the view can tell it apart from
                    // setRequestReturn results.
                    if (view != null) view.setRequestReturnTwo(response.getBODY());
                }

            }
        };
        // This chain shows the progress dialog, like most requests in the class.
        observable.compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.handleResult())
                .compose(SchedulersCompat.applyProgress(view.getContext(),"正在请求，请稍等..."))
                .subscribe(callback);
    }

    @Override
    public void queryCertification(String... piece) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            // This call keys the customer id as customerId, not id.
            params.put("customerId", SPTool.getInt(AppUtil.getContext(), "SP_CustomerId"));
            String message = ReqMessage.getInstance().message(params, context);
            Logger.log("message = " + message);
            // A "000" result from api_402 goes to setRequestReturn, while changeIdCardInfo
            // delivers the same MerchantCertificationDataBean type to setRequestReturnTwo; the
            // channel is what tells the two apart.
            Observable<BaseHttpResultBean<MerchantCertificationDataBean>> observable = httpApi.api_402(message);
            BaseObserver<BaseHttpResultBean<MerchantCertificationDataBean>> callback = new BaseObserver<BaseHttpResultBean<MerchantCertificationDataBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<MerchantCertificationDataBean> response) {
                    if (response.getHEAD().getCODE().equals("000")) {
                        // The state is stored before the view is notified. Code the view runs on
                        // this result therefore already reads the new SP_EXAMINE_STATE.
                        SPTool.put(context, "SP_EXAMINE_STATE", response.getBODY().getExamineState());
                        if (view != null) view.setRequestReturn(response.getBODY());
                    }
                }
            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void queryPayMerchant(String... params) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            // Here the key is id, holding an int, while submitPayMerchant keys the same stored
            // value as customerId.
            map.put("id", SPTool.getInt(context, "SP_CustomerId"));
            String message = ReqMessage.getInstance().message(map, context);
            Logger.log("message = " + message);
            Observable<BaseHttpResultBean<payCustomerBean>> observable = httpApi.api_p_006(message);
            BaseObserver<BaseHttpResultBean<payCustomerBean>> callback = new BaseObserver<BaseHttpResultBean<payCustomerBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<payCustomerBean> response) {
                    if ("000".equals(response.getHEAD().getCODE())) {
                        if (view != null) view.setRequestReturn(response.getBODY());
                    }
                }

                // This override only forwards to BaseObserver, so errors behave as if there were
                // no override, and the view gets no callback.
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            };
            // There is no applyProgress step here, unlike most requests in this class, so this
            // call runs without the progress message.
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .subscribe(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void queryProtocolState(String... params) {
        // There is no try here either: a missing params[0] or a missing view throws to the caller.
        // appFlag is sent as the string "1" and accountType as the integer 1.
        HashMap<String, Object> map = new HashMap<>();
        map.put("customerId", SPTool.getInt(AppUtil.getContext(), "SP_CustomerId"));
        map.put("reqNo", params[0]);
        map.put("appFlag", "1");
        map.put("accountType",1);
        String message = ReqMessage.getInstance().message(map, context);
        // Logs the Observable's string form. Only the Observable from the next line is subscribed.
        Logger.log("message = " + httpApi.api_192(message));
        Observable<BaseHttpResultBean<MerchantProtocalDataBean>> observable = httpApi.api_192(message);
        BaseObserver<BaseHttpResultBean<MerchantProtocalDataBean>> callback = new BaseObserver<BaseHttpResultBean<MerchantProtocalDataBean>>(view.getContext()) {
            @Override
            public void onNext(BaseHttpResultBean<MerchantProtocalDataBean> response) {
                if (response.getHEAD().getCODE().equals("000")) {
                    // The protocol state arrives on setRequestReturn, while signProtocol sends the
                    // same bean type to setRequestReturnTwo, so the view can tell a query from a
                    // signing by which callback fires.
                    if (view != null) view.setRequestReturn(response.getBODY());
                }
            }
        };
        observable.compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.handleResult())
                .compose(SchedulersCompat.applyProgress(view.getContext(),"正在请求，请稍等..."))
                .subscribe(callback);

    }


    /**
     * This reads params[1] through params[8], so params needs at least 9 values. With no try, a
     * short array or a missing view throws to the caller.
     */
    @Override
    public void submitPayMerchant(String... params) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("customerId", SPTool.getInt(AppUtil.getContext(), "SP_CustomerId"));
        map.put("name",params[1]);
        map.put("idCard",params[2]);
        map.put("mobile",params[3]);
        map.put("businessAddress",params[4]);
        map.put("bankNo",params[5]);
        map.put("linkCityCode",params[6]);
        map.put("linkBankBranchName",params[7]);
        map.put("bankCard",params[8]);
        String mes = ReqMessage.getInstance().message(map, context);
        Logger.log("message = " + mes);

        // api_p_007 answers with the same payCustomerBean as queryPayMerchant, and both deliver it
        // to setRequestReturn.
        Observable<BaseHttpResultBean<payCustomerBean>> observable= httpApi.api_p_007(mes);
        BaseObserver<BaseHttpResultBean<payCustomerBean>> callback = new BaseObserver<BaseHttpResultBean<payCustomerBean>>(view.getContext()) {
            @Override
            public void onNext(BaseHttpResultBean<payCustomerBean> response) {
                if(response.getHEAD().getCODE().equals("000")){

                    if (view != null) view.setRequestReturn(response.getBODY());

                }

            }
        };
        observable.compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.handleResult())
                .compose(SchedulersCompat.applyProgress(view.getContext(),"正在请求，请稍等..."))
                .subscribe(callback);
    }

    /**
     * params[0] is sent as bankNo and params[1] as bankName, and appFlag and accountType match
     * queryProtocolState. There is no try, so a short array or a missing view throws to the
     * caller.
     */
    @Override
    public void signProtocol(String... params) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("customerId", SPTool.getInt(AppUtil.getContext(), "SP_CustomerId"));
        map.put("bankNo",params[0]);
        map.put("bankName",params[1]);
        map.put("appFlag","1");
        map.put("accountType",1);
        String mes = ReqMessage.getInstance().message(map, context);
        // Logs the Observable's string form. Only the Observable from the next line is subscribed.
        Logger.log("message = " + httpApi.api_191(mes));

        Observable<BaseHttpResultBean<MerchantProtocalDataBean>> observable= httpApi.api_191(mes);
        BaseObserver<BaseHttpResultBean<MerchantProtocalDataBean>> callback = new BaseObserver<BaseHttpResultBean<MerchantProtocalDataBean>>(view.getContext()) {
            @Override
            public void onNext(BaseHttpResultBean<MerchantProtocalDataBean> response) {
                if(response.getHEAD().getCODE().equals("000")){

                    // Uses setRequestReturnTwo, the same channel as changeIdCardInfo.
                    if (view != null) view.setRequestReturnTwo(response.getBODY());

                }

            }
        };
        observable.compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.handleResult())
                .compose(SchedulersCompat.applyProgress(view.getContext(),"正在请求，请稍等..."))
                .subscribe(callback);
    }

    /**
     * Only params[0] as account and params[1] as type are sent, with no customer id and no
     * accountType.
     */
    @Override
    public void validateBankCard(String... params) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("account", params[0]);
            map.put("type",params[1]);
            String message = ReqMessage.getInstance().message(map, context);
            Logger.log("message = " + message);
            Observable<BaseHttpResultBean<ValidateBankCardBean>> observable = httpApi.api_067(message);
            BaseObserver<BaseHttpResultBean<ValidateBankCardBean>> callback = new BaseObserver<BaseHttpResultBean<ValidateBankCardBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<ValidateBankCardBean> response) {
                    // A non-"000" code, like a stream error, leaves the view without any callback,
                    // so the view learns nothing when validation does not succeed.
                    if (response.getHEAD().getCODE().equals("000")) {
                        if (view != null) view.setRequestReturn(response.getBODY());
                    }
                }

                // The empty override means errors skip BaseObserver's own handling and never reach
                // the view.
                @Override
                public void onError(Throwable e) {
                }
            };
            // There is no applyProgress step, so this call runs without the progress message.
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .subscribe(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * params[0] is sent as code and params[1] as orderNo. The customer id goes out as text, "0"
     * when none is stored.
     */
    @Override
    public void submitMerchantReview(String... params) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("code",params[0]);
            map.put("orderNo",params[1]);
            map.put("customerId",""+ SPTool.getInt(AppUtil.getContext(), "SP_CustomerId",0));
            String message = ReqMessage.getInstance().message(map, context);
            Logger.log("---message = " + message);
            // Logs the Observable's string form. Only the one built on the next line is
            // subscribed.
            Logger.log("---message = " + httpApi.api_403(message));

            // The response is raw BaseHttpResultBean with no body type, matching the
            // whole-response handoff in onNext.
            Observable<BaseHttpResultBean> observable = httpApi.api_403(message);
            BaseObserver callback = new BaseObserver<BaseHttpResultBean>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean response) {
                    if (response.getHEAD().getCODE().equals("000")) {
                        // The whole response goes to the view here, not getBODY().
                        if (view != null) view.setRequestReturn(response);
                    } else {
                        // A refused code also calls requestFailBack, so the view receives the same
                        // failure signal for a refused code, a stream error or a build failure.
                        if (view != null) view.requestFailBack();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The view is told before super.onError runs BaseObserver's own handling.
                    if (view != null) view.requestFailBack();
                    Logger.log("onErroronErroronError:" + e.toString());
                    super.onError(e);
                }
            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(callback);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while building the request is reported through the same requestFailBack
            // that refused codes and stream errors use.
            view.requestFailBack();
        }
    }

    /**
     * Only the stored customer id is sent, as text ("0" when none is stored). A "000" reply
     * delivers a FaceH5Bean to setRequestReturn.
     */
    @Override
    public void requestFaceUrl(String... params) {
        try {
            HashMap<String,Object> map = new HashMap<>();
            map.put("customerId",""+SPTool.getInt(AppUtil.getContext(), "SP_CustomerId",0));

            String message = ReqMessage.getInstance().message(map, context);
            Logger.log("---message = "+message);

            Observable<BaseHttpResultBean<FaceH5Bean>> observable = httpApi.api_184(message);
            BaseObserver callback = new BaseObserver<BaseHttpResultBean<FaceH5Bean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<FaceH5Bean> response) {
                    if (response.getHEAD().getCODE().equals("000")) {
                        if (view != null) view.setRequestReturn(response.getBODY());
                    } else {
                        // Non-"000" codes call requestFailBack. Stream errors have no override
                        // here and go only to BaseObserver.
                        if (view != null) view.requestFailBack();
                    }
                }
            };

            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(),"正在请求，请稍等..."))
                    .subscribe(callback);
        }catch (Exception e)
        {
            e.printStackTrace();
            // As in submitMerchantReview, a failure while building the chain reaches the view
            // through requestFailBack, the same callback as a refused code.
            view.requestFailBack();
        }

    }

}
