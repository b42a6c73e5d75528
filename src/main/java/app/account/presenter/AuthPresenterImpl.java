/*
 * Drives identity and merchant authentication for a bound AuthView. Each request method packs
 * fields into a map, turns the map into one request message with ReqMessage, and calls one HttpApi
 * endpoint. A BaseObserver then passes the response body to the view when the HEAD code is "000".
 * takeView must run before any request, because every request reads view.getContext() to build its
 * observer and progress dialog. With no view, that call throws inside the try, the stack trace is
 * printed and nothing is sent. The customer id comes from the "SP_CustomerId" preference, and a
 * successful authentication writes identity, auth state and agreement state back to preferences.
 */
package app.account.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.common.contract.AuthPresenter;
import app.account.contract.AuthView;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.BaseObserver;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.RxResultHelper;
import com.yf.module_basetool.http.request.SchedulersCompat;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.agent.home.MerchantCertificationDataBean;
import com.yf.module_bean.generaluser.home.ProvinceCityArea;
import com.yf.module_bean.generaluser.home.ProvinceCityAreaBean;
import com.yf.module_bean.publicbean.AuthBean;
import com.yf.module_bean.publicbean.AuthUploadIDCardBean;

import timber.log.Timber;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * The shared state is the injected HttpApi and Context plus the view set by takeView. The
 * observers read the view field when a response arrives, not the view that was current when the
 * request was made.
 */
public class AuthPresenterImpl implements AuthPresenter {

    @Inject
    public HttpApi httpApi;

    @Inject
    public Context context;

    /**
     * Set by takeView and cleared to null by dropView; every request method and every response
     * callback here calls into it.
     */
    public AuthView view;

    /**
     * httpApi and context are filled in only after construction, by the factory or the members
     * injector, so both are still null inside this constructor.
     */
    @Inject
    public AuthPresenterImpl() {

    }

    @Override
    public void submitPersonalAuth(String... data) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            // accountType is the number 1 in every request of this class that sends it.
            map.put("accountType", 1);
            map.put("realName",data[1]);
            map.put("idCard",data[2]);
            map.put("frontPath",data[3]);
            map.put("backPath",data[4]);
            map.put("address",data[5]);
            // The id comes from the stored customer id in preferences, not from data.
            map.put("id",SPTool.getInt(context, "SP_CustomerId"));
            map.put("facePath", data[7]);
            map.put("holdPath", data[8]);
            map.put("expiryDateBegin",data[9]);
            map.put("expiryDateEnd",data[10]);

            // ReqMessage turns the whole map into the single string the endpoint takes, and that
            // string is logged at debug level.
            String message = ReqMessage.getInstance().message(map, context);
            Timber.d("message = " + message);
            Observable<BaseHttpResultBean<AuthBean>> observable = httpApi.api_008(message);

            // On a "000" code the body is cached and handed to the view. Any other code sends the
            // server's MSG text to the same setRequestReturn, so the view receives either the
            // AuthBean or a String.
            BaseObserver<BaseHttpResultBean<AuthBean>> observer = new BaseObserver<BaseHttpResultBean<AuthBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<AuthBean> dataBeanBaseHttpResultBean) {
                    if (dataBeanBaseHttpResultBean.getHEAD().getCODE().equals("000")) {
                        SPTool.put(view.getContext(), "SP_USER_IdCard", dataBeanBaseHttpResultBean.getBODY().getIdCard());
                        SPTool.put(view.getContext(), "SP_USERNAME", dataBeanBaseHttpResultBean.getBODY().getRealName());
                        SPTool.put(view.getContext(), "SP_authState", dataBeanBaseHttpResultBean.getBODY().getAuthState());
                        //保存是否签署协议的状态
                        int userId = SPTool.getInt(context, "SP_CustomerId");
                        // The key is per customer, so customer 42 gives "personal_author_42". The
                        // stored value is true only when agreementState is exactly 1; 0 or any
                        // other value stores false.
                        SPTool.put(context, "personal_author_" + userId, (dataBeanBaseHttpResultBean.getBODY().getAgreementState() == 1));
                        //保存签署电子协议的时间
                        SPTool.put(context, "personal_author_time_" + userId, dataBeanBaseHttpResultBean.getBODY().getSignTime());
                        view.setRequestReturn(dataBeanBaseHttpResultBean.getBODY());
                    } else {
                        view.setRequestReturn(dataBeanBaseHttpResultBean.getHEAD().getMSG());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // This is the only request in the class that replaces BaseObserver's onError;
                    // it passes the error text to view.setError.
                    view.setError(e.getMessage());
                }
            };
            // The chain applies the IO transformer, then RxResultHelper.handleResult, then a
            // progress transformer that shows the waiting message on the view's context.
            // Subscribing starts the request, and every request in this class uses this same
            // chain.
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);
        } catch (Exception e) {
            // Only failures while the request is being built land here; the observer callbacks run
            // later and are outside this try.
            e.printStackTrace();
        }
    }

    //上传身份证照片接口
    @Override
    public void uploadImage(File file, String type, int imageType) {
        // Sends the image as multipart: the file goes under form field "idPicture" with its own
        // file name and type image/jpg, and the encoded map goes in a second part named
        // "REQ_MESSAGE".
        try {
            // An OkHttp body built from a File reads the file only when the body is written, so a
            // file that is gone by then fails during the request, not here.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("idPicture", file.getName(), requestFile);
            HashMap<String, Object> map = new HashMap<>();
            map.put("accountType", 1);
            map.put("id", SPTool.getInt(context, "SP_CustomerId"));
            map.put("imageType", imageType);
            // bizType is fixed to "idImg", and imageType from the caller tells the server which
            // picture this is.
            map.put("bizType", "idImg");
            String message = ReqMessage.getInstance().message(map, context);
            MultipartBody.Part messagePart = MultipartBody.Part.createFormData("REQ_MESSAGE", message);

            Observable<BaseHttpResultBean<AuthUploadIDCardBean>> observable = httpApi.api_007(body, messagePart);

            // Only a "000" response reaches the view; for any other code, onNext makes no view
            // call.
            BaseObserver<BaseHttpResultBean<AuthUploadIDCardBean>> observer = new BaseObserver<BaseHttpResultBean<AuthUploadIDCardBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<AuthUploadIDCardBean> dataBeanBaseHttpResultBean) {
                    if (dataBeanBaseHttpResultBean.getHEAD().getCODE().equals("000")) {
                        view.setRequestReturn(dataBeanBaseHttpResultBean.getBODY());
                    }

                }
            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);

        } catch (Exception e) {
            e.printStackTrace();
            // A failure while building the upload, such as a null file, ends up only in this
            // verbose log under the "--007exception" tag.
            Log.v("--007exception", e.toString());
        }


    }


    @Override
    public void requestMerchantInfo(String... data) {
        // data is not read; the only field sent is customerId from preferences, under the key
        // customerId rather than id.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("customerId", SPTool.getInt(context, "SP_CustomerId"));
            String message = ReqMessage.getInstance().message(map, context);
            Timber.d("message = " + message);
            Observable<BaseHttpResultBean<MerchantCertificationDataBean>> observable = httpApi.api_402(message);

            BaseObserver<BaseHttpResultBean<MerchantCertificationDataBean>> observer = new BaseObserver<BaseHttpResultBean<MerchantCertificationDataBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<MerchantCertificationDataBean> dataBeanBaseHttpResultBean) {
                    if (dataBeanBaseHttpResultBean.getHEAD().getCODE().equals("000")) {
                        // The merchant examine state is cached under "SP_EXAMINE_STATE" before the
                        // view receives the body.
                        SPTool.put(context,"SP_EXAMINE_STATE",dataBeanBaseHttpResultBean.getBODY().getExamineState());
                        view.setRequestReturn(dataBeanBaseHttpResultBean.getBODY());
                    }

                }
            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void takeView(AuthView authView) {
        this.view = authView;
    }

    @Override
    public void dropView() {
        // After this, new requests throw at view.getContext() inside their try and are not sent.
        this.view = null;
    }

    //查询省市区信息
    @Override
    public void requestAreaList(String... data) {
        // Sends the same customerId-only map as requestMerchantInfo, to api_409, and passes a
        // "000" body to the view unchanged.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("customerId", SPTool.getInt(context, "SP_CustomerId"));
            String message = ReqMessage.getInstance().message(map, context);
            Timber.d("message = " + message);
            Observable<BaseHttpResultBean<ProvinceCityAreaBean>> observable = httpApi.api_409(message);

            BaseObserver<BaseHttpResultBean<ProvinceCityArea>> observer = new BaseObserver<BaseHttpResultBean<ProvinceCityArea>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<ProvinceCityArea> dataBeanBaseHttpResultBean) {
                    if (dataBeanBaseHttpResultBean.getHEAD().getCODE().equals("000")) {
                        view.setRequestReturn(dataBeanBaseHttpResultBean.getBODY());
                    }

                }
            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //商户认证
    @Override
    public void submitAuthInfo(String... data) {
        // Reads indexes 1 to 10 the same way submitPersonalAuth does, then the merchant fields: 11
        // mercProv, 12 mercCity, 13 mercAreaId, 14 mercAreaName, 15 mercAddress, 16 businessNo, 17
        // and 18 the business start and end dates, and 19 the long-term flag. With fewer than 20
        // entries the request is dropped in the catch.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("accountType", 1);
            map.put("realName",data[1]);
            map.put("idCard",data[2]);
            map.put("frontPath",data[3]);
            map.put("backPath",data[4]);
            map.put("address",data[5]);
            map.put("id",SPTool.getInt(context, "SP_CustomerId"));
            map.put("facePath", data[7]);
            map.put("holdPath", data[8]);
            map.put("expiryDateBegin",data[9]);
            map.put("expiryDateEnd",data[10]);
            map.put("mercProv",data[11]);
            map.put("mercCity",data[12]);
            map.put("mercAreaId",data[13]);
            map.put("mercAreaName",data[14]);
            map.put("mercAddress",data[15]);
            map.put("businessNo",data[16]);
            map.put("businessBeginDate",data[17]);
            map.put("businessEndDate",data[18]);
            // TextUtils.equals accepts null, so only the exact string "1" gives true; null, "0" or
            // "true" all give false.
            if(TextUtils.equals(data[19],"1")){
                map.put("longTimeFlag",true);
            }else{
                map.put("longTimeFlag",false);
            }
            // abCustomerFlag is false on every call.
            map.put("abCustomerFlag", false);

            String message = ReqMessage.getInstance().message(map, context);
            Timber.d("message = " + message);
            Observable<BaseHttpResultBean<AuthBean>> observable = httpApi.api_180(message);

            // Success handling matches submitPersonalAuth, but there is no onError override, so
            // failures go to BaseObserver's default handling.
            BaseObserver<BaseHttpResultBean<AuthBean>> observer = new BaseObserver<BaseHttpResultBean<AuthBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<AuthBean> dataBeanBaseHttpResultBean) {
                    if (dataBeanBaseHttpResultBean.getHEAD().getCODE().equals("000")) {
                        SPTool.put(view.getContext(), "SP_USER_IdCard", dataBeanBaseHttpResultBean.getBODY().getIdCard());
                        SPTool.put(view.getContext(), "SP_USERNAME", dataBeanBaseHttpResultBean.getBODY().getRealName());
                        SPTool.put(view.getContext(), "SP_authState", dataBeanBaseHttpResultBean.getBODY().getAuthState());
                        //保存是否签署协议的状态
                        int userId = SPTool.getInt(context, "SP_CustomerId");
                        SPTool.put(context, "personal_author_" + userId, (dataBeanBaseHttpResultBean.getBODY().getAgreementState() == 1));
                        //保存签署电子协议的时间
                        SPTool.put(context, "personal_author_time_" + userId, dataBeanBaseHttpResultBean.getBODY().getSignTime());
                        view.setRequestReturn(dataBeanBaseHttpResultBean.getBODY());
                    } else {
                        view.setRequestReturn(dataBeanBaseHttpResultBean.getHEAD().getMSG());
                    }
                }

            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //上传身份证照片接口
    @Override
    public void uploadIdCard(File file, String type, int imageType) {
        // Builds the same multipart body as uploadImage but posts it through api_182, and
        // logs failures under its own tag.
        try {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("idPicture", file.getName(), requestFile);
            HashMap<String, Object> map = new HashMap<>();
            map.put("accountType", 1);
            map.put("id", SPTool.getInt(context, "SP_CustomerId"));
            map.put("imageType", imageType);
            map.put("bizType", "idImg");
            String message = ReqMessage.getInstance().message(map, context);
            MultipartBody.Part messagePart = MultipartBody.Part.createFormData("REQ_MESSAGE", message);

            Observable<BaseHttpResultBean<AuthUploadIDCardBean>> observable = httpApi.api_182(body, messagePart);

            BaseObserver<BaseHttpResultBean<AuthUploadIDCardBean>> observer = new BaseObserver<BaseHttpResultBean<AuthUploadIDCardBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<AuthUploadIDCardBean> dataBeanBaseHttpResultBean) {
                    if (dataBeanBaseHttpResultBean.getHEAD().getCODE().equals("000")) {
                        view.setRequestReturn(dataBeanBaseHttpResultBean.getBODY());
                    }

                }
            };
            observable.compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);

        } catch (Exception e) {
            e.printStackTrace();
            Log.v("--182exception", e.toString());
        }
    }

}
