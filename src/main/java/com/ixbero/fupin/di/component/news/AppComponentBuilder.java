/*
 * Builds the provider graph for PeopleSaidDetailRecyclerFragment and hands that fragment its
 * NewsDetailPresenter. Forwarding providers read the shared services from the AppComponent.
 * Memoized providers make NewsDetailRepository, the model and View2 from CommentModule, and the
 * presenter over them. It implements no component interface. inject itself asks for the presenter
 * and passes it to BaseFragmentInjector.injectPresenter, so nothing in the graph exists until the
 * first inject.
 */
package com.ixbero.fupin.di.component.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.module.news.CommentModelFactory;
import com.ixbero.fupin.di.module.news.CommentModule;
import com.ixbero.fupin.di.module.news.CommentViewFactory;
import com.ixbero.fupin.mvp.model.data.detail.NewsDetailRepository;
import com.ixbero.fupin.mvp.model.data.detail.NewsDetailRepositoryFactory;
import com.ixbero.fupin.mvp.news.NewsDetailPresenter;
import com.ixbero.fupin.mvp.news.NewsDetailPresenterFactory;
import com.ixbero.fupin.mvp.newsdetail.CommentListContract;
import com.ixbero.fupin.mvp.ui.news.fragment.PeopleSaidDetailRecyclerFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written Dagger component for the people-said answers page (the screen builds it by this
 * name): one NewsDetailPresenter graph (NewsDetailRepository + CommentModule) per instance, handed
 * to PeopleSaidDetailRecyclerFragment on inject.
 */
public final class AppComponentBuilder {
    /**
     * These forwarding providers hold no cached value; every get() calls the AppComponent again.
     */
    private Provider<SdkConfig> sdkConfigProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<CoreManager> coreManagerProvider;
    /**
     * Each of these DoubleCheck providers creates its object on the first get() and then returns
     * that instance for the life of this object.
     */
    private Provider<NewsDetailRepository> repositoryProvider;
    private Provider<CommentListContract.Model> modelProvider;
    private Provider<CommentListContract.View2> viewProvider;
    private Provider<NewsDetailPresenter> presenterProvider;

    /**
     * Reached only via Builder.build(), which guarantees both inputs are set.
     */
    private AppComponentBuilder(Builder builder) {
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
        // Captured once as a final local; the providers below keep this reference whatever happens
        // to the builder afterwards.
        final AppComponent appComponent = builder.appComponent;
        this.sdkConfigProvider = new Provider<SdkConfig>() {
            @Override
            public SdkConfig get() {
                // The non-null check runs on every call, so a null service fails with
                // NullPointerException when first used, not at build().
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
        // Created before modelProvider because CommentModelFactory needs this provider object as
        // an argument.
        this.repositoryProvider = DoubleCheck.provider(NewsDetailRepositoryFactory.create(sdkConfigProvider, gsonProvider, applicationProvider));
        this.modelProvider = DoubleCheck.provider(CommentModelFactory.create(builder.commentModule, repositoryProvider));
        this.viewProvider = DoubleCheck.provider(CommentViewFactory.create(builder.commentModule));
        // The memoized presenter takes model, view and the shared services, so one
        // NewsDetailPresenter backs every fragment injected by this instance.
        this.presenterProvider = DoubleCheck.provider(NewsDetailPresenterFactory.create(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, coreManagerProvider));
    }

    public void inject(PeopleSaidDetailRecyclerFragment fragment) {
        // presenterProvider.get() runs here, so the first inject creates the presenter; later
        // calls pass the same one to each fragment.
        BaseFragmentInjector.injectPresenter(fragment, presenterProvider.get());
    }

    /**
     * Collects CommentModule and AppComponent; only builder() can create it.
     */
    public static final class Builder {
        private CommentModule commentModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both are required; a missing one throws IllegalStateException here.
         */
        public AppComponentBuilder build() {
            // CommentModule is tested first, so when both are missing the message names
            // CommentModule.
            if (commentModule == null) {
                throw new IllegalStateException(CommentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new AppComponentBuilder(this);
        }

        public Builder commentModule(CommentModule commentModule) {
            // Passing null throws NullPointerException immediately and leaves the earlier value
            // unchanged.
            this.commentModule = Preconditions.checkNotNull(commentModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // The last value set wins, because build() reads the field only when it is called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
