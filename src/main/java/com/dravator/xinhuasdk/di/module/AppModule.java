/*
 * Supplies the application-wide objects that do not touch HTTP: the Application given to the
 * constructor, a Gson the app may tune, the activity tracker, the service factory and a shared
 * mutable map for extras. DaggerAppComponent wraps each method so that it runs once.
 */
package com.dravator.xinhuasdk.di.module;

import android.app.Application;
import android.content.Context;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.core.CoreManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.Lazy;
import retrofit2.Retrofit;

@Module
public class AppModule {
    private Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Singleton
    @Provides
    public Application provideApplication() {
        return application;
    }

    @Singleton
    @Provides
    public Gson provideGson(Application application, @Nullable GsonConfiguration configuration) {
        GsonBuilder builder = new GsonBuilder();
        // With no configuration, Gson keeps the library defaults; otherwise the app edits the
        // builder before create.
        if (configuration != null) {
            configuration.configGson(application, builder);
        }
        return builder.create();
    }

    @Singleton
    @Provides
    public CoreManager provideCoreManager(Application application) {
        return new CoreManager(application);
    }

    /**
     * Takes Retrofit as Lazy, so creating SdkConfig does not pull in the OkHttp client or the
     * interceptor.
     */
    @Singleton
    @Provides
    public SdkConfig provideSdkConfig(Lazy<Retrofit> retrofit) {
        return new SdkConfig(retrofit);
    }

    @Singleton
    @Provides
    public Map<String, Object> provideExtras() {
        return new HashMap<>();
    }

    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }
}
