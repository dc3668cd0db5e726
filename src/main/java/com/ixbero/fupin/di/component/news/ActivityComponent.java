/*
 * Builds the picture-detail provider graph and passes its presenter to WxPhotoBrowActivity.
 * Adapters read the shared services from the AppComponent. Memoized providers chain
 * PictureRepository, the model and View2 from ColumnModule, and PictureDetailPresenter. Unlike the
 * Dagger-generated components, it implements no interface and uses no members injector. inject
 * calls presenterProvider.get() itself and passes the result to
 * BaseActivityInjector.injectPresenter.
 */
package com.ixbero.fupin.di.component.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.module.news.ColumnModelFactory;
import com.ixbero.fupin.di.module.news.ColumnModule;
import com.ixbero.fupin.di.module.news.ColumnViewFactory;
import com.ixbero.fupin.mvp.model.data.detail.PictureRepository;
import com.ixbero.fupin.mvp.model.data.detail.PictureRepositoryFactory;
import com.ixbero.fupin.mvp.news.PictureDetailPresenter;
import com.ixbero.fupin.mvp.news.PictureDetailPresenterFactory;
import com.ixbero.fupin.mvp.newsdetail.PictureDetailContract;
import com.ixbero.fupin.mvp.ui.news.activtity.WxPhotoBrowActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written Dagger component for the picture gallery (the screen builds it by this name): one
 * PictureDetailPresenter graph (PictureRepository + ColumnModule) per instance, handed to
 * WxPhotoBrowActivity on inject.
 */
public final class ActivityComponent {
    /**
     * These adapters are not cached; each get() asks the AppComponent afresh.
     */
    private Provider<SdkConfig> sdkConfigProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<CoreManager> coreManagerProvider;
    /**
     * These DoubleCheck providers each hold one instance once first requested, scoped to this
     * ActivityComponent object.
     */
    private Provider<PictureRepository> repositoryProvider;
    private Provider<PictureDetailContract.Model> modelProvider;
    private Provider<PictureDetailContract.View2> viewProvider;
    private Provider<PictureDetailPresenter> presenterProvider;

    /**
     * Only build() calls this, so both columnModule and appComponent are non-null here.
     */
    private ActivityComponent(Builder builder) {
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
        // The anonymous providers capture this final local rather than the builder field, so later
        // builder changes cannot affect them.
        final AppComponent appComponent = builder.appComponent;
        this.sdkConfigProvider = new Provider<SdkConfig>() {
            @Override
            public SdkConfig get() {
                // If AppComponent returns null, this throws NullPointerException at the first
                // get(), not when the component is built.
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
        // The repository is built before the model binding because ColumnModelFactory takes this
        // provider as an argument.
        this.repositoryProvider = DoubleCheck.provider(PictureRepositoryFactory.create(sdkConfigProvider, gsonProvider, applicationProvider));
        this.modelProvider = DoubleCheck.provider(ColumnModelFactory.create(builder.columnModule, repositoryProvider));
        this.viewProvider = DoubleCheck.provider(ColumnViewFactory.create(builder.columnModule));
        // The presenter provider wraps model, view and the three shared services, and is itself
        // memoized, so one presenter serves every inject on this instance.
        this.presenterProvider = DoubleCheck.provider(PictureDetailPresenterFactory.create(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, coreManagerProvider));
    }

    public void inject(WxPhotoBrowActivity activity) {
        // The get() here is the first point at which the presenter is created; a second inject
        // passes the same instance to the new activity.
        BaseActivityInjector.injectPresenter(activity, presenterProvider.get());
    }

    /**
     * Holds the two required inputs until build(); its private constructor means builder() is the
     * only entry point.
     */
    public static final class Builder {
        private ColumnModule columnModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both are required; a missing one throws IllegalStateException here.
         */
        public ActivityComponent build() {
            // ColumnModule is checked before AppComponent, so with both absent the error names
            // ColumnModule.
            if (columnModule == null) {
                throw new IllegalStateException(ColumnModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ActivityComponent(this);
        }

        public Builder columnModule(ColumnModule columnModule) {
            // A null argument throws NullPointerException here instead of reaching build().
            this.columnModule = Preconditions.checkNotNull(columnModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // A repeated call replaces the earlier AppComponent, since build() reads the field
            // only when it runs.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
