/*
 * Implements AppComponent by wiring the module methods into cached providers. The Builder collects
 * the three modules, and initialize wraps each provides method in a DoubleCheck provider. Nothing
 * is built until it is first asked for, and the same object is returned after that. Providers
 * reach their dependencies through get(), so Retrofit builds the OkHttp client, which builds the
 * request interceptor. GlobalConfigModule methods are called straight from the lambdas rather than
 * through providers.
 */
package com.dravator.xinhuasdk.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.delegate.AppDelegate;
import com.dravator.xinhuasdk.base.delegate.AppDelegateMembersInjector;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.di.module.AppModule;
import com.dravator.xinhuasdk.di.module.ClientModule;
import com.dravator.xinhuasdk.di.module.GlobalConfigModule;
import com.dravator.xinhuasdk.http.RequestInterceptor;
import com.dravator.xinhuasdk.integration.ActivityLifecycle;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger component for the application graph; every binding is a singleton of this component.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each provider is assigned once in initialize and caches its first result.
     */
    private Provider<Application> applicationProvider;
    private Provider<Gson> gsonProvider;
    private Provider<CoreManager> coreManagerProvider;
    private Provider<Map<String, Object>> extrasProvider;
    private Provider<RequestInterceptor> interceptorProvider;
    private Provider<OkHttpClient> clientProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<SdkConfig> sdkConfigProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<ActivityLifecycle> activityLifecycleProvider;

    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The lambdas read the other provider fields only when called, so a lambda may refer to a
     * field assigned later in this method. All of them are set before the constructor returns,
     * which is before any provision method can run.
     */
    private void initialize(final Builder builder) {
        final AppModule appModule = builder.appModule;
        final ClientModule clientModule = builder.clientModule;
        final GlobalConfigModule globalConfigModule = builder.globalConfigModule;
        // checkNotNull turns a null from a module method into a NullPointerException with this
        // message on the first get, instead of handing out null.
        this.applicationProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule.provideApplication(), "Cannot return null from a non-@Nullable @Provides method"));
        // The Gson configuration may be null, and provideGson then builds a default Gson.
        this.gsonProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule.provideGson(applicationProvider.get(), globalConfigModule.provideGsonConfiguration()), "Cannot return null from a non-@Nullable @Provides method"));
        this.coreManagerProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule.provideCoreManager(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        this.extrasProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule.provideExtras(), "Cannot return null from a non-@Nullable @Provides method"));
        // The log level passed here is never null, because providePrintHttpLogLevel falls back to
        // ALL.
        this.interceptorProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(clientModule.provideInterceptor(globalConfigModule.provideGlobalHttpHandler(), globalConfigModule.providePrintHttpLogLevel()), "Cannot return null from a non-@Nullable @Provides method"));
        this.clientProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(clientModule.provideClient(applicationProvider.get(), globalConfigModule.provideOkhttpConfiguration(), interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        this.retrofitProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(clientModule.provideRetrofit(applicationProvider.get(), globalConfigModule.provideRetrofitConfiguration(), clientProvider.get(), globalConfigModule.provideBaseUrl(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method"));
        // The Retrofit instance is built on the first service request, not at start-up.
        this.sdkConfigProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule.provideSdkConfig(DoubleCheck.lazy(retrofitProvider)), "Cannot return null from a non-@Nullable @Provides method"));
        // The error listener may be null and is passed to RxErrorHandler as it is.
        this.rxErrorHandlerProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(clientModule.proRxErrorHandler(applicationProvider.get(), globalConfigModule.provideResponseErrorListener()), "Cannot return null from a non-@Nullable @Provides method"));
        // ActivityLifecycle is built with new rather than by a module, and it is the only object
        // inject gives to AppDelegate.
        this.activityLifecycleProvider = DoubleCheck.provider(() -> new ActivityLifecycle(coreManagerProvider.get(), applicationProvider.get(), extrasProvider.get()));
    }

    @Override
    public Application application() {
        return applicationProvider.get();
    }

    @Override
    public CoreManager coreManager() {
        return coreManagerProvider.get();
    }

    @Override
    public SdkConfig sdkConfig() {
        return sdkConfigProvider.get();
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandlerProvider.get();
    }

    @Override
    public Gson gson() {
        return gsonProvider.get();
    }

    @Override
    public Map<String, Object> extras() {
        return extrasProvider.get();
    }

    @Override
    public void inject(AppDelegate delegate) {
        // Every call hands over the same ActivityLifecycle, because its provider is cached.
        AppDelegateMembersInjector.injectComponent(delegate, activityLifecycleProvider.get());
    }

    public static final class Builder {
        private AppModule appModule;
        private ClientModule clientModule;
        private GlobalConfigModule globalConfigModule;

        private Builder() {
        }

        /**
         * Each setter rejects null at once, so build only reports a missing module when its setter
         * was never called.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder clientModule(ClientModule clientModule) {
            this.clientModule = Preconditions.checkNotNull(clientModule);
            return this;
        }

        public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
            this.globalConfigModule = Preconditions.checkNotNull(globalConfigModule);
            return this;
        }

        /**
         * AppModule and GlobalConfigModule must be set or build throws IllegalStateException.
         * ClientModule holds no state, so a default one is made when it is absent.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (clientModule == null) {
                clientModule = new ClientModule();
            }
            if (globalConfigModule == null) {
                throw new IllegalStateException(GlobalConfigModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }
    }
}
