/*
 * Drives the merchant certification screen: each request method fills a HashMap, serializes it
 * with ReqMessage and the injected context, calls an HttpApi or HttpApi2 endpoint, and subscribes
 * a BaseObserver after passing the Observable through IO_TRANSFORMER, RxResultHelper.handleResult
 * and applyProgress. A reply whose head code is "000" is forwarded to the attached FileView
 * through setRequestReturn, and other replies reach no view method here. The view field is the
 * shared state linking takeView, dropView and every callback, and every request method
 * dereferences it while building its observer.
 */
package app.merchant.presenter;

import android.content.Context;
import android.text.TextUtils;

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
import com.yf.module_bean.generaluser.home.BindingBankCardBean;
import com.yf.module_bean.generaluser.home.ProvinceCityArea;
import com.yf.module_bean.generaluser.home.ProvinceCityAreaBean;
import com.yf.module_bean.publicbean.AuthUploadIDCardBean;
import com.yf.module_bean.publicbean.MCCCods;
import com.yf.module_bean.publicbean.ResultActionBean;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

import app.contract2.FilePresenter;
import app.contract2.FileView;
import timber.log.Timber;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/*
* 商户认证界面逻辑处理层
*/
public class MerchantPresenter implements FilePresenter {
    /**
     * Carries every endpoint used in this presenter except cst_014.
     */
    @Inject
    public HttpApi httpApi;

    /**
     * Used only by uploadFile, whose cst_014 takes the customer id and type as separate arguments
     * instead of a ReqMessage string.
     */
    @Inject
    public HttpApi2 httpApi2;
    /**
     * Set by takeView and cleared by dropView; callbacks check it for null because they run when a
     * reply arrives, not when the request starts.
     */
    public FileView view;
    /**
     * Passed to ReqMessage in every method except uploadFile, and used for some preference reads;
     * submitMerchantInfo, submitMerchantReview and both settlement-card methods read the customer
     * id through AppUtil.getContext() instead.
     */
    @Inject
    public Context context;

    /**
     * Injected fields are set only after this constructor returns, so the presenter is usable once
     * injection has finished and takeView has been called.
     */
    @Inject
    public MerchantPresenter() {
    }

    /**
     * Reads params by fixed index 0 to 12, in the order of the keys below, so fewer than 13 values
     * throw ArrayIndexOutOfBoundsException. Unlike the other request methods it has no try/catch,
     * so that exception, a non-numeric area id or a null view propagates to the caller.
     */
    @Override
    public void submitMerchantInfo(String... params) {
        HashMap<String, Object> map = new HashMap<>();
        // customerId goes in as an int from preferences, whereas submitMerchantReview sends it as
        // a String.
        map.put("customerId", SPTool.getInt(AppUtil.getContext(), "SP_CustomerId"));//客户号Id
        map.put("mercProv", params[0]);//商户所在地-省
        map.put("mercCity", params[1]);//商户所在地-城市
        map.put("mercAddress", params[2]);//商户地址
        map.put("mccCode", params[3]);//经营范围(行业)
        map.put("businessNo", params[4]);//营业执照编号
        map.put("mercFullName", params[5]);//商户全称
        map.put("merShortName", params[6]);//商户简称
        // Only the exact string "1" gives true; "0", "true", an empty string or null all give
        // false, because TextUtils.equals compares exactly and accepts null.
        if (TextUtils.equals(params[7], "1"))
            map.put("abCustomerFlag", true);//是否法人一致(1=是;0=否)
        else map.put("abCustomerFlag", false);

        map.put("businessBeginDate", params[8]);//营业执照有效期-开始日期
        // Same rule as abCustomerFlag, and businessEndDate is still sent whichever value this
        // gets.
        if (TextUtils.equals(params[9], "1"))
            map.put("longTimeFlag", true);//是否长期有效(1=是;0=否)
        else map.put("longTimeFlag", false);

        map.put("businessEndDate", params[10]);//营业执照有效期-结束日期
        // params[11] must parse as a decimal int, e.g. "42" is sent as the Integer 42; a null,
        // blank or non-numeric value throws NumberFormatException before any request is built.
        map.put("mercAreaId", Integer.parseInt(params[11]));//商户所在地级
        map.put("mercAreaName", params[12]);//商户所在地名字

        String message = ReqMessage.getInstance().message(map, context);
        Timber.d("message = " + message);
        Observable<BaseHttpResultBean<ResultActionBean>> observable = httpApi.api_401(message);

        // view.getContext() is evaluated here, when the request is built, so a null view fails
        // now; the callback's own null check only covers a view dropped while the request is in
        // flight.
        BaseObserver<BaseHttpResultBean<ResultActionBean>> observer = new BaseObserver<BaseHttpResultBean<ResultActionBean>>(view.getContext()) {
            @Override
            public void onNext(BaseHttpResultBean<ResultActionBean> bean) {
                // Only a head code of "000" reaches the view; for any other code this onNext does
                // nothing.
                if (bean.getHEAD().getCODE().equals("000")) {
                    if (view != null) view.setRequestReturn(bean.getBODY());
                }
            }
        };
        // Each request method uses this same chain: IO_TRANSFORMER, then handleResult typed to the
        // expected body, then applyProgress bound to the view's context, before subscribing the
        // observer.
        observable
                .compose(SchedulersCompat.IO_TRANSFORMER)
                .compose(RxResultHelper.<ResultActionBean>handleResult())
                .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                .subscribe(observer);
    }

    /**
     * Ignores params and always sends type "1"; the list arrives as an MCCCods body.
     */
    @Override
    public void loadMccList(String... params) {
        // The catch covers only building and subscribing, e.g. a null view; errors the Observable
        // delivers later go to the observer, not here, and a caught exception is only printed.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", "1");

            String message = ReqMessage.getInstance().message(map, context);
            Timber.d("---message = " + message);

            Observable<BaseHttpResultBean<MCCCods>> observable = httpApi.api_405(message);
            BaseObserver<BaseHttpResultBean<MCCCods>> observer = new BaseObserver<BaseHttpResultBean<MCCCods>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<MCCCods> bean) {
                    if (bean.getHEAD().getCODE().equals("000")) {
                        if (view != null) view.setRequestReturn(bean.getBODY());
                    }
                }
            };
            observable
                    .compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.<MCCCods>handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any earlier view without notice; replies to requests started under the old view go
     * to the new one, since callbacks read the field at reply time.
     */
    @Override
    public void takeView(FileView view) {
        this.view = view;
    }

    /**
     * Here customerId is taken from params[0] as a String, rather than read from preferences as in
     * submitMerchantInfo.
     */
    @Override
    public void checkStatus(String... params) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("customerId", params[0]);//客户号Id

            String message = ReqMessage.getInstance().message(map, context);
            Timber.d("message = " + message);

            Observable<BaseHttpResultBean<MerchantCertificationDataBean>> observable = httpApi.api_402(message);
            BaseObserver<BaseHttpResultBean<MerchantCertificationDataBean>> observer = new BaseObserver<BaseHttpResultBean<MerchantCertificationDataBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<MerchantCertificationDataBean> bean) {
                    if (bean.getHEAD().getCODE().equals("000")) {
                        // The examine state is written to preferences before the null check, so it
                        // is stored even when no view is attached when the reply arrives.
                        SPTool.put(MerchantPresenter.this.context, "SP_EXAMINE_STATE", bean.getBODY().getExamineState());
                        if (view != null) view.setRequestReturn(bean.getBODY());
                    }
                }
            };
            observable
                    .compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.<MerchantCertificationDataBean>handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores params and sends only the customer id as a String, e.g. a stored 15 becomes "15",
     * with 0 passed as the default to SPTool.getInt.
     */
    @Override
    public void submitMerchantReview(String... params) {
        try {
            HashMap map = new HashMap();
            map.put("customerId", "" + SPTool.getInt(AppUtil.getContext(), "SP_CustomerId", 0));

            String message = ReqMessage.getInstance().message(map, context);
            Timber.d("---message = " + message);

            Observable<BaseHttpResultBean> observable = httpApi.api_403(message);
            BaseObserver<BaseHttpResultBean> observer = new BaseObserver<BaseHttpResultBean>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean bean) {
                    if (bean.getHEAD().getCODE().equals("000")) {
                        // Unlike the other methods this passes the whole bean, head included, not
                        // just getBODY().
                        if (view != null) view.setRequestReturn(bean);
                    }
                }
            };
            // handleResult is typed Object because the Observable and observer use the raw
            // BaseHttpResultBean.
            observable
                    .compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.<Object>handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the view reference. takeView must run again before the next request, since every
     * request method uses view immediately. A reply that arrives afterwards reaches no view.
     */
    @Override
    public void dropView() {
        view = null;
    }

    /**
     * Needs at least 16 params; indexes 0 and 5 are never read, and the id comes from preferences
     * instead. params[7] is parsed as codeType, e.g. "2" becomes 2, and a non-numeric value throws
     * NumberFormatException, which the catch only prints, so no request is sent.
     */
    @Override
    public void changeSettlementCard(String... params) {
        try {
            HashMap map = new HashMap();
            map.put("accountType", 1);
            map.put("type", params[1]);
            map.put("accountName", params[2]);
            map.put("account", params[3]);
            map.put("bankMobile", params[4]);
            map.put("id", "" + SPTool.getInt(AppUtil.getContext(), "SP_CustomerId", 0));
            map.put("idCard", params[6]);
            map.put("codeType", Integer.parseInt(params[7]));
            map.put("isPublicAcc", params[8]);
            map.put("kposBankFrontPath", params[9]);
            map.put("kposBankOpenPermitPath", params[10]);
            map.put("bankbranchName", params[11]);
            map.put("provinceName", params[12]);
            map.put("cityName", params[13]);
            map.put("paybankNo", params[14]);
            map.put("bankName", params[15]);

            String message = ReqMessage.getInstance().message(map, context);
            Timber.d("---message = " + message);

            Observable<BaseHttpResultBean<ResultActionBean>> observable = httpApi.api_407(message);
            BaseObserver<BaseHttpResultBean<BindingBankCardBean>> observer = new BaseObserver<BaseHttpResultBean<BindingBankCardBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<BindingBankCardBean> bean) {
                    if (bean.getHEAD().getCODE().equals("000")) {
                        if (view != null) view.setRequestReturn(bean.getBODY());
                    }
                }
            };
            observable
                    .compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.<BindingBankCardBean>handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores params; the customer id is read through the injected context and sent as an int.
     */
    @Override
    public void loadAreaList(String... params) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("customerId", SPTool.getInt(context, "SP_CustomerId"));//客户号Id

            String message = ReqMessage.getInstance().message(map, context);
            Timber.d("message = " + message);

            Observable<BaseHttpResultBean<ProvinceCityAreaBean>> observable = httpApi.api_409(message);
            BaseObserver<BaseHttpResultBean<ProvinceCityArea>> observer = new BaseObserver<BaseHttpResultBean<ProvinceCityArea>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<ProvinceCityArea> bean) {
                    if (bean.getHEAD().getCODE().equals("000")) {
                        if (view != null) view.setRequestReturn(bean.getBODY());
                    }
                }
            };
            observable
                    .compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.<ProvinceCityArea>handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same map as changeSettlementCard with the same index rules, but sends it to api_016.
     */
    @Override
    public void bindSettlementCard(String... params) {
        try {
            HashMap map = new HashMap();
            map.put("accountType", 1);
            map.put("type", params[1]);
            map.put("accountName", params[2]);
            map.put("account", params[3]);
            map.put("bankMobile", params[4]);
            map.put("id", "" + SPTool.getInt(AppUtil.getContext(), "SP_CustomerId", 0));
            map.put("idCard", params[6]);
            map.put("codeType", Integer.parseInt(params[7]));
            map.put("isPublicAcc", params[8]);
            map.put("kposBankFrontPath", params[9]);
            map.put("kposBankOpenPermitPath", params[10]);
            map.put("bankbranchName", params[11]);
            map.put("provinceName", params[12]);
            map.put("cityName", params[13]);
            map.put("paybankNo", params[14]);
            map.put("bankName", params[15]);

            String message = ReqMessage.getInstance().message(map, context);
            Timber.d("---message = " + message);

            Observable<BaseHttpResultBean<BindingBankCardBean>> observable = httpApi.api_016(message);
            BaseObserver<BaseHttpResultBean<BindingBankCardBean>> observer = new BaseObserver<BaseHttpResultBean<BindingBankCardBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<BindingBankCardBean> bean) {
                    if (bean.getHEAD().getCODE().equals("000")) {
                        if (view != null) view.setRequestReturn(bean.getBODY());
                    }
                }
            };
            observable
                    .compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.<BindingBankCardBean>handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a two-part multipart request: the image as idPicture, named after the file and typed
     * image/jpg, plus a REQ_MESSAGE text part holding the serialized map. filepath is not read,
     * and a null file throws inside the try and is only printed.
     */
    @Override
    public void uploadFileWithInfo(File file, String filepath, String bizType, String imageType) {
        try {
            // OkHttp reads the file when the body is written during the request, not at this line,
            // so a file removed before sending fails only then.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("idPicture", file.getName(), requestFile);
            HashMap<String, Object> map = new HashMap<>();
            map.put("accountType", 1);
            map.put("id", SPTool.getInt(context, "SP_CustomerId"));//客户号Id
            map.put("imageType", imageType);
            map.put("bizType", bizType);
            String strMap = ReqMessage.getInstance().message(map, context);
            // The map travels as the text form field REQ_MESSAGE, not as the single string
            // argument the other api_ calls take.
            MultipartBody.Part params = MultipartBody.Part.createFormData("REQ_MESSAGE", strMap);

            Observable<BaseHttpResultBean<AuthUploadIDCardBean>> observable = httpApi.api_007(body, params);
            BaseObserver<BaseHttpResultBean<AuthUploadIDCardBean>> observer = new BaseObserver<BaseHttpResultBean<AuthUploadIDCardBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<AuthUploadIDCardBean> bean) {
                    if (bean.getHEAD().getCODE().equals("000")) {
                        if (view != null) view.setRequestReturn(bean.getBODY());
                    }
                }
            };
            observable
                    .compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.<AuthUploadIDCardBean>handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same image part as uploadFileWithInfo, but cst_014 takes the customer id and type
     * as plain arguments, with no REQ_MESSAGE part and no accountType or bizType.
     */
    @Override
    public void uploadFile(File file, String type) {
        try {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("idPicture", file.getName(), requestFile);

            Observable<BaseHttpResultBean<AuthUploadIDCardBean>> observable = httpApi2.cst_014(String.valueOf(SPTool.getInt(context, "SP_CustomerId")), type, body);
            BaseObserver<BaseHttpResultBean<AuthUploadIDCardBean>> observer = new BaseObserver<BaseHttpResultBean<AuthUploadIDCardBean>>(view.getContext()) {
                @Override
                public void onNext(BaseHttpResultBean<AuthUploadIDCardBean> bean) {
                    if (bean.getHEAD().getCODE().equals("000")) {
                        if (view != null) view.setRequestReturn(bean.getBODY());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            };
            observable
                    .compose(SchedulersCompat.IO_TRANSFORMER)
                    .compose(RxResultHelper.<AuthUploadIDCardBean>handleResult())
                    .compose(SchedulersCompat.applyProgress(view.getContext(), "正在请求，请稍等..."))
                    .subscribe(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
