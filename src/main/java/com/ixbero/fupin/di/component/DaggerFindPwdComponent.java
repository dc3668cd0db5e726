/*
 * Builds the objects the password-recovery screen needs and hands a FindPassPresenter to
 * WFindPwdActivity. Builder gathers a ViewModule and an AppComponent, and build() refuses to
 * continue without both. The constructor links them into a chain of providers: SDK services feed a
 * PasswordRecoveryModel, the module turns that into the contract model, and the presenter joins it
 * with the module's view, the error handler, Application and CoreManager. DoubleCheck wrappers
 * hold off creating these objects until inject() first asks for the presenter.
 */
package com.ixbero.fupin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.provider.ViewModule;
import com.ixbero.fupin.di.provider.ViewModuleProvidePresenterFactory;
import com.ixbero.fupin.di.provider.ViewModuleProvideViewFactory;
import com.ixbero.fupin.mvp.contract.user.FindPassContract;
import com.ixbero.fupin.mvp.model.data.user.PasswordRecoveryModel;
import com.ixbero.fupin.mvp.model.data.user.PasswordRecoveryModelFactory;
import com.ixbero.fupin.mvp.presenter.user.FindPassPresenter;
import com.ixbero.fupin.mvp.presenter.user.FindPassPresenterFactory;
import com.ixbero.fupin.mvp.ui.login.activity.WFindPwdActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerFindPwdComponent implements FindPwdComponent {
    private Provider<Application> applicationProvider;
    private Provider<CoreManager> configProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<Gson> gsonProvider;
    /**
     * Supplies the FindPassView from the module, while loginModelProvider supplies the
     * FindPassModel; both end up in the presenter.
     */
    private Provider<FindPassContract.FindPassView> loginDataProvider;
    private Provider<FindPassContract.FindPassModel> loginModelProvider;
    private Provider<FindPassPresenter> presenterProvider;
    private Provider<PasswordRecoveryModel> repositoryProvider;
    private Provider<SdkConfig> settingsProvider;

    private DaggerFindPwdComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create() call reads the field values as they are at that moment, so a
     * provider must be assigned before any factory that takes it, or that factory would receive
     * null.
     */
    private void initialize(final Builder builder) {
        final AppComponent sdkComponent = builder.sdkComponent;
        this.settingsProvider = new Provider<SdkConfig>() {
            @Override
            public SdkConfig get() {
                // A null from the SDK component becomes a NullPointerException with this message
                // here, so it does not surface later inside the model or presenter.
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
                return Preconditions.checkNotNull(sdkComponent.application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // DoubleCheck caches: the first get() builds one PasswordRecoveryModel from config, Gson
        // and Application, and later calls on this component return that same object.
        this.repositoryProvider = DoubleCheck.provider(PasswordRecoveryModelFactory.create(this.settingsProvider, this.gsonProvider, this.applicationProvider));
        // The module derives the contract model from the single cached repository, and the result
        // is cached too.
        this.loginModelProvider = DoubleCheck.provider(ViewModuleProvidePresenterFactory.create(builder.module, this.repositoryProvider));
        this.loginDataProvider = DoubleCheck.provider(ViewModuleProvideViewFactory.create(builder.module));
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
        // Must come last because it reads four of the providers above plus applicationProvider;
        // one presenter per component instance.
        this.presenterProvider = DoubleCheck.provider(FindPassPresenterFactory.create(this.loginModelProvider, this.loginDataProvider, this.errorHandlerProvider, this.applicationProvider, this.configProvider));
    }

    @Override
    public void inject(WFindPwdActivity pHome) {
        injectWFindPwdActivity(pHome);
    }

    /**
     * Pulls the cached presenter and passes it with the activity to BaseActivityInjector, so a
     * second activity injected from the same component receives the same presenter object.
     */
    private WFindPwdActivity injectWFindPwdActivity(WFindPwdActivity instance) {
        BaseActivityInjector.injectPresenter(instance, this.presenterProvider.get());
        return instance;
    }

    /**
     * Collects the two required inputs; the setters reject null at once and build() rejects
     * anything left unset.
     */
    public static final class Builder {
        private ViewModule module;
        private AppComponent sdkComponent;

        private Builder() {
        }

        /**
         * The module is checked first, so with neither input given the message names ViewModule.
         * Each call makes a fresh component with its own cached objects.
         */
        public FindPwdComponent build() {
            if (module == null) {
                throw new IllegalStateException(ViewModule.class.getCanonicalName() + " must be set");
            }
            if (sdkComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFindPwdComponent(this);
        }

        /**
         * A second call replaces the earlier module; a null argument throws NullPointerException.
         */
        public Builder viewModule(ViewModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent sdkComponent) {
            this.sdkComponent = Preconditions.checkNotNull(sdkComponent);
            return this;
        }
    }
}
