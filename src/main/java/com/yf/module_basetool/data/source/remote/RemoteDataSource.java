package com.yf.module_basetool.data.source.remote;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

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
}
