/*
 * Assembles the account-settings graph from an AppComponent and a SeventhModule, and injects
 * UserInfoPresenter into WUserInfoActivity. Builder checks both inputs before the private
 * constructor runs initialize, which assigns each provider after the ones it reads. App-level
 * services are fetched through adapters that call AppComponent and null-check the result on every
 * get(). The data source, model binding, view and presenter are DoubleCheck-memoized, so the first
 * injectUserInfo builds the chain and later injects through the same component reuse it. The
 * public inject method delegates to a private helper that uses the activity injector.
 */
package com.ixbero.fupin.di.component.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.user.UserInfoComponent;
import com.ixbero.fupin.di.provider2.SeventhModelFactory;
import com.ixbero.fupin.di.provider2.SeventhModule;
import com.ixbero.fupin.di.provider2.SeventhViewFactory;
import com.ixbero.fupin.mvp.model.data.remote2.UserDataSource;
import com.ixbero.fupin.mvp.model.data.remote2.UserDataSourceFactory;
import com.ixbero.fupin.mvp.presenter2.UserInfoPresenter;
import com.ixbero.fupin.mvp.presenter2.UserInfoPresenterFactory;
import com.ixbero.fupin.mvp.ui.user.activity.WUserInfoActivity;
import com.ixbero.fupin.mvp.user.UserInfoContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The account settings component: SeventhModule binds WUserInfoActivity as the view and UserDataSource
 * as the model; one UserInfoPresenter per component instance, handed to the activity on inject.
 */
public final class DaggerUserInfoComponent implements UserInfoComponent {
    private Provider<SdkConfig> sdkConfigProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * Feeds the model binding below; cached after its first get().
     */
    private Provider<UserDataSource> userDataSourceProvider;
    private Provider<UserInfoContract.Model> modelProvider;
    private Provider<UserInfoContract.View2> viewProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<CoreManager> coreManagerProvider;
    /**
     * Top of the graph; resolving it pulls in model, view, error handler, Application and
     * CoreManager.
     */
    private Provider<UserInfoPresenter> presenterProvider;

    /**
     * Reachable only from Builder.build, so both inputs are already non-null here.
     */
    private DaggerUserInfoComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each DoubleCheck provider is made after the providers it wraps: the UserDataSource before the
     * model binding, the model and view before the presenter.
     */
    private void initialize(final Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        this.sdkConfigProvider = new Provider<SdkConfig>() {
            @Override
            public SdkConfig get() {
                // The check runs on every call, because this adapter stores nothing.
                return Preconditions.checkNotNull(appComponent.sdkConfig(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.gsonProvider = new Provider<Gson>() {
            @Override
            public Gson get() {
                return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The same Application adapter is passed both to the data source factory and to the
        // presenter factory.
        this.applicationProvider = new Provider<Application>() {
            @Override
            public Application get() {
                return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // One UserDataSource, model binding, view and presenter per component instance.
        this.userDataSourceProvider = DoubleCheck.provider(UserDataSourceFactory.create(this.sdkConfigProvider, this.gsonProvider, this.applicationProvider));
        // Receives the memoized data source provider, so building the component does not create
        // the data source.
        this.modelProvider = DoubleCheck.provider(SeventhModelFactory.create(builder.seventhModule, this.userDataSourceProvider));
        // The view comes from the module alone.
        this.viewProvider = DoubleCheck.provider(SeventhViewFactory.create(builder.seventhModule));
        // Must be assigned before the presenter line reads this field, or the factory would get
        // null.
        this.rxErrorHandlerProvider = new Provider<RxErrorHandler>() {
            @Override
            public RxErrorHandler get() {
                return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.coreManagerProvider = new Provider<CoreManager>() {
            @Override
            public CoreManager get() {
                return Preconditions.checkNotNull(appComponent.coreManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // DoubleCheck locks around the first creation, so concurrent first calls still yield one
        // presenter.
        this.presenterProvider = DoubleCheck.provider(UserInfoPresenterFactory.create(this.modelProvider, this.viewProvider, this.rxErrorHandlerProvider, this.applicationProvider, this.coreManagerProvider));
    }

    @Override
    public void injectUserInfo(WUserInfoActivity activity) {
        // Delegates to the helper and discards the instance it returns.
        injectWUserInfoActivity(activity);
    }

    private WUserInfoActivity injectWUserInfoActivity(WUserInfoActivity instance) {
        // An activity injected twice from one component gets the same presenter object both times.
        BaseActivityInjector.injectPresenter(instance, this.presenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private SeventhModule seventhModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both the module and the app component are required.
         */
        public UserInfoComponent build() {
            // The module check comes first, so when both inputs are missing the message names
            // SeventhModule.
            if (seventhModule == null) {
                throw new IllegalStateException(SeventhModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUserInfoComponent(this);
        }

        public Builder seventhModule(SeventhModule seventhModule) {
            // A null argument throws NullPointerException here, before build's
            // IllegalStateException could report it.
            this.seventhModule = Preconditions.checkNotNull(seventhModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
