/*
 * Wires the push message list screen together. A FifthModule and an AppComponent are set on the
 * Builder, and build() insists on both. initialize() turns the app-wide SdkConfig, Gson and
 * Application into a PushMessageModel, exposes it through the module's model binding next to the
 * module's view binding, and combines them with the error handler and core manager in
 * ContentPresenterFactory to make a PushMessagePresenter. injectPushMessage hands that presenter
 * to the activity via BaseActivityInjector. AppComponent values are looked up on each request; the
 * model, bindings and presenter are built once per component instance.
 */
package com.ixbero.fupin.di.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.provider2.FifthModelFactory;
import com.ixbero.fupin.di.provider2.FifthModule;
import com.ixbero.fupin.di.provider2.FifthViewFactory;
import com.ixbero.fupin.mvp.model.data.remote2.PushMessageModel;
import com.ixbero.fupin.mvp.model.data.remote2.PushMessageModelFactory;
import com.ixbero.fupin.mvp.presenter2.PushMessagePresenter;
import com.ixbero.fupin.mvp.presenter2.ContentPresenterFactory;
import com.ixbero.fupin.mvp.ui.user.activity.WPushMessageActivity;
import com.ixbero.fupin.mvp.user.PushMessageContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The push message list component: FifthModule binds WPushMessageActivity as the view and
 * PushMessageModel as the model; one PushMessagePresenter per component instance, handed to the
 * activity on inject.
 */
public final class PushMessageComponent implements PushMessageComponent2 {
    private Provider<SdkConfig> sdkConfigProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<PushMessageModel> pushMessageModelProvider;
    private Provider<PushMessageContract.Model> modelProvider;
    private Provider<PushMessageContract.View2> viewProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<CoreManager> coreManagerProvider;
    private Provider<PushMessagePresenter> presenterProvider;

    /**
     * Only Builder.build() calls this, after checking both inputs, so initialize() can use them as
     * they are.
     */
    private PushMessageComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each DoubleCheck provider is made after the providers it wraps: the PushMessageModel before the
     * model binding, the model and view before the presenter.
     */
    private void initialize(final Builder builder) {
        // Kept in a final local for the anonymous providers; every get() below forwards to this
        // AppComponent.
        final AppComponent appComponent = builder.appComponent;
        this.sdkConfigProvider = new Provider<SdkConfig>() {
            @Override
            public SdkConfig get() {
                // When AppComponent yields null, this throws NullPointerException with the given
                // message on first request, not during build().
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
        // One PushMessageModel, model binding, view and presenter per component instance.
        this.pushMessageModelProvider = DoubleCheck.provider(PushMessageModelFactory.create(this.sdkConfigProvider, this.gsonProvider, this.applicationProvider));
        // Exposes the single PushMessageModel as PushMessageContract.Model, the type
        // ContentPresenterFactory takes as its model.
        this.modelProvider = DoubleCheck.provider(FifthModelFactory.create(builder.fifthModule, this.pushMessageModelProvider));
        this.viewProvider = DoubleCheck.provider(FifthViewFactory.create(builder.fifthModule));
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
        // ContentPresenterFactory produces the PushMessagePresenter; DoubleCheck builds it on the
        // first get() and returns that instance on later calls.
        this.presenterProvider = DoubleCheck.provider(ContentPresenterFactory.create(this.modelProvider, this.viewProvider, this.rxErrorHandlerProvider, this.applicationProvider, this.coreManagerProvider));
    }

    @Override
    public void injectPushMessage(WPushMessageActivity activity) {
        injectWPushMessageActivity(activity);
    }

    private WPushMessageActivity injectWPushMessageActivity(WPushMessageActivity instance) {
        // Repeated injects through one component share the same presenter; a new presenter
        // requires a new component.
        BaseActivityInjector.injectPresenter(instance, this.presenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private FifthModule fifthModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both the module and the app component are required.
         */
        public PushMessageComponent2 build() {
            // FifthModule is checked first, so with both inputs missing the message reads
            // "com.ixbero.fupin.di.provider2.FifthModule must be set".
            if (fifthModule == null) {
                throw new IllegalStateException(FifthModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new PushMessageComponent(this);
        }

        public Builder fifthModule(FifthModule fifthModule) {
            // Rejects null immediately with NullPointerException, so build() only sees a null
            // field when this setter was skipped.
            this.fifthModule = Preconditions.checkNotNull(fifthModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
