package com.yf.module_basetool.http.request;

import com.yf.module_bean.publicbean.AuthUploadIDCardBean;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The second server (HttpModule's "retrofit_2" base URL), each method at its own name.
 */
public interface HttpApi2 {

    //上传证件照片
    @Multipart
    @POST("cst_014")
    Observable<BaseHttpResultBean<AuthUploadIDCardBean>> cst_014(@Query("customerId") String customerId,
                                                                 @Query("type") String type,
                                                                 @Part MultipartBody.Part file);
}
