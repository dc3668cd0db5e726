/*
 * Implements MainComponent by preparing, at construction, the providers that yield a
 * ChannelSearchPresenter for BaseMainFragment. Builder.build() requires a ProfileModule and an
 * AppComponent, then the private constructor runs initialize(). Adapter providers expose
 * AppComponent services. ModelFactory turns three of them into a ChannelHotRepository,
 * ProfileModule turns the repository into a HotWordContract.Model and also supplies the View2, and
 * ChannelSearchPresenterFactory combines everything. DoubleCheck wrapping makes each of those
 * objects a single lazily created instance per component.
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
import com.ixbero.fupin.di.module2.ProfileModule;
import com.ixbero.fupin.di.module2.ProfileModule_ProvideModelFactory;
import com.ixbero.fupin.di.module2.ProfileModule_ProvideViewFactory;
import com.ixbero.fupin.mvp.channel.HotWordContract;
import com.ixbero.fupin.mvp.factory.ChannelSearchPresenter;
import com.ixbero.fupin.mvp.factory.ChannelSearchPresenterFactory;
import com.ixbero.fupin.mvp.model.data.repository.ChannelHotRepository;
import com.ixbero.fupin.mvp.model.data.repository.ModelFactory;
import com.ixbero.fupin.mvp.ui.main.fragment.BaseMainFragment;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainComponentImpl implements MainComponent {
    /**
     * Supplies ProfileModule's HotWordContract.View2, created on the first get() and returned
     * unchanged afterwards.
     */
    private Provider<HotWordContract.View2> dataSourceProvider;
    /**
     * Supplies the HotWordContract.Model built by ProfileModule from repositoryProvider, cached
     * for the component's lifetime.
     */
    private Provider<HotWordContract.Model> presenterProvider;
    private GsonProvider gsonProvider;
    private ConfigProvider configProvider;
    private ApplicationProvider applicationProvider;
    private Provider<ChannelHotRepository> repositoryProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private ServiceProvider serviceProvider;
    private Provider<ChannelSearchPresenter> fragmentPresenterProvider;

    private MainComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignments follow dependency order, because create receives the field values current at
     * that point. A provider used before its assignment would be passed as null. The graph stays
     * unbuilt until injection calls get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(Builder builder) {
        this.configProvider = new ConfigProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // ModelFactory receives the config, Gson and Application adapters here. The cached
        // ChannelHotRepository it yields is shared through the model provider.
        this.repositoryProvider = DoubleCheck.provider(ModelFactory.create(configProvider, gsonProvider, applicationProvider));
        this.presenterProvider = DoubleCheck.provider(ProfileModule_ProvideModelFactory.create(builder.mainModule, repositoryProvider));
        this.dataSourceProvider = DoubleCheck.provider(ProfileModule_ProvideViewFactory.create(builder.mainModule));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.serviceProvider = new ServiceProvider(builder.appComponent);
        // Five providers feed the presenter factory. With DoubleCheck, every BaseMainFragment
        // injected through this component gets the same ChannelSearchPresenter.
        this.fragmentPresenterProvider = DoubleCheck.provider(ChannelSearchPresenterFactory.create(presenterProvider, dataSourceProvider, errorHandlerProvider, applicationProvider, serviceProvider));
    }

    @Override
    public void injectBaseMainFragment(BaseMainFragment baseMainFragment) {
        injectMainFragment(baseMainFragment);
    }

    private BaseMainFragment injectMainFragment(BaseMainFragment baseMainFragment) {
        // This get() is the first point where the chain is built. Any AppComponent accessor that
        // returns null surfaces here as a NullPointerException.
        BaseFragmentInjector.injectPresenter(baseMainFragment, fragmentPresenterProvider.get());
        return baseMainFragment;
    }

    /**
     * Forwards each get() to AppComponent.application() without caching, and throws
     * NullPointerException with the message if the result is null.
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

    /**
     * Forwards to sdkConfig() on each call. This adapter and the Gson one are consumed only by
     * ModelFactory in initialize().
     */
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
     * Setters reject null immediately. build() reports the first unset input as
     * IllegalStateException, checking ProfileModule before AppComponent.
     */
    public static final class Builder {
        private ProfileModule mainModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public MainComponent build() {
            if (mainModule == null) {
                throw new IllegalStateException(ProfileModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new MainComponentImpl(this);
        }

        public Builder profileModule(ProfileModule mainModule) {
            this.mainModule = Preconditions.checkNotNull(mainModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
