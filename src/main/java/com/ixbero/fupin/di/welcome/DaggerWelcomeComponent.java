/*
 * Implements WelcomeComponent: Builder collects a PrimaryModule and an AppComponent, build()
 * rejects a missing one, and the constructor's initialize wires AppComponent accessors into a
 * SplashModel, then the PrimaryModule model and view factories, then a StartAdPresenter. The
 * SplashModel, model, view and presenter providers are wrapped in DoubleCheck, so each is created
 * on first use and reused for this component instance. injectWelcome passes the cached presenter
 * to the activity through BaseActivityInjector; the nested adapters fetch values from AppComponent
 * on every get() and throw NullPointerException on null.
 */
package com.ixbero.fupin.di.welcome;

import android.app.Application;

import com.ixbero.fupin.mvp.ui.welcome.WWelcomeActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.primary.PrimaryModule;
import com.ixbero.fupin.di.primary.PrimaryModelFactory;
import com.ixbero.fupin.di.primary.PrimaryViewFactory;
import com.ixbero.fupin.mvp.model.data.config.SplashModel;
import com.ixbero.fupin.mvp.model.data.config.SplashModelFactory;
import com.ixbero.fupin.mvp.presenter.startad.StartAdPresenter;
import com.ixbero.fupin.mvp.presenter.startad.StartAdPresenterFactory;
import com.ixbero.fupin.mvp.startad.StartAdContract;

public final class DaggerWelcomeComponent implements WelcomeComponent {

    /**
     * Use as builder().primaryModule(m).appComponent(c).build(); setter order does not matter,
     * only that both are called.
     */
    public static Builder builder() {
        return new Builder();
    }

    private DaggerWelcomeComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Runs once per instance; assignments follow dependency order because each factory captures
     * the provider fields current at its call, so a later-assigned field would reach it as null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // SdkConfig, Gson and Application adapters feed SplashModelFactory in that argument order.
        this.appModule = new ConfigProvider(builder.appComponent);
        this.rxErrorHandlerProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Cached: at most one SplashModel per component, built when the model provider first needs
        // it.
        this.welcomeDataServiceProvider = DoubleCheck.provider(SplashModelFactory.create(appModule, rxErrorHandlerProvider, applicationProvider));
        this.welcomeApiProvider = DoubleCheck.provider(PrimaryModelFactory.create(builder.primaryModule, welcomeDataServiceProvider));
        // The view factory needs only the module, no AppComponent value.
        this.welcomeRepositoryProvider = DoubleCheck.provider(PrimaryViewFactory.create(builder.primaryModule));
        // Yields appComponent.rxErrorHandler(); only the presenter factory takes it.
        this.gsonProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.configProvider = new ComponentProvider(builder.appComponent);
        // Two injections through the same component reuse one StartAdPresenter; a fresh component
        // builds a new one.
        this.welcomePresenterProvider = DoubleCheck.provider(
                StartAdPresenterFactory.create(
                        welcomeApiProvider, welcomeRepositoryProvider, gsonProvider, applicationProvider, configProvider));
    }

    @Override
    public void injectWelcome(WWelcomeActivity welcomeActivity) {
        injectWelcomeActivity(welcomeActivity);
    }

    private WWelcomeActivity injectWelcomeActivity(WWelcomeActivity instance) {
        // First get() builds SplashModel, model, view and presenter in turn; the returned instance
        // is ignored by injectWelcome.
        BaseActivityInjector.injectPresenter(instance, welcomePresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private PrimaryModule primaryModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Example: primaryModule(m).build() without appComponent throws IllegalStateException
         * whose message is AppComponent's canonical name followed by " must be set".
         */
        public WelcomeComponent build() {
            if (primaryModule == null) {
                throw new IllegalStateException(PrimaryModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWelcomeComponent(this);
        }

        public Builder primaryModule(PrimaryModule primaryModule) {
            // Null fails immediately with NullPointerException, so build() sees null only for a
            // setter never called.
            this.primaryModule = Preconditions.checkNotNull(primaryModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private ConfigProvider appModule;

    private GsonProvider rxErrorHandlerProvider;

    private ApplicationProvider applicationProvider;

    private Provider<SplashModel> welcomeDataServiceProvider;

    private Provider<StartAdContract.Model> welcomeApiProvider;

    private Provider<StartAdContract.View2> welcomeRepositoryProvider;

    private RxErrorHandlerProvider gsonProvider;

    private ComponentProvider configProvider;

    /**
     * Assigned once in initialize and read on each injectWelcome call.
     */
    private Provider<StartAdPresenter> welcomePresenterProvider;

    private static class ConfigProvider implements Provider<SdkConfig> {
        private final AppComponent appComponent;

        ConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SdkConfig get() {
            // Re-queries AppComponent each call; a null sdkConfig() throws NullPointerException
            // with this message when something depending on it is built.
            return Preconditions.checkNotNull(appComponent.sdkConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<com.google.gson.Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.google.gson.Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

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

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ComponentProvider implements Provider<CoreManager> {
        private final AppComponent appComponent;

        ComponentProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CoreManager get() {
            return Preconditions.checkNotNull(appComponent.coreManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
