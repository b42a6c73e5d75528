package host;

import com.platform.core.config.MapConfig;
import com.yf.module_basetool.di.module.GlobalConfigModule;
import com.yf.module_basetool.di.module.GlobalConfigModule_ProvideBaseUrlFactory;
import com.yf.module_basetool.di.module.GlobalConfigModule_ProvideInterceptorsFactory;
import com.yf.module_basetool.di.module.HttpModule;
import com.yf.module_basetool.di.module.HttpModule_ProvideHttpApiFactory;
import com.yf.module_basetool.di.module.HttpModule_ProvideOkHttpClientBuilderFactory;
import com.yf.module_basetool.di.module.HttpModule_ProvideOkHttpClientFactory;
import com.yf.module_basetool.di.module.HttpModule_ProvideRetrofitBuilderFactory;
import com.yf.module_basetool.di.module.HttpModule_ProvideRetrofitFactory;
import com.yf.module_basetool.http.interceptor.OutLogInterceptor;
import com.yf.module_basetool.http.request.HttpApi;

import java.io.IOException;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import server.ApiServer;

/**
 * The app's HttpApi built as the application component builds it (HttpModule and its factories,
 * the GlobalConfigModule DiBaseApplication gives), for the request plumbing's test; its requests go
 * where server.origin points. serve and stop run the server stand-in for the tests and
 * the start, with the app pointed at it.
 */
public final class Backend {

    public final HttpApi httpApi;

    public Backend() {
        HttpModule module = new HttpModule();
        GlobalConfigModule config = GlobalConfigModule.builder()
                .baseUrl(HttpUrl.get("https://api.example/api-web-srv/"))
                .setMapType(MapConfig.MapType.BAIDU)
                .addInterceptor(new OutLogInterceptor())
                .build();
        Provider<Retrofit.Builder> builder = DoubleCheck.provider(HttpModule_ProvideRetrofitBuilderFactory.create(module));
        Provider<OkHttpClient> client = DoubleCheck.provider(HttpModule_ProvideOkHttpClientFactory.create(module,
                HttpModule_ProvideOkHttpClientBuilderFactory.create(module),
                GlobalConfigModule_ProvideInterceptorsFactory.create(config)));
        Provider<HttpUrl> baseUrl = GlobalConfigModule_ProvideBaseUrlFactory.create(config);
        httpApi = HttpModule_ProvideHttpApiFactory.create(module,
                HttpModule_ProvideRetrofitFactory.create(module, builder, client, baseUrl)).get();
    }

    /** The server stand-in on a free loopback port, with server.origin pointing the app at it. */
    public static ApiServer serve() throws IOException {
        ApiServer server = new ApiServer().start(0);
        System.setProperty("server.origin", server.origin());
        return server;
    }

    /** Stops the server stand-in; the app's given addresses stand again. */
    public static void stop(ApiServer server) {
        System.clearProperty("server.origin");
        server.stop();
    }
}
