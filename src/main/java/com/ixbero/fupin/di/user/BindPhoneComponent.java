/*
 * Wires the bind-phone screen together. The Builder collects a FirstModule and an AppComponent,
 * and build() refuses to continue without either. initialize() chains the app-wide SdkConfig, Gson
 * and Application into a UserModel, passes that through the module's model and view bindings, and
 * feeds both, with the error handler and core manager, into a BindPhonePresenter. injectBindPhone
 * gives the activity that presenter through BaseActivityInjector. App-wide objects are read from
 * AppComponent on every request, whereas the screen-level objects are created once per component
 * instance.
 */
package com.ixbero.fupin.di.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.provider2.FirstModelFactory;
import com.ixbero.fupin.di.provider2.FirstModule;
import com.ixbero.fupin.di.provider2.FirstViewFactory;
import com.ixbero.fupin.mvp.model.data.remote2.UserModel;
import com.ixbero.fupin.mvp.model.data.remote2.UserModelFactory;
import com.ixbero.fupin.mvp.presenter2.BindPhonePresenter;
import com.ixbero.fupin.mvp.presenter2.PresenterFactory;
import com.ixbero.fupin.mvp.ui.user.activity.WBindPhoneActivity;
import com.ixbero.fupin.mvp.user.PhoneBindContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The bind-phone component: FirstModule binds WBindPhoneActivity as the view and remote2.UserModel as
 * the model; one BindPhonePresenter per component instance, handed to the activity on inject.
 */
public final class BindPhoneComponent implements BindPhoneComponent2 {
    private Provider<SdkConfig> sdkConfigProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<UserModel> userModelProvider;
    private Provider<PhoneBindContract.FirstPresenter> modelProvider;
    private Provider<PhoneBindContract.View2> viewProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<CoreManager> coreManagerProvider;
    private Provider<BindPhonePresenter> presenterProvider;

    /**
     * Reached only from Builder.build(), after both inputs have been checked, so initialize()
     * reads them directly.
     */
    private BindPhoneComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each DoubleCheck provider is made after the providers it wraps: the UserModel before the
     * model binding, the model and view before the presenter.
     */
    private void initialize(final Builder builder) {
        // Captured once so the anonymous providers can refer to it; they call back into this
        // AppComponent each time get() runs.
        final AppComponent appComponent = builder.appComponent;
        this.sdkConfigProvider = new Provider<SdkConfig>() {
            @Override
            public SdkConfig get() {
                // A null here surfaces as a NullPointerException with this message on first use of
                // the value, not at build time.
                return Preconditions.checkNotNull(appComponent.sdkConfig(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.gsonProvider = new Provider<Gson>() {
            @Override
            public Gson get() {
                return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.applicationProvider = new Provider<Application>() {
            @Override
            public Application get() {
                return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // One UserModel, model binding, view and presenter per component instance.
        this.userModelProvider = DoubleCheck.provider(UserModelFactory.create(this.sdkConfigProvider, this.gsonProvider, this.applicationProvider));
        // Wraps the single UserModel as the binding typed PhoneBindContract.FirstPresenter, which
        // PresenterFactory receives in the model position.
        this.modelProvider = DoubleCheck.provider(FirstModelFactory.create(builder.firstModule, this.userModelProvider));
        this.viewProvider = DoubleCheck.provider(FirstViewFactory.create(builder.firstModule));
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
        // The presenter is created on the first presenterProvider.get() and then reused for the
        // life of this component.
        this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(this.modelProvider, this.viewProvider, this.rxErrorHandlerProvider, this.applicationProvider, this.coreManagerProvider));
    }

    @Override
    public void injectBindPhone(WBindPhoneActivity activity) {
        injectWBindPhoneActivity(activity);
    }

    private WBindPhoneActivity injectWBindPhoneActivity(WBindPhoneActivity instance) {
        // A second activity injected through the same component gets the same BindPhonePresenter;
        // building a new component is the way to get a new one.
        BaseActivityInjector.injectPresenter(instance, this.presenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private FirstModule firstModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both the module and the app component are required.
         */
        public BindPhoneComponent2 build() {
            // Checked in order, so when both are missing the message names FirstModule, e.g.
            // "com.ixbero.fupin.di.provider2.FirstModule must be set".
            if (firstModule == null) {
                throw new IllegalStateException(FirstModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new BindPhoneComponent(this);
        }

        public Builder firstModule(FirstModule firstModule) {
            // A null argument throws NullPointerException here, so a null reaching build() means
            // this setter was never called.
            this.firstModule = Preconditions.checkNotNull(firstModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
