/*
 * Dagger module that builds one shared OkHttpClient and two Retrofit instances on top of it, then
 * turns each Retrofit into an API interface. provideOkHttpClient fills the singleton
 * OkHttpClient.Builder with timeouts, the injected interceptors and a header interceptor. Both
 * Retrofit providers take that client plus the Gson and RxJava2 adapters, and pass their base URL
 * through serverOrigin. The unqualified Retrofit backs HttpApi and the one named retrofit_2 backs
 * HttpApi2.
 */
package com.yf.module_basetool.di.module;

import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.HttpApi2;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.MacUtil;
import com.yf.module_basetool.utils.SPTool;

import dagger.Module;
import dagger.Provides;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @describe: 网络请求相关 modlue
 */
@Module
public class HttpModule {
    /**
     * 超时时间 - 链接
     */
    public static final int TIME_OUT_CONNECT = 60;
    /**
     * 超时时间 - 读
     */
    public static final int TIME_OUT_READ = 50;
    /**
     * 超时时间 - 写
     */
    public static final int TIME_OUT_WRITE = 50;

    /**
     * 接口地址1
     */
    @Provides
    @Singleton
    public HttpApi provideHttpApi(Retrofit retrofit) {
        // create returns a runtime proxy whose methods issue calls through the unqualified
        // Retrofit, so requests go to the injected HttpUrl after serverOrigin.
        return retrofit.create(HttpApi.class);
    }

    /**
     * 接口地址2
     */
    @Provides
    @Singleton
    public HttpApi2 provideHttpApi2(@Named("retrofit_2") Retrofit retrofit) {
        // Uses the Retrofit named retrofit_2, whose base URL is the fixed kpos-oos-web-srv address
        // after serverOrigin; the same client, headers and timeouts apply.
        return retrofit.create(HttpApi2.class);
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder, List<Interceptor> interceptors) {
        // Values are seconds: 60 to connect, 50 per read and 50 per write.
        builder
                .connectTimeout(TIME_OUT_CONNECT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT_READ, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT_WRITE, TimeUnit.SECONDS);

        /**
         * 添加拦截器
         */
        if (interceptors != null && interceptors.size() > 0) {
            // Injected interceptors are added in list order and before the header interceptor, so
            // they run first and see requests that do not yet carry TOKEN or MAC; a null or empty
            // list adds none.
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }

        /*统一添加头部参数*/
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Starts empty so the TOKEN header always gets a string; the stored value replaces
                // it only when the first read is not null.
                String token = "";
                if (null != SPTool.getString(AppUtil.getContext(), "SP_Token", "")) {
                    token = SPTool.getString(AppUtil.getContext(), "SP_Token", "");
                }
                // Runs for every request, so a token saved after the client is built is picked up
                // at once; addHeader appends, so a request that already has TOKEN or MAC ends up
                // with two values.
                return chain.proceed(chain.request()
                        .newBuilder()
                        .addHeader("TOKEN", token)
                        .addHeader("MAC", MacUtil.getMac(AppUtil.getContext()))
                        .build());
            }
        });

        /**
         * 添加失败重连
         */
        builder.retryOnConnectionFailure(true);

        return builder.build();
    }

    @Provides
    @Singleton
    public OkHttpClient.Builder provideOkHttpClientBuilder() {
        return new OkHttpClient.Builder();
    }

    @Provides
    @Singleton
    public Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(Retrofit.Builder builder, OkHttpClient client, HttpUrl httpUrl) {
        // Gson converts the bodies, and the RxJava2 adapter lets HttpApi methods return Rx types.
        // The base url comes from the injected HttpUrl.
        return builder
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(serverOrigin(httpUrl))
                .build();
    }

    @Provides
    @Named("retrofit_2")
    @Singleton
    public Retrofit provideRetrofit2(Retrofit.Builder builder, OkHttpClient client, HttpUrl httpUrl) {
        return builder
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(serverOrigin(HttpUrl.get("https://api.service.example/kpos-oos-web-srv/")))
                .build();
    }

    /**
     * The system property server.origin (e.g. http://127.0.0.1:8080), when set, replaces the
     * scheme, host and port of a server URL and keeps its path; unset, the URL stays.
     */
    public static HttpUrl serverOrigin(HttpUrl url) {
        String origin = System.getProperty("server.origin");
        if (origin == null || origin.isEmpty()) {
            return url;
        }
        HttpUrl originUrl = HttpUrl.get(origin);
        return url.newBuilder().scheme(originUrl.scheme()).host(originUrl.host()).port(originUrl.port()).build();
    }
}
