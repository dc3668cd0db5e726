/*
 * Implements UserComponent by building a provider graph once: Builder collects a NinthModule and
 * an AppComponent, build() validates them, and the constructor runs initialize, which chains
 * AppComponent accessors into PolicyDataSource, then the NinthModule model and view factories,
 * then PolicyPresenter. DoubleCheck wraps the data source, model, view and presenter providers, so
 * each is created on first demand and then reused for this component instance. Every inject method
 * hands that one cached presenter to its target through BaseActivityInjector or
 * BaseFragmentInjector, while the nested AppComponent adapters re-query AppComponent on each
 * get().
 */
package com.ixbero.fupin.di.user;

import android.app.Application;

import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.provider2.NinthModule;
import com.ixbero.fupin.di.provider2.NinthModelFactory;
import com.ixbero.fupin.di.provider2.NinthViewFactory;
import com.ixbero.fupin.mvp.presenter2.PolicyPresenter;
import com.ixbero.fupin.mvp.presenter2.PolicyPresenterFactory;
import com.ixbero.fupin.mvp.model.data.remote2.PolicyDataSource;
import com.ixbero.fupin.mvp.model.data.remote2.PolicyDataSourceFactory;
import com.ixbero.fupin.mvp.user.PolicyContract;
import com.ixbero.fupin.mvp.ui.user.activity.WxFirstLineAddActivity;
import com.ixbero.fupin.mvp.ui.user.activity.WxPolicyFirstLineDetailActivity;
import com.ixbero.fupin.mvp.ui.user.fragment.PolicyListFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserComponentImpl implements UserComponent {

    /**
     * Reached only from Builder.build(), after both inputs were checked as set.
     */
    private UserComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory call captures the provider fields as they stand, so every
     * provider must be assigned before the factory that takes it; creating the presenter factory
     * before the model provider would hand it null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // These adapters cache nothing; each get() asks AppComponent again.
        this.appModule = new ConfigProvider(builder.appComponent);
        this.rxErrorHandlerProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck returns the first get() result on later calls, so at most one
        // PolicyDataSource exists per component instance.
        this.userDataServiceProvider = DoubleCheck.provider(PolicyDataSourceFactory.create(appModule, rxErrorHandlerProvider, applicationProvider));
        this.userApiProvider = DoubleCheck.provider(NinthModelFactory.create(builder.ninthModule, userDataServiceProvider));
        this.userRepositoryProvider = DoubleCheck.provider(NinthViewFactory.create(builder.ninthModule));
        // This provider yields appComponent.rxErrorHandler() and is used only as the presenter's
        // third argument.
        this.gsonProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.configProvider = new ComponentProvider(builder.appComponent);
        // Argument order is model, view, RxErrorHandler, Application, CoreManager; caching here
        // means all three inject targets share one PolicyPresenter.
        this.userPresenterProvider = DoubleCheck.provider(
                PolicyPresenterFactory.create(
                        userApiProvider, userRepositoryProvider, gsonProvider, applicationProvider, configProvider));
    }

    @Override
    public void injectFirstLineAdd(WxFirstLineAddActivity wxFirstLineAddActivity) {
        // The helper returns the instance, but only its side effect on the passed object matters
        // here.
        injectFirstLineAddActivity(wxFirstLineAddActivity);
    }

    @Override
    public void injectUserCenterFragment(PolicyListFragment userCenterFragment) {
        injectUserCenterFragmentImpl(userCenterFragment);
    }

    @Override
    public void injectPolicyFirstLineDetail(WxPolicyFirstLineDetailActivity policyFirstLineDetailActivity) {
        injectPolicyFirstLineDetailActivity(policyFirstLineDetailActivity);
    }

    private WxFirstLineAddActivity injectFirstLineAddActivity(WxFirstLineAddActivity instance) {
        // The first get() in a component instance builds data source, model, view and presenter in
        // turn; later calls reuse them.
        BaseActivityInjector.injectPresenter(instance, userPresenterProvider.get());
        return instance;
    }

    private PolicyListFragment injectUserCenterFragmentImpl(PolicyListFragment instance) {
        // Fragments use BaseFragmentInjector rather than BaseActivityInjector, yet get the same
        // presenter as the activities.
        BaseFragmentInjector.injectPresenter(instance, userPresenterProvider.get());
        return instance;
    }

    private WxPolicyFirstLineDetailActivity injectPolicyFirstLineDetailActivity(WxPolicyFirstLineDetailActivity instance) {
        BaseActivityInjector.injectPresenter(instance, userPresenterProvider.get());
        return instance;
    }

    /**
     * Each setter must be called before build(); calling one twice keeps the later value.
     */
    public static final class Builder {
        private NinthModule ninthModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Example: builder().appComponent(c).build() with no ninthModule throws
         * IllegalStateException whose message is NinthModule's canonical name plus " must be set";
         * the module is checked first.
         */
        public UserComponent build() {
            if (ninthModule == null) {
                throw new IllegalStateException(NinthModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new UserComponentImpl(this);
        }

        public Builder ninthModule(NinthModule ninthModule) {
            // A null argument fails here with NullPointerException, so null in build() only means
            // the setter was never called.
            this.ninthModule = Preconditions.checkNotNull(ninthModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private ConfigProvider appModule;

    private GsonProvider rxErrorHandlerProvider;

    /**
     * Shared by the data source and presenter factories; both receive this same adapter.
     */
    private ApplicationProvider applicationProvider;

    private Provider<PolicyDataSource> userDataServiceProvider;

    private Provider<PolicyContract.Model> userApiProvider;

    private Provider<PolicyContract.View2> userRepositoryProvider;

    private RxErrorHandlerProvider gsonProvider;

    private ComponentProvider configProvider;

    /**
     * Assigned once in initialize; read by every inject method.
     */
    private Provider<PolicyPresenter> userPresenterProvider;

    private static class ConfigProvider implements Provider<SdkConfig> {
        private final AppComponent appComponent;

        ConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SdkConfig get() {
            // Throws NullPointerException with this message if AppComponent returns null, at the
            // moment a dependent object is being built.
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
