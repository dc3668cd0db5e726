/*
 * Builds the object graph behind WTabPublishComponent and uses it to give a WTabPublishFragment
 * its AccountNewsPresenter. The Builder collects an AppComponent and a QuaternaryModule, and
 * build() refuses to go on unless both are present. initialize() then wires the providers. Small
 * adapter classes pull the app-wide objects out of AppComponent on every get(). DoubleCheck wraps
 * the data source, model, view and presenter, so each of these is created lazily and at most once
 * per component instance. inject() reads the cached presenter and hands it to
 * BaseFragmentInjector.
 */
package com.ixbero.fupin.component.wpublish;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.tertiary.QuaternaryModelFactory;
import com.ixbero.fupin.di.tertiary.QuaternaryModule;
import com.ixbero.fupin.di.tertiary.QuaternaryViewFactory;
import com.ixbero.fupin.mvp.contract2.NewestNewsContract;
import com.ixbero.fupin.mvp.model.data.publish.PublishRecommendModel;
import com.ixbero.fupin.mvp.model.data.publish.PublishRecommendModelFactory;
import com.ixbero.fupin.mvp.presenter.news2.AccountNewsPresenter;
import com.ixbero.fupin.mvp.presenter.news2.AccountNewsPresenterFactory;
import com.ixbero.fupin.mvp.ui.wpublish.fragment.WTabPublishFragment;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerWTabPublishComponent implements WTabPublishComponent {
    /**
     * Holds the presenter for this component and is only read by injectFragment.
     */
    private Provider<AccountNewsPresenter> presenterInjectorProvider;

    private CoreConfigProvider coreConfigFactory;
    private GsonProvider gsonFactory;
    private ApplicationProvider applicationFactory;
    private Provider<PublishRecommendModel> dataSourceProvider;
    private Provider<NewestNewsContract.NewestNewsModel> presenterProvider;
    private Provider<NewestNewsContract.NewestNewsView> viewProvider;
    private RxErrorHandlerProvider errorHandlerFactory;
    private SdkCacheProvider sdkCacheFactory;

    private DaggerWTabPublishComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of assignment matters because each create() call captures the providers passed to
     * it. dataSourceProvider must be set before presenterProvider, and every input to
     * AccountNewsPresenterFactory must be set before presenterInjectorProvider.
     */
    private void initialize(final Builder builder) {
        this.coreConfigFactory = new CoreConfigProvider(builder.appComponent);
        this.gsonFactory = new GsonProvider(builder.appComponent);
        this.applicationFactory = new ApplicationProvider(builder.appComponent);
        // The data source is built from the SdkConfig, Gson and Application pulled from
        // AppComponent, and DoubleCheck then caches it.
        this.dataSourceProvider =
                DoubleCheck.provider(PublishRecommendModelFactory.create(coreConfigFactory, gsonFactory, applicationFactory));
        
        // The model comes from QuaternaryModule fed with the cached data source, so each model
        // built by this component shares one PublishRecommendModel.
        this.presenterProvider = DoubleCheck.provider(QuaternaryModelFactory.create(builder.appModule, dataSourceProvider));
        
        this.viewProvider = DoubleCheck.provider(QuaternaryViewFactory.create(builder.appModule));
        
        this.errorHandlerFactory = new RxErrorHandlerProvider(builder.appComponent);
        this.sdkCacheFactory = new SdkCacheProvider(builder.appComponent);
        // This step needs all five providers assigned above: model, view, error handler,
        // application and core manager.
        this.presenterInjectorProvider = DoubleCheck.provider(
                AccountNewsPresenterFactory.create(
                        presenterProvider, viewProvider, errorHandlerFactory, applicationFactory, sdkCacheFactory));
    }

    @Override
    public void inject(WTabPublishFragment wTabPublishFragment) {
        injectFragment(wTabPublishFragment);
    }

    private WTabPublishFragment injectFragment(WTabPublishFragment fragment) {
        // DoubleCheck returns the same presenter on every call. Injecting two fragments through
        // one component therefore gives both of them one shared presenter.
        BaseFragmentInjector.injectPresenter(fragment, presenterInjectorProvider.get());
        return fragment;
    }

    public static final class Builder {
        private AppComponent appComponent;
        private QuaternaryModule appModule;

        private Builder() {
        }

        public WTabPublishComponent build() {
            // appModule is checked first, so if neither value was set the message names
            // QuaternaryModule.
            if (appModule == null) {
                throw new IllegalStateException(QuaternaryModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWTabPublishComponent(this);
        }

        public Builder quaternaryModule(QuaternaryModule appModule) {
            // checkNotNull throws as soon as null is passed. The IllegalStateException in build()
            // therefore covers only the case where a setter was never called.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * This and the four adapters below it cache nothing. Each get() asks AppComponent again and
     * throws NullPointerException with the given message if AppComponent returns null.
     */
    private static class CoreConfigProvider implements Provider<SdkConfig> {
        private final AppComponent appComponent;

        CoreConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SdkConfig get() {
            return Preconditions.checkNotNull(
                    appComponent.sdkConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class SdkCacheProvider implements Provider<CoreManager> {
        private final AppComponent appComponent;

        SdkCacheProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CoreManager get() {
            return Preconditions.checkNotNull(
                    appComponent.coreManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
