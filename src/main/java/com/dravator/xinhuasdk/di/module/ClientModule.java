/*
 * Builds the HTTP stack behind the Retrofit services: the request interceptor, an OkHttp client
 * that runs it as a network interceptor, Retrofit on top of that client, and the RxJava error
 * handler. Each builder first gets library defaults and then goes to the app's optional
 * configuration callback, so the app can add to or override those defaults.
 */
package com.dravator.xinhuasdk.di.module;

import android.app.Application;
import android.content.Context;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.http.GlobalHttpHandler;
import com.dravator.xinhuasdk.http.RequestInterceptor;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ClientModule {
    /**
     * Given in seconds and used for both the connect and read timeouts, so a connection attempt or
     * a read that waits longer than 10 s fails.
     */
    private static final int TIME_OUT = 10;

    @Singleton
    @Provides
    public Retrofit provideRetrofit(Application application, @Nullable RetrofitConfiguration configuration,
                                    OkHttpClient client, HttpUrl httpUrl, Gson gson) {
        // The RxJava 2 call adapter lets service methods return RxJava 2 types such as Observable.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(httpUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // The app's converters come first, so they win over Gson for the types they handle.
        if (configuration != null) {
            configuration.configRetrofit(application, builder);
        }
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        return builder.build();
    }

    @Singleton
    @Provides
    public OkHttpClient provideClient(Application application, @Nullable OkhttpConfiguration configuration,
                                      RequestInterceptor intercept) {
        // As a network interceptor it runs once per network request, so a redirect passes through
        // it a second time.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addNetworkInterceptor(intercept);
        // The app's callback runs after the defaults, so it can replace the timeouts or add more
        // interceptors.
        if (configuration != null) {
            configuration.configOkhttp(application, builder);
        }
        return builder.build();
    }

    @Singleton
    @Provides
    public RequestInterceptor provideInterceptor(@Nullable GlobalHttpHandler handler, RequestInterceptor.Level level) {
        return new RequestInterceptor(handler, level);
    }

    @Singleton
    @Provides
    public RxErrorHandler proRxErrorHandler(Application application, @Nullable ResponseErrorListener listener) {
        return RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(listener)
                .build();
    }

    public interface RetrofitConfiguration {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }

    public interface RxCacheConfiguration {
        void configRxCache(Context context, RxCache.Builder builder);
    }
}
