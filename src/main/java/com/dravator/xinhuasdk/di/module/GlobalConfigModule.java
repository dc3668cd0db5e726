/*
 * Carries the app's settings into the graph. The Builder collects a base URL, HTTP hooks, a log
 * level and configuration callbacks, and build copies them into the module. Each provides method
 * hands one setting to AppModule or ClientModule. An unset option comes back as null, which the
 * consumers marked Nullable treat as no callback; only the log level has a default. The
 * constructor copies the values, so later changes to the Builder do not reach a module already
 * built.
 */
package com.dravator.xinhuasdk.di.module;

import android.support.annotation.Nullable;

import com.dravator.xinhuasdk.http.GlobalHttpHandler;
import com.dravator.xinhuasdk.http.RequestInterceptor;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;

/**
 * The options that the ConfigModules apply, handed to the other modules.
 */
@Module
public class GlobalConfigModule {
    private HttpUrl apiUrl;
    private GlobalHttpHandler handler;
    private ResponseErrorListener errorListener;
    private RequestInterceptor.Level printHttpLogLevel;
    private AppModule.GsonConfiguration gsonConfiguration;
    private ClientModule.RetrofitConfiguration retrofitConfiguration;
    private ClientModule.OkhttpConfiguration okhttpConfiguration;
    private ClientModule.RxCacheConfiguration rxCacheConfiguration;

    private GlobalConfigModule(Builder builder) {
        this.apiUrl = builder.apiUrl;
        this.handler = builder.handler;
        this.errorListener = builder.errorListener;
        this.printHttpLogLevel = builder.printHttpLogLevel;
        this.gsonConfiguration = builder.gsonConfiguration;
        this.retrofitConfiguration = builder.retrofitConfiguration;
        this.okhttpConfiguration = builder.okhttpConfiguration;
        this.rxCacheConfiguration = builder.rxCacheConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Singleton
    @Provides
    public HttpUrl provideBaseUrl() {
        // Null when baseurl was never called on the Builder.
        return apiUrl;
    }

    @Singleton
    @Provides
    @Nullable
    public GlobalHttpHandler provideGlobalHttpHandler() {
        // With null, RequestInterceptor skips the hook and only logs.
        return handler;
    }

    @Singleton
    @Provides
    @Nullable
    public ResponseErrorListener provideResponseErrorListener() {
        return errorListener;
    }

    @Singleton
    @Provides
    public RequestInterceptor.Level providePrintHttpLogLevel() {
        // An unset level means ALL, so requests and responses are both logged by default; NONE
        // turns logging off.
        return printHttpLogLevel == null ? RequestInterceptor.Level.ALL : printHttpLogLevel;
    }

    @Singleton
    @Provides
    @Nullable
    public AppModule.GsonConfiguration provideGsonConfiguration() {
        // With null, provideGson uses a plain GsonBuilder.
        return gsonConfiguration;
    }

    @Singleton
    @Provides
    @Nullable
    public ClientModule.RetrofitConfiguration provideRetrofitConfiguration() {
        // With null, Retrofit has only the Gson converter and the RxJava 2 adapter.
        return retrofitConfiguration;
    }

    @Singleton
    @Provides
    @Nullable
    public ClientModule.OkhttpConfiguration provideOkhttpConfiguration() {
        // With null, the client keeps the 10-second timeouts and the single network interceptor.
        return okhttpConfiguration;
    }

    @Singleton
    @Provides
    @Nullable
    public ClientModule.RxCacheConfiguration provideRxCacheConfiguration() {
        return rxCacheConfiguration;
    }

    public static final class Builder {
        private HttpUrl apiUrl;
        private GlobalHttpHandler handler;
        private ResponseErrorListener errorListener;
        private RequestInterceptor.Level printHttpLogLevel;
        private AppModule.GsonConfiguration gsonConfiguration;
        private ClientModule.RetrofitConfiguration retrofitConfiguration;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;
        private ClientModule.RxCacheConfiguration rxCacheConfiguration;

        private Builder() {
        }

        /**
         * The base URL of every Retrofit service. The system property {@code api.base.url}, when
         * set, takes its place, so that a run can point the app at another server without a code
         * change.
         */
        public Builder baseurl(String baseUrl) {
            String url = System.getProperty("api.base.url", baseUrl);
            // HttpUrl.parse returns null for text that is not a well-formed http or https URL,
            // such as one without a scheme, and the check turns that into an
            // IllegalArgumentException naming the text. Each call replaces the earlier URL.
            this.apiUrl = HttpUrl.parse(url);
            if (apiUrl == null) {
                throw new IllegalArgumentException("Illegal base url: " + url);
            }
            return this;
        }

        /**
         * Passing null stores null, the same as never calling the setter.
         */
        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        /**
         * Passing null here also yields ALL through providePrintHttpLogLevel.
         */
        public Builder printHttpLogLevel(RequestInterceptor.Level printHttpLogLevel) {
            this.printHttpLogLevel = printHttpLogLevel;
            return this;
        }

        public Builder gsonConfiguration(AppModule.GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder retrofitConfiguration(ClientModule.RetrofitConfiguration retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public Builder rxCacheConfiguration(ClientModule.RxCacheConfiguration rxCacheConfiguration) {
            this.rxCacheConfiguration = rxCacheConfiguration;
            return this;
        }

        /**
         * Nothing is checked here. With no base URL, provideBaseUrl returns null and
         * Retrofit.Builder rejects it with a NullPointerException when Retrofit is first built.
         */
        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
