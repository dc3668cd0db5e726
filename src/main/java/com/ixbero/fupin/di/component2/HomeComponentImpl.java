/*
 * Implements HomeComponent by building a fixed graph of providers once, at construction, and then
 * handing a SubscribePresenter to each fragment it injects. The Builder collects a CommentModule
 * and an AppComponent, and build() checks both before calling the private constructor, which runs
 * initialize(). initialize() wraps AppComponent accessors in small adapter providers. It feeds
 * those into the repository factory, then into the module's model and view factories, and last
 * into the presenter factory. Each DoubleCheck-wrapped provider creates its object on the first
 * get() and returns that same object afterwards. As a result, every fragment injected through one
 * instance shares one presenter, model and repository.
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
import com.ixbero.fupin.di.module2.CommentModule;
import com.ixbero.fupin.di.module2.CommentModule_ProvideModelFactory;
import com.ixbero.fupin.di.module2.CommentModule_ProvideViewFactory;
import com.ixbero.fupin.mvp.channel.ChannelSubscribeContract;
import com.ixbero.fupin.mvp.factory.SubscribePresenter;
import com.ixbero.fupin.mvp.factory.SubscribePresenterFactory;
import com.ixbero.fupin.mvp.model.data.repository.ChannelSearchRepository;
import com.ixbero.fupin.mvp.model.data.repository.ChannelSearchRepositoryFactory;
import com.ixbero.fupin.mvp.ui.main.fragment.WTabHomeFragment;
import com.ixbero.fupin.mvp.ui.search.fragment.WxSearchRetFragment;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeComponentImpl implements HomeComponent {
    /**
     * Supplies the ChannelSubscribeContract.View2 taken from the CommentModule, cached after the
     * first get().
     */
    private Provider<ChannelSubscribeContract.View2> dataSourceProvider;
    /**
     * Supplies the ChannelSubscribeContract.Model that the CommentModule builds from
     * repositoryProvider; it is cached, so there is one model per component instance.
     */
    private Provider<ChannelSubscribeContract.Model> presenterProvider;
    private GsonProvider gsonProvider;
    private ConfigProvider configProvider;
    private ApplicationProvider applicationProvider;
    private Provider<ChannelSearchRepository> repositoryProvider;
    private ErrorHandlerProvider errorHandlerProvider;
    private ServiceProvider serviceProvider;
    private Provider<SubscribePresenter> fragmentPresenterProvider;

    private HomeComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here, because each create call captures the provider fields as they stand at
     * that moment. A field must be assigned before any line that passes it on. For example, moving
     * the repositoryProvider line below the presenterProvider line would pass null to the model
     * factory. No get() is called here, so nothing is built until the first injection.
     */
    @SuppressWarnings("unchecked")
    private void initialize(Builder builder) {
        this.configProvider = new ConfigProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The repository takes the config, Gson and Application adapters, and DoubleCheck keeps
        // one repository that the model factory below reuses.
        this.repositoryProvider = DoubleCheck.provider(ChannelSearchRepositoryFactory.create(configProvider, gsonProvider, applicationProvider));
        this.presenterProvider = DoubleCheck.provider(CommentModule_ProvideModelFactory.create(builder.homeModule, repositoryProvider));
        this.dataSourceProvider = DoubleCheck.provider(CommentModule_ProvideViewFactory.create(builder.homeModule));
        // These two adapters are not cached, so every get() asks the AppComponent again. They are
        // created here only because the presenter factory needs them.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.serviceProvider = new ServiceProvider(builder.appComponent);
        this.fragmentPresenterProvider = DoubleCheck.provider(SubscribePresenterFactory.create(presenterProvider, dataSourceProvider, errorHandlerProvider, applicationProvider, serviceProvider));
    }

    @Override
    public void injectTabHomeFragment(WTabHomeFragment wTabHomeFragment) {
        injectWTabHomeFragment(wTabHomeFragment);
    }

    @Override
    public void injectSearchRetFragment(WxSearchRetFragment wxSearchRetFragment) {
        injectWxSearchRetFragment(wxSearchRetFragment);
    }

    private WTabHomeFragment injectWTabHomeFragment(WTabHomeFragment wTabHomeFragment) {
        // The first call creates the presenter. A later injection of either fragment type,
        // WTabHomeFragment or WxSearchRetFragment, receives that same object.
        BaseFragmentInjector.injectPresenter(wTabHomeFragment, fragmentPresenterProvider.get());
        return wTabHomeFragment;
    }

    private WxSearchRetFragment injectWxSearchRetFragment(WxSearchRetFragment wxSearchRetFragment) {
        BaseFragmentInjector.injectPresenter(wxSearchRetFragment, fragmentPresenterProvider.get());
        return wxSearchRetFragment;
    }

    /**
     * Adapts AppComponent.application() to a Provider. get() calls the accessor anew each time and
     * throws NullPointerException with the given message if it returns null.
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

    /**
     * Same adapter pattern for rxErrorHandler(). A null result is reported only when something
     * calls get(), which happens after construction.
     */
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
     * Setters reject null at once with NullPointerException. build() throws IllegalStateException
     * naming the first input that was never set, checking CommentModule before AppComponent.
     */
    public static final class Builder {
        private CommentModule homeModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public HomeComponent build() {
            if (homeModule == null) {
                throw new IllegalStateException(CommentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new HomeComponentImpl(this);
        }

        public Builder commentModule(CommentModule homeModule) {
            this.homeModule = Preconditions.checkNotNull(homeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
