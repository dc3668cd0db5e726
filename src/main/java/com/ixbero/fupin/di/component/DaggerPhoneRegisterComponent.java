/*
 * Prepares the phone-registration screen by building a RegisterPresenter and delivering it to
 * WPhoneRegisterActivity. Builder needs a SettingsModule and an AppComponent; build() enforces
 * both. initialize() creates a RegisterModel from SDK config, Gson and Application. The module
 * wraps it as the RegisterContract model and supplies the RegisterView, and the presenter receives
 * those along with the error handler, Application and CoreManager. DoubleCheck keeps one instance
 * of each of these per component, created on first demand.
 */
package com.ixbero.fupin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.provider.SettingsModule;
import com.ixbero.fupin.di.provider.SettingsModuleProvidePresenterFactory;
import com.ixbero.fupin.di.provider.SettingsModuleProvideViewFactory;
import com.ixbero.fupin.mvp.contract.user.RegisterContract;
import com.ixbero.fupin.mvp.model.data.user.RegisterModel;
import com.ixbero.fupin.mvp.model.data.user.RegisterModelFactory;
import com.ixbero.fupin.mvp.presenter.user.RegisterPresenter;
import com.ixbero.fupin.mvp.presenter.user.RegisterPresenterFactory;
import com.ixbero.fupin.mvp.ui.login.activity.WPhoneRegisterActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerPhoneRegisterComponent implements PhoneRegisterComponent {
    /**
     * Shared by both the repository factory and the presenter factory, so the same Application
     * reaches both.
     */
    private Provider<Application> applicationProvider;
    private Provider<CoreManager> configProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<RegisterContract.RegisterView> loginDataProvider;
    private Provider<RegisterContract.RegisterModel> loginModelProvider;
    private Provider<RegisterPresenter> presenterProvider;
    private Provider<RegisterModel> repositoryProvider;
    private Provider<SdkConfig> settingsProvider;

    /**
     * Private; callers must go through Builder, whose build() has already rejected missing inputs.
     */
    private DaggerPhoneRegisterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider must exist before the factory that consumes it is created, because factories
     * keep the references passed to them; this sets the order of the assignments below.
     */
    private void initialize(final Builder builder) {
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
                return Preconditions.checkNotNull(sdkComponent.gson(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.applicationProvider = new Provider<Application>() {
            @Override
            public Application get() {
                // Queried from the SDK component on every get(); a null result throws
                // NullPointerException with this message instead of passing null on.
                return Preconditions.checkNotNull(sdkComponent.application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // One RegisterModel per component: DoubleCheck builds it on the first get() and returns
        // that same object afterwards.
        this.repositoryProvider = DoubleCheck.provider(RegisterModelFactory.create(this.settingsProvider, this.gsonProvider, this.applicationProvider));
        // The module converts the cached RegisterModel into the contract model, which is cached
        // again, so the presenter always sees one model.
        this.loginModelProvider = DoubleCheck.provider(SettingsModuleProvidePresenterFactory.create(builder.module, this.repositoryProvider));
        // Needs only the module, so it has no ordering tie to the SDK providers.
        this.loginDataProvider = DoubleCheck.provider(SettingsModuleProvideViewFactory.create(builder.module));
        this.errorHandlerProvider = new Provider<RxErrorHandler>() {
            @Override
            public RxErrorHandler get() {
                return Preconditions.checkNotNull(sdkComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Only the presenter uses this and the error handler, so they are assigned just before it.
        this.configProvider = new Provider<CoreManager>() {
            @Override
            public CoreManager get() {
                return Preconditions.checkNotNull(sdkComponent.coreManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Built last from five providers; the DoubleCheck wrapper means every inject() on this
        // component yields the same RegisterPresenter.
        this.presenterProvider = DoubleCheck.provider(RegisterPresenterFactory.create(this.loginModelProvider, this.loginDataProvider, this.errorHandlerProvider, this.applicationProvider, this.configProvider));
    }

    @Override
    public void inject(WPhoneRegisterActivity pWPhoneRegisterActivity) {
        injectWPhoneRegisterActivity(pWPhoneRegisterActivity);
    }

    /**
     * Hands the activity and the cached presenter to BaseActivityInjector, then returns the
     * activity untouched.
     */
    private WPhoneRegisterActivity injectWPhoneRegisterActivity(WPhoneRegisterActivity instance) {
        BaseActivityInjector.injectPresenter(instance, this.presenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private SettingsModule module;
        private AppComponent sdkComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException for the first unset input, checking SettingsModule before
         * AppComponent. Every call returns a new component with separate cached objects.
         */
        public PhoneRegisterComponent build() {
            if (module == null) {
                throw new IllegalStateException(SettingsModule.class.getCanonicalName() + " must be set");
            }
            if (sdkComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPhoneRegisterComponent(this);
        }

        /**
         * Null is rejected immediately via checkNotNull; calling twice keeps only the later
         * module.
         */
        public Builder settingsModule(SettingsModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Same rule as settingsModule(): null throws, and repeated calls overwrite.
         */
        public Builder appComponent(AppComponent sdkComponent) {
            this.sdkComponent = Preconditions.checkNotNull(sdkComponent);
            return this;
        }
    }
}
