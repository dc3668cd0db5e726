/*
 * Builds the user-center screen's UserProfilePresenter and injects it into UserCenterActivity.
 * Builder takes a TabModule and an AppComponent, which build() requires. initialize() derives a
 * UserModel from SDK config, Gson and Application. The module turns it into the UserInfo contract
 * model and also provides the UserInfoView. The presenter then combines those with the error
 * handler, Application and CoreManager, and each of these project-level objects is created at most
 * once per component.
 */
package com.ixbero.fupin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.provider.TabModule;
import com.ixbero.fupin.di.provider.TabModuleProvidePresenterFactory;
import com.ixbero.fupin.di.provider.TabModuleProvideViewFactory;
import com.ixbero.fupin.mvp.contract.user.UserInfoContract;
import com.ixbero.fupin.mvp.model.data.user.UserModel;
import com.ixbero.fupin.mvp.model.data.user.UserModelFactory;
import com.ixbero.fupin.mvp.presenter.user.UserProfilePresenter;
import com.ixbero.fupin.mvp.presenter.user.UserProfilePresenter_Factory;
import com.ixbero.fupin.mvp.ui.login.activity.UserCenterActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUserCenterComponent implements UserCenterComponent {
    private Provider<Application> applicationProvider;
    private Provider<CoreManager> configProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<Gson> gsonProvider;
    /**
     * The UserInfoView from the module, paired with the UserInfoModel in loginModelProvider for
     * the presenter.
     */
    private Provider<UserInfoContract.UserInfoView> loginDataProvider;
    private Provider<UserInfoContract.UserInfoModel> loginModelProvider;
    private Provider<UserProfilePresenter> presenterProvider;
    private Provider<UserModel> repositoryProvider;
    private Provider<SdkConfig> settingsProvider;

    private DaggerUserCenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order follows dependencies: the SDK providers come first, then the repository,
     * then the contract model and view, and finally the presenter, since create() reads provider
     * fields immediately.
     */
    private void initialize(final Builder builder) {
        // Made final for capture by the anonymous providers, which query it on each get() rather
        // than caching.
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
                // checkNotNull turns a null Gson from the SDK component into a
                // NullPointerException with this message.
                return Preconditions.checkNotNull(sdkComponent.gson(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.applicationProvider = new Provider<Application>() {
            @Override
            public Application get() {
                return Preconditions.checkNotNull(sdkComponent.application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Cached by DoubleCheck: the first request creates one UserModel, and all later requests
        // on this component reuse it.
        this.repositoryProvider = DoubleCheck.provider(UserModelFactory.create(this.settingsProvider, this.gsonProvider, this.applicationProvider));
        // Depends on the repository field already being set; the module's factory wraps the cached
        // UserModel as the contract model.
        this.loginModelProvider = DoubleCheck.provider(TabModuleProvidePresenterFactory.create(builder.module, this.repositoryProvider));
        this.loginDataProvider = DoubleCheck.provider(TabModuleProvideViewFactory.create(builder.module));
        this.errorHandlerProvider = new Provider<RxErrorHandler>() {
            @Override
            public RxErrorHandler get() {
                return Preconditions.checkNotNull(sdkComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // This is the last SDK provider and is used only by the presenter below.
        this.configProvider = new Provider<CoreManager>() {
            @Override
            public CoreManager get() {
                return Preconditions.checkNotNull(sdkComponent.coreManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Uses five providers, so it comes after all of them; one UserProfilePresenter is built on
        // first use and then shared.
        this.presenterProvider = DoubleCheck.provider(UserProfilePresenter_Factory.create(this.loginModelProvider, this.loginDataProvider, this.errorHandlerProvider, this.applicationProvider, this.configProvider));
    }

    @Override
    public void inject(UserCenterActivity pHome) {
        injectUserCenterActivity(pHome);
    }

    /**
     * Passes the cached presenter with the activity to BaseActivityInjector; injecting again
     * reuses the same presenter.
     */
    private UserCenterActivity injectUserCenterActivity(UserCenterActivity instance) {
        BaseActivityInjector.injectPresenter(instance, this.presenterProvider.get());
        return instance;
    }

    /**
     * Holds the two required inputs, both null until their setters run.
     */
    public static final class Builder {
        private TabModule module;
        private AppComponent sdkComponent;

        private Builder() {
        }

        /**
         * Checks TabModule, then AppComponent, and throws IllegalStateException for the first one
         * missing. A successful call yields a new, independent component.
         */
        public UserCenterComponent build() {
            if (module == null) {
                throw new IllegalStateException(TabModule.class.getCanonicalName() + " must be set");
            }
            if (sdkComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUserCenterComponent(this);
        }

        /**
         * checkNotNull throws on null; a later call replaces the stored module.
         */
        public Builder tabModule(TabModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Same contract as tabModule(): null is rejected at once, and the last value set wins.
         */
        public Builder appComponent(AppComponent sdkComponent) {
            this.sdkComponent = Preconditions.checkNotNull(sdkComponent);
            return this;
        }
    }
}
