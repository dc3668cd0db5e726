/*
 * Plugs the app's network and lifecycle settings into the SDK through its ConfigModule hooks.
 * applyOptions fills the GlobalConfigModule builder: HTTP logging level, base URL,
 * NetworkInterceptor as the global HTTP handler, ErrorHandler for response errors, and customisers
 * for Gson, Retrofit, OkHttp and RxCache. The three inject methods append callbacks to lists that
 * the SDK passes in. These add MessageHandlerInitializer for the application, ActivityLogger for
 * activities, and an anonymous callback for fragments.
 */
package com.ixbero.fupin.app.config;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dravator.xinhuasdk.base.delegate.AppLifecycle;
import com.dravator.xinhuasdk.di.module.AppModule;
import com.dravator.xinhuasdk.di.module.ClientModule;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule;
import com.dravator.xinhuasdk.http.RequestInterceptor;
import com.dravator.xinhuasdk.integration.ConfigModule;

import com.ixbero.fupin.app.config.converter.StringConverterFactory;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * 说明：插入全局配置信息
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // Level.NONE turns off HTTP request and response logging.
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE); //设置log日志的开关和输出等级
        builder.baseurl("http://api.example/") //设置域名
                .globalHttpHandler(new NetworkInterceptor(context))//设置全局拦截器
                .responseErrorListener(new ErrorHandler())//设置错误处理
                .gsonConfiguration((AppModule.GsonConfiguration) (context1, gsonBuilder) -> gsonBuilder.serializeNulls().enableComplexMapKeySerialization())
                .retrofitConfiguration((ClientModule.RetrofitConfiguration) (context1, retrofitBuilder) -> {
                    // Endpoints declared to return String get the raw body text from this factory.
                    // For any other type it returns null, so Retrofit moves on to the next
                    // converter factory.
                    retrofitBuilder.addConverterFactory(StringConverterFactory.create());
                })
                .okhttpConfiguration((ClientModule.OkhttpConfiguration) (context1, clientBuilder) -> {
                    //设置超时时间
                    clientBuilder.writeTimeout(10L, TimeUnit.SECONDS);
                    //监听下载进度
                    ProgressManager.getInstance().with(clientBuilder);
                    // ProgressManager and RetrofitUrlManager both attach to this same client
                    // builder, so they must be applied here, before the SDK builds the
                    // OkHttpClient.
                    RetrofitUrlManager.getInstance().with(clientBuilder);
                })
                .rxCacheConfiguration((ClientModule.RxCacheConfiguration) (context1, rxCacheBuilder) -> rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true));
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycle> lifecycles) {
        lifecycles.add(new MessageHandlerInitializer());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLogger());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                // Every fragment the app creates is set to retain its instance, so across
                // configuration changes it is kept instead of being recreated.
                f.setRetainInstance(true);
            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
            }
        });
    }
}
