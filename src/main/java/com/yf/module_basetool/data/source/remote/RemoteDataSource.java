package com.yf.module_basetool.data.source.remote;

import android.content.Context;

import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.utils.ReqMessage;
import com.yf.module_bean.main.logon.CommonLogonBean;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;
import com.yf.module_bean.publicbean.CityBankListBean;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * The server side of UserRepository: its requests go through HttpApi.
 */
public class RemoteDataSource {

    public final Context mContext;
    public final HttpApi mHttpApi;

    public RemoteDataSource(Context context, HttpApi httpApi) {
        mContext = context;
        mHttpApi = httpApi;
    }

    // ---- account and common screens ----

    /**
     * Logs in by password (loginType 1, code empty) or by SMS code (loginType 2, password empty).
     */
    public Observable<BaseHttpResultBean<CommonLogonBean>> logon(String phone, String pwd, String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("accountType", 1);
        map.put("mobile", phone);
        map.put("password", pwd);
        map.put("code", code);
        map.put("loginType", code == null || code.isEmpty() ? 1 : 2);
        return mHttpApi.api_001(ReqMessage.getInstance().message(map, mContext));
    }

    /**
     * Sends an SMS code to phone; type says what it is for (1 login, 2 register, 3 bind a card,
     * 4 reset the password).
     */
    public Observable<BaseHttpResultBean<CommonPhoneCodeBean>> requestCode(String phone, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("type", type);
        return mHttpApi.api_002(ReqMessage.getInstance().message(map, mContext));
    }

    /**
     * The branches of bankName in the city cityCode.
     */
    public Observable<BaseHttpResultBean<CityBankListBean>> requestSubBranchList(String cityCode, String bankName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cityCode", cityCode);
        map.put("bankName", bankName);
        return mHttpApi.api_069(ReqMessage.getInstance().message(map, mContext));
    }
}
