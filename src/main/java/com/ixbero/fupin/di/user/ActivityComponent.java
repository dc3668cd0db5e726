/*
 * Wires the change-password screen together. A caller sets a FourthModule and an AppComponent on
 * the Builder, and build() checks both before constructing the component. initialize() then chains
 * providers from the app-wide SdkConfig, Gson and Application through the PasswordModel and the
 * model and view bindings, up to the AccountPresenter. injectModifyPwd pulls that presenter and
 * hands it to the activity through BaseActivityInjector. The app-wide objects are fetched from
 * AppComponent each time they are requested, while the screen-level objects are built once and
 * shared within one component instance.
 */
package com.ixbero.fupin.di.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.provider2.FourthModelFactory;
import com.ixbero.fupin.di.provider2.FourthModule;
import com.ixbero.fupin.di.provider2.FourthViewFactory;
import com.ixbero.fupin.mvp.model.data.remote2.PasswordModel;
import com.ixbero.fupin.mvp.model.data.remote2.PasswordModelFactory;
import com.ixbero.fupin.mvp.presenter2.AccountPresenter;
import com.ixbero.fupin.mvp.presenter2.AccountPresenterFactory;
import com.ixbero.fupin.mvp.ui.user.activity.WModifyPwdActivity;
import com.ixbero.fupin.mvp.user.ResultContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The change-password component: FourthModule binds WModifyPwdActivity as the view and PasswordModel as
 * the model; one AccountPresenter per component instance, handed to the activity on inject.
 */
public final class ActivityComponent implements ModifyPwdComponent {
    private Provider<SdkConfig> sdkConfigProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<PasswordModel> passwordModelProvider;
    private Provider<ResultContract.Model> modelProvider;
    private Provider<ResultContract.View2> viewProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<CoreManager> coreManagerProvider;
    private Provider<AccountPresenter> presenterProvider;

    /**
     * Private, so the only way in is Builder.build(), which has already rejected a missing module
     * or AppComponent; initialize() can therefore read both fields without null checks.
     */
    private ActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each DoubleCheck provider is made after the providers it wraps: the PasswordModel before the
     * model binding, the model and view before the presenter.
     */
    private void initialize(final Builder builder) {
        // Held in a final local so the anonymous providers below can close over it; each of their
        // get() calls goes back to this AppComponent.
        final AppComponent appComponent = builder.appComponent;
        this.sdkConfigProvider = new Provider<SdkConfig>() {
            @Override
            public SdkConfig get() {
                // A null from AppComponent fails here with a NullPointerException carrying this
                // message, at the moment the value is first requested rather than when the
                // component is built.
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
        // One PasswordModel, model binding, view and presenter per component instance.
        this.passwordModelProvider = DoubleCheck.provider(PasswordModelFactory.create(this.sdkConfigProvider, this.gsonProvider, this.applicationProvider));
        // The module turns the memoized PasswordModel into the ResultContract.Model binding, and
        // the presenter receives the model through that contract type.
        this.modelProvider = DoubleCheck.provider(FourthModelFactory.create(builder.fourthModule, this.passwordModelProvider));
        this.viewProvider = DoubleCheck.provider(FourthViewFactory.create(builder.fourthModule));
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
        // DoubleCheck defers building the presenter to the first get() and returns that same
        // presenter on every later call.
        this.presenterProvider = DoubleCheck.provider(AccountPresenterFactory.newInstance(this.modelProvider, this.viewProvider, this.rxErrorHandlerProvider, this.applicationProvider, this.coreManagerProvider));
    }

    @Override
    public void injectModifyPwd(WModifyPwdActivity activity) {
        injectWModifyPwdActivity(activity);
    }

    private WModifyPwdActivity injectWModifyPwdActivity(WModifyPwdActivity instance) {
        // Injecting a second activity through the same component hands it the same
        // AccountPresenter; a fresh presenter needs a fresh component from builder().build().
        BaseActivityInjector.injectPresenter(instance, this.presenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private FourthModule fourthModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both the module and the app component are required.
         */
        public ModifyPwdComponent build() {
            // Each missing input fails with IllegalStateException naming its class, e.g.
            // "com.ixbero.fupin.di.provider2.FourthModule must be set" when fourthModule() was
            // never called.
            if (fourthModule == null) {
                throw new IllegalStateException(FourthModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ActivityComponent(this);
        }

        public Builder fourthModule(FourthModule fourthModule) {
            // Preconditions.checkNotNull throws NullPointerException right here on a null
            // argument, so build() can only meet fields that were never set, not ones explicitly
            // set to null.
            this.fourthModule = Preconditions.checkNotNull(fourthModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
