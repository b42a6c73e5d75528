/*
 * Boots the app process and builds its dependency graph. attachBaseContext installs MultiDex
 * first. Then onCreate saves the logon type and sets up the router, activity tracking, the
 * network-change receiver and the Glide loader. After that it starts each component module's
 * application class by reflection and finally calls an overridable hook. applicationInjector
 * builds the Dagger component with the app, HTTP, user-repository and global-config modules, and
 * injects this instance into it.
 */
package com.yf.posp.base;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Process;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import com.platform.core.config.MapConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.yf.module_basetool.base.BaseApplication;
import com.yf.module_basetool.base.IComponentApplication;
import com.yf.module_basetool.constclass.CommonConst;
import com.yf.module_basetool.di.module.AppModule;
import com.yf.module_basetool.di.module.GlobalConfigModule;
import com.yf.module_basetool.di.module.HttpModule;
import com.yf.module_basetool.di.module.UserRepositoryModule;
import com.yf.module_basetool.http.interceptor.OutLogInterceptor;
import com.yf.module_basetool.utils.AppActivityManager;
import com.yf.module_basetool.utils.OkHttpUrlLoader;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetChangeObserver;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import java.io.InputStream;

public class DiBaseApplication extends BaseApplication {

    /**
     * 组件化各模块的Application类名，通过反射初始化
     */
    public static final String[] componentApplicationNames = {
            "com.yf.module_app_main.base.MainApplication",
            "com.yf.module_app_generaluser.base.UserApplication",
            "com.yf.app_common.base.CommonApplication"};


    /**
     * Router setup comes first in this sequence, so everything after it, and the component modules
     * started later in onCreate, run with the router already set up.
     */
    public final void initApplication() {
        ARouter.init(this);
        //解决FILEURIEXPOSED 错误的问题
        setupStrictMode();
        //监听Activity切换前后台
        AppActivityManager.getInstance().register(this);

        //注册广播(监听网络变化)
        registerNetReceiver();

        //设置Glide自定义
        initGlide();
    }


    @Override
    public AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // The global config gives the HTTP layer its base URL, the map provider type and an extra
        // interceptor. It is built once, so changing the base URL requires changing this builder.
        AppComponent appComponent = AppComponentImpl.builder()
                .appModule(new AppModule(this))
                .httpModule(new HttpModule())
                .userRepositoryModule(new UserRepositoryModule())
                .globalConfigModule(GlobalConfigModule.builder()
                        .baseUrl(HttpUrl.get("https://api.example/api-web-srv/"))
                        .setMapType(MapConfig.MapType.BAIDU)
                        .addInterceptor(new OutLogInterceptor())
                        .build())
                .build();
        // Injects this application's own fields before the component is returned to the Dagger
        // base class.
        appComponent.inject(this);
        return appComponent;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed in attachBaseContext so that classes in secondary dex files
        // can be loaded before onCreate and the injector run.
        MultiDex.install(this);
    }

    public final void setupStrictMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }

    }


    public final void initGlide() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient().newBuilder();
        // prepend places this loader ahead of Glide's default loaders for GlideUrl-to-stream
        // requests, so image downloads go through an OkHttp client built with default settings.
        Glide.get(this)
                .getRegistry()
                .prepend(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(httpClientBuilder.build()));

    }


    /**
     * 集成组件化APPLICATIN初始化
     */
    public final void initComponentApplications() {
        // Each class is created through its no-arg constructor. init(this) is called only if the
        // instance implements IComponentApplication, and other classes are created and then
        // ignored.
        for (String applicationClassName : componentApplicationNames) {
            try {
                Class classType = Class.forName(applicationClassName);
                Object application = classType.newInstance();
                if (application instanceof IComponentApplication) {
                    ((IComponentApplication) application).init(this);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    public final void registerNetReceiver() {
        // Apps targeting Android 7.0 or later no longer receive CONNECTIVITY_CHANGE through
        // receivers declared in the manifest, so on those versions the receiver is registered at
        // runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //Android 7.0以上通过注册
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            NetChangeObserver.NetStateReceiver myReceiver = new NetChangeObserver.NetStateReceiver();
            registerReceiver(myReceiver, filter);
        } else {
            //Android7.0以下静态注册
            NetChangeObserver.NetStateReceiver.registerNetworkStateReceiver(this);
        }
    }

    /**
     * 保存打开软件对应的登录方式
     */
    public final void saveLogonType() {
        // Written on every launch, so it overwrites whatever logon type a previous run stored
        // under "LOGON_TYPE".
        SPTool.put(this, "LOGON_TYPE", CommonConst.LOGON_USER);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The logon type is stored before any module initializes, so component init code that
        // reads it sees this build's value.
        saveLogonType();

        initApplication();

        initComponentApplications();

        // This runs last, after every component module has been initialized.
        initJFPayComponent();

    }

    /**
     * This is an empty hook here. Because it is not final, a subclass can override it to add its
     * own setup at the end of onCreate.
     */
    public void initJFPayComponent() {
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // The network receiver is unregistered through the helper, and then the app ends its own
        // process on low memory instead of trying to free memory and keep running.
        NetChangeObserver.NetStateReceiver.unRegisterNetworkStateReceiver(this);
        Process.killProcess(Process.myPid());
    }

}
