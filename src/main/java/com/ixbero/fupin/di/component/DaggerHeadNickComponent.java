/*
 * Wires up the head-and-nickname screen by building an AccountPresenter and giving it to
 * WHeadNickActivity. A ListModule and an AppComponent go into Builder. Once both are set,
 * initialize() chains providers so that SDK config, Gson and Application make a UserInfoModel. The
 * module wraps that model as the upload contract model and also supplies the upload view. The
 * presenter then takes those two plus the error handler, Application and CoreManager. Each of the
 * four project-level objects is cached once per component instance.
 */
package com.ixbero.fupin.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.provider.ListModule;
import com.ixbero.fupin.di.provider.ListModuleProvidePresenterFactory;
import com.ixbero.fupin.di.provider.ListModuleProvideViewFactory;
import com.ixbero.fupin.mvp.contract.user.UploadContract;
import com.ixbero.fupin.mvp.model.data.user.UserInfoModel;
import com.ixbero.fupin.mvp.model.data.user.UserInfoModelFactory;
import com.ixbero.fupin.mvp.presenter.user.AccountPresenter;
import com.ixbero.fupin.mvp.presenter.user.AccountPresenter_Factory;
import com.ixbero.fupin.mvp.ui.login.activity.WHeadNickActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHeadNickComponent implements HeadNickComponent {
    private Provider<Application> applicationProvider;
    private Provider<CoreManager> configProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<Gson> gsonProvider;
    /**
     * Holds the UploadView supplied by the module; loginModelProvider holds the matching
     * UploadModel.
     */
    private Provider<UploadContract.UploadView> loginDataProvider;
    private Provider<UploadContract.UploadModel> loginModelProvider;
    private Provider<AccountPresenter> presenterProvider;
    private Provider<UserInfoModel> repositoryProvider;
    private Provider<SdkConfig> settingsProvider;

    private DaggerHeadNickComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields are filled in dependency order: repository before contract model, and every input
     * before the presenter, because each factory captures the provider references it is given
     * right now.
     */
    private void initialize(final Builder builder) {
        final AppComponent sdkComponent = builder.sdkComponent;
        this.settingsProvider = new Provider<SdkConfig>() {
            @Override
            public SdkConfig get() {
                // Rather than storing the SDK object, each anonymous provider calls sdkComponent
                // again on every get() and fails fast with this message if it returns null.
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
        // Wrapped in DoubleCheck so that only one UserInfoModel is created per component, however
        // many consumers call get().
        this.repositoryProvider = DoubleCheck.provider(UserInfoModelFactory.create(this.settingsProvider, this.gsonProvider, this.applicationProvider));
        // Hands builder.module and the cached repository to the module's factory; the resulting
        // upload model is cached in turn.
        this.loginModelProvider = DoubleCheck.provider(ListModuleProvidePresenterFactory.create(builder.module, this.repositoryProvider));
        this.loginDataProvider = DoubleCheck.provider(ListModuleProvideViewFactory.create(builder.module));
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
        // The presenter factory receives five providers; with DoubleCheck, the first inject()
        // builds the AccountPresenter and later ones reuse it.
        this.presenterProvider = DoubleCheck.provider(AccountPresenter_Factory.create(this.loginModelProvider, this.loginDataProvider, this.errorHandlerProvider, this.applicationProvider, this.configProvider));
    }

    @Override
    public void inject(WHeadNickActivity pHome) {
        injectWHeadNickActivity(pHome);
    }

    /**
     * The activity is returned as passed in; the only work is giving it the cached presenter
     * through BaseActivityInjector.
     */
    private WHeadNickActivity injectWHeadNickActivity(WHeadNickActivity instance) {
        BaseActivityInjector.injectPresenter(instance, this.presenterProvider.get());
        return instance;
    }

    /**
     * Both fields start null; build() checks them in the order module, then SDK component.
     */
    public static final class Builder {
        private ListModule module;
        private AppComponent sdkComponent;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException naming the first missing input, so an unset ListModule
         * is reported even when the AppComponent is also missing.
         */
        public HeadNickComponent build() {
            if (module == null) {
                throw new IllegalStateException(ListModule.class.getCanonicalName() + " must be set");
            }
            if (sdkComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerHeadNickComponent(this);
        }

        /**
         * Rejects null right away via checkNotNull; calling it again simply overwrites the module.
         */
        public Builder listModule(ListModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent sdkComponent) {
            this.sdkComponent = Preconditions.checkNotNull(sdkComponent);
            return this;
        }
    }
}
