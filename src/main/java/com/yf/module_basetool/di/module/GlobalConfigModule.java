/*
 * Carries app-wide settings set once through its Builder: the server base URL, the map type and an
 * ordered list of OkHttp interceptors. The module only stores them and hands them to Dagger. The
 * base URL also feeds HttpApiUrl through HttpModule.serverOrigin, and the map type is paired with
 * the injected Context in MapSetting.
 */
package com.yf.module_basetool.di.module;

import android.content.Context;

import app.config.MapSetting;

import com.platform.core.config.MapConfig;
import com.yf.module_basetool.http.request.HttpApiUrl;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * @describe: 全局配置 module：接口地址、地图类型、拦截器，由 Builder 设置
 */
@Module
public class GlobalConfigModule {

    private final HttpUrl baseUrl;
    private final MapConfig.MapType mapType;
    /**
     * This is the builder's own list, not a copy, so interceptors added to the builder after
     * build() still appear here; the order is the order of the addInterceptor calls.
     */
    private final List<Interceptor> interceptors;

    private GlobalConfigModule(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.mapType = builder.mapType;
        this.interceptors = builder.interceptors;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Provides
    @Singleton
    public List<Interceptor> provideInterceptors() {
        return interceptors;
    }

    @Provides
    @Singleton
    public HttpUrl provideBaseUrl() {
        // Null when the builder's baseUrl was never set; Dagger's factory then throws instead of
        // returning it.
        return baseUrl;
    }

    @Provides
    @Singleton
    public HttpApiUrl provideHttpConstUrl() {
        return new HttpApiUrl(HttpModule.serverOrigin(baseUrl));
    }

    @Provides
    @Singleton
    public MapSetting provideMap(Context context) {
        return new MapSetting(context, mapType);
    }

    public static final class Builder {
        private HttpUrl baseUrl;
        private MapConfig.MapType mapType;
        private final List<Interceptor> interceptors = new ArrayList<>();

        private Builder() {
        }

        public Builder baseUrl(HttpUrl baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setMapType(MapConfig.MapType mapType) {
            this.mapType = mapType;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
