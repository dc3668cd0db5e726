/*
 * Provides the phone-login screen with its presenter, a LoginPresenter2 created through
 * ProviderFactory. Builder requires a DetailModule and an AppComponent. From these, initialize()
 * builds a LoginModel from SDK config, Gson and Application. The module turns it into the
 * LoginContract model and supplies the LoginView, and the presenter combines those with the error
 * handler, Application and CoreManager. inject() is the single entry point and triggers creation
 * of anything not yet cached.
 */
package com.ixbero.fupin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.provider.DetailModule;
import com.ixbero.fupin.di.provider.DetailModuleProvidePresenterFactory;
import com.ixbero.fupin.di.provider.DetailModuleProvideViewFactory;
import com.ixbero.fupin.mvp.contract.user.LoginContract;
import com.ixbero.fupin.mvp.model.data.user.LoginModel;
import com.ixbero.fupin.mvp.model.data.user.LoginModelFactory;
import com.ixbero.fupin.mvp.presenter.user.LoginPresenter2;
import com.ixbero.fupin.mvp.presenter.user.ProviderFactory;
import com.ixbero.fupin.mvp.ui.login.activity.WPhoneLoginActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPhoneLoginComponent implements PhoneLoginComponent {
    private Provider<Application> applicationProvider;
    private Provider<CoreManager> configProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<Gson> gsonProvider;
    /**
     * Carries the LoginView from the module, not a data object; its partner loginModelProvider
     * carries the LoginModel contract type.
     */
    private Provider<LoginContract.LoginView> loginDataProvider;
    private Provider<LoginContract.LoginModel> loginModelProvider;
    private Provider<LoginPresenter2> presenterProvider;
    private Provider<LoginModel> repositoryProvider;
    private Provider<SdkConfig> settingsProvider;

    /**
     * Reachable only from Builder.build(), which guarantees both module and sdkComponent are
     * non-null here.
     */
    private DaggerPhoneLoginComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Nothing here calls sdkComponent; the anonymous providers defer those calls until a cached
     * factory first needs them.
     */
    private void initialize(final Builder builder) {
        // Declared final so the inner provider classes can capture it.
        final AppComponent sdkComponent = builder.sdkComponent;
        this.settingsProvider = new Provider<SdkConfig>() {
            @Override
            public SdkConfig get() {
                return Preconditions.checkNotNull(sdkComponent.sdkConfig(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.gsonProvider = new Provider<Gson>() {
            @Override
            public Gson get() {
                // If the SDK component returns null, checkNotNull throws a NullPointerException
                // carrying this message.
                return Preconditions.checkNotNull(sdkComponent.gson(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.applicationProvider = new Provider<Application>() {
            @Override
            public Application get() {
                return Preconditions.checkNotNull(sdkComponent.application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // First get() makes the one LoginModel this component will use; every later get() returns
        // that same instance.
        this.repositoryProvider = DoubleCheck.provider(LoginModelFactory.create(this.settingsProvider, this.gsonProvider, this.applicationProvider));
        // Relies on repositoryProvider already being assigned, since the value is read when
        // create() runs; swapping these two lines would pass null.
        this.loginModelProvider = DoubleCheck.provider(DetailModuleProvidePresenterFactory.create(builder.module, this.repositoryProvider));
        this.loginDataProvider = DoubleCheck.provider(DetailModuleProvideViewFactory.create(builder.module));
        this.errorHandlerProvider = new Provider<RxErrorHandler>() {
            @Override
            public RxErrorHandler get() {
                return Preconditions.checkNotNull(sdkComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.configProvider = new Provider<CoreManager>() {
            @Override
            public CoreManager get() {
                return Preconditions.checkNotNull(sdkComponent.coreManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Assigned last because it depends on every provider above; the cached result means one
        // LoginPresenter2 per component.
        this.presenterProvider = DoubleCheck.provider(ProviderFactory.create(this.loginModelProvider, this.loginDataProvider, this.errorHandlerProvider, this.applicationProvider, this.configProvider));
    }

    @Override
    public void inject(WPhoneLoginActivity pWPhoneLoginActivity) {
        injectWPhoneLoginActivity(pWPhoneLoginActivity);
    }

    /**
     * Fetches the cached presenter and gives it to BaseActivityInjector together with the
     * activity; repeated injections share that presenter.
     */
    private WPhoneLoginActivity injectWPhoneLoginActivity(WPhoneLoginActivity instance) {
        BaseActivityInjector.injectPresenter(instance, this.presenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private DetailModule module;
        private AppComponent sdkComponent;

        private Builder() {
        }

        /**
         * Two checks, module first; with both missing, only the DetailModule message appears. Each
         * successful call builds an independent component.
         */
        public PhoneLoginComponent build() {
            if (module == null) {
                throw new IllegalStateException(DetailModule.class.getCanonicalName() + " must be set");
            }
            if (sdkComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPhoneLoginComponent(this);
        }

        /**
         * NullPointerException on null input; a later call replaces the stored module.
         */
        public Builder detailModule(DetailModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent sdkComponent) {
            this.sdkComponent = Preconditions.checkNotNull(sdkComponent);
            return this;
        }
    }
}
