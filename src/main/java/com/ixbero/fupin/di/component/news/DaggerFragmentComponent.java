/*
 * Wires the detail-screen dependency graph from an AppComponent and a SpecialModule, and gives the
 * resulting presenter to either detail fragment. Builder collects the two inputs and build checks
 * them before the private constructor runs initialize. Every provider field is therefore set once,
 * in order, before any inject call can happen. App-level services are read lazily through thin
 * adapters over AppComponent, while repository, model, view and presenter are each wrapped in
 * DoubleCheck. All injections through one instance therefore share the same objects, and nothing
 * in the chain is created until the first inject asks the presenter provider for a value.
 */
package com.ixbero.fupin.di.component.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.module.news.SpecialModelFactory;
import com.ixbero.fupin.di.module.news.SpecialModule;
import com.ixbero.fupin.di.module.news.SpecialViewFactory;
import com.ixbero.fupin.mvp.model.data.detail.NewsRepository;
import com.ixbero.fupin.mvp.model.data.detail.NewsRepositoryFactory;
import com.ixbero.fupin.mvp.news.NewsPresenter;
import com.ixbero.fupin.mvp.news.SubPresenterFactory;
import com.ixbero.fupin.mvp.newsdetail.NewsInteractionContract;
import com.ixbero.fupin.mvp.ui.news.fragment.WxNewsDetailFragment;
import com.ixbero.fupin.mvp.ui.news.fragment.WxVideoDetailRecycViewFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component that builds one NewsPresenter graph (detail NewsRepository + SpecialModule) per
 * component instance and hands that presenter to the detail fragment on inject.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
    /**
     * These five fields are adapters over AppComponent: each get() calls through to the app
     * component again and keeps no value of its own.
     */
    private Provider<SdkConfig> sdkConfigProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<CoreManager> coreManagerProvider;
    /**
     * Memoized: the first get() builds the repository from config, Gson and the Application, and
     * later calls return that same instance.
     */
    private Provider<NewsRepository> repositoryProvider;
    private Provider<NewsInteractionContract.Model> modelProvider;
    private Provider<NewsInteractionContract.View2> viewProvider;
    /**
     * Top of the graph. Resolving it pulls in the model, view, error handler, Application and
     * CoreManager through the fields above.
     */
    private Provider<NewsPresenter> presenterProvider;

    /**
     * Private, so instances come only from Builder.build, which has already rejected a missing
     * module or app component.
     */
    private DaggerFragmentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers are created in dependency order: app-level services, repository, model and view,
     * then the presenter.
     */
    private void initialize(final Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        this.sdkConfigProvider = new Provider<SdkConfig>() {
            @Override
            public SdkConfig get() {
                // A null from the app component becomes a NullPointerException with this message
                // when get() runs, not when the component is built.
                return Preconditions.checkNotNull(appComponent.sdkConfig(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.gsonProvider = new Provider<Gson>() {
            @Override
            public Gson get() {
                return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The same Application adapter feeds both the repository factory and the presenter
        // factory.
        this.applicationProvider = new Provider<Application>() {
            @Override
            public Application get() {
                return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.errorHandlerProvider = new Provider<RxErrorHandler>() {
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
        // DoubleCheck caches the first result under a lock, so concurrent first calls still
        // produce a single repository.
        this.repositoryProvider = DoubleCheck.provider(NewsRepositoryFactory.create(sdkConfigProvider, gsonProvider, applicationProvider));
        // The model factory receives the memoized repository provider, not a repository, so
        // building the component does not create the repository yet.
        this.modelProvider = DoubleCheck.provider(SpecialModelFactory.create(builder.specialModule, repositoryProvider));
        this.viewProvider = DoubleCheck.provider(SpecialViewFactory.create(builder.specialModule));
        this.presenterProvider = DoubleCheck.provider(SubPresenterFactory.create(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, coreManagerProvider));
    }

    @Override
    public void inject(WxNewsDetailFragment fragment) {
        // Both fragment types receive the identical presenter instance when injected from the same
        // component. Build a new component to get a fresh presenter and graph.
        BaseFragmentInjector.injectPresenter(fragment, presenterProvider.get());
    }

    @Override
    public void inject(WxVideoDetailRecycViewFragment fragment) {
        BaseFragmentInjector.injectPresenter(fragment, presenterProvider.get());
    }

    public static final class Builder {
        /**
         * Both fields stay null until their setters run, and build checks both.
         */
        private SpecialModule specialModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both are required; a missing one throws IllegalStateException here.
         */
        public FragmentComponent build() {
            if (specialModule == null) {
                // The module is checked first, so when both inputs are missing the message names
                // SpecialModule.
                throw new IllegalStateException(SpecialModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFragmentComponent(this);
        }

        public Builder specialModule(SpecialModule specialModule) {
            // A null argument fails here with NullPointerException, before build's
            // IllegalStateException could report it.
            this.specialModule = Preconditions.checkNotNull(specialModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
