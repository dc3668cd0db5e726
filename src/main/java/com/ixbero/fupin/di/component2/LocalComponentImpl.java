/*
 * Implements LocalComponent by wiring, once at construction, a chain that ends in a
 * ChannelSubscriptionPresenter for WTabLocalFragment. The Builder must receive a SearchModule and
 * an AppComponent before build() creates the instance and runs initialize(). AppComponent
 * accessors are wrapped in adapter providers that feed ChannelQueryRepositoryFactory. The
 * resulting repository feeds the SearchModule model factory, and the model, the view and the
 * adapters feed the presenter factory. DoubleCheck caching means repeated injections through one
 * component instance reuse the same presenter, model and repository.
 */
package com.ixbero.fupin.di.component2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.module2.SearchModule;
import com.ixbero.fupin.di.module2.SearchModule_ProvideModelFactory;
import com.ixbero.fupin.di.module2.SearchModule_ProvideViewFactory;
import com.ixbero.fupin.mvp.channel.ChannelOptionContract;
import com.ixbero.fupin.mvp.factory.ChannelSubscriptionPresenter;
import com.ixbero.fupin.mvp.factory.ChannelSubscriptionPresenterFactory;
import com.ixbero.fupin.mvp.model.data.repository.ChannelQueryRepository;
import com.ixbero.fupin.mvp.model.data.repository.ChannelQueryRepositoryFactory;
import com.ixbero.fupin.mvp.ui.main.fragment.WTabLocalFragment;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LocalComponentImpl implements LocalComponent {
    /**
     * Supplies the ChannelOptionContract.View2 produced by SearchModule, created once on first
     * get() and then reused.
     */
    private Provider<ChannelOptionContract.View2> dataSourceProvider;
    /**
     * Supplies the ChannelOptionContract.Model that SearchModule builds from repositoryProvider,
     * also cached per component instance.
     */
    private Provider<ChannelOptionContract.Model> presenterProvider;
    private GsonProvider gsonProvider;
    private ConfigProvider configProvider;
    private ApplicationProvider applicationProvider;
    private Provider<ChannelQueryRepository> repositoryProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private ServiceProvider serviceProvider;
    private Provider<ChannelSubscriptionPresenter> fragmentPresenterProvider;

    private LocalComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create call captures the current value of the fields it receives, so every provider is
     * assigned before the line that consumes it. Reordering these lines would pass null into a
     * factory. Nothing is instantiated here, because get() is not called.
     */
    @SuppressWarnings("unchecked")
    private void initialize(Builder builder) {
        this.configProvider = new ConfigProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // One ChannelQueryRepository per component is built lazily from the SdkConfig, Gson and
        // Application adapters.
        this.repositoryProvider = DoubleCheck.provider(ChannelQueryRepositoryFactory.create(configProvider, gsonProvider, applicationProvider));
        this.presenterProvider = DoubleCheck.provider(SearchModule_ProvideModelFactory.create(builder.localModule, repositoryProvider));
        this.dataSourceProvider = DoubleCheck.provider(SearchModule_ProvideViewFactory.create(builder.localModule));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.serviceProvider = new ServiceProvider(builder.appComponent);
        // The presenter depends on the model and view plus the error handler, Application and
        // CoreManager. DoubleCheck ensures a single instance.
        this.fragmentPresenterProvider = DoubleCheck.provider(ChannelSubscriptionPresenterFactory.create(presenterProvider, dataSourceProvider, errorHandlerProvider, applicationProvider, serviceProvider));
    }

    @Override
    public void injectTabLocalFragment(WTabLocalFragment wTabLocalFragment) {
        injectWTabLocalFragment(wTabLocalFragment);
    }

    private WTabLocalFragment injectWTabLocalFragment(WTabLocalFragment wTabLocalFragment) {
        // The first injection creates the presenter through the whole chain. Injecting another
        // WTabLocalFragment with this component hands over the same presenter object.
        BaseFragmentInjector.injectPresenter(wTabLocalFragment, fragmentPresenterProvider.get());
        return wTabLocalFragment;
    }

    /**
     * get() calls AppComponent.application() on every request, with no caching. A null return
     * becomes a NullPointerException carrying the given message.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ServiceProvider implements Provider<CoreManager> {
        private final AppComponent appComponent;

        ServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CoreManager get() {
            return Preconditions.checkNotNull(appComponent.coreManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ConfigProvider implements Provider<SdkConfig> {
        private final AppComponent appComponent;

        ConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SdkConfig get() {
            return Preconditions.checkNotNull(appComponent.sdkConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * localModule and appComponent start null. The setters throw NullPointerException on null, and
     * build() throws IllegalStateException for the first one still unset, checking SearchModule
     * first.
     */
    public static final class Builder {
        private SearchModule localModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public LocalComponent build() {
            if (localModule == null) {
                throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new LocalComponentImpl(this);
        }

        public Builder searchModule(SearchModule localModule) {
            this.localModule = Preconditions.checkNotNull(localModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
