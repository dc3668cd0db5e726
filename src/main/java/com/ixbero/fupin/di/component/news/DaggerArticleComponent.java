/*
 * Implements ArticleComponent by holding a provider graph for adding a comment and passing its
 * presenter to PeopleSaidAddActivity. Forwarding providers take the shared services from the
 * builder's AppComponent. Memoized providers create CommentRepository, then the model and View2
 * from ArticleModule, then AddCommentPresenter. inject asks for the presenter directly and hands
 * it to BaseActivityInjector.injectPresenter, so one presenter serves every activity injected by
 * one instance.
 */
package com.ixbero.fupin.di.component.news;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.module.news.ArticleModelFactory;
import com.ixbero.fupin.di.module.news.ArticleModule;
import com.ixbero.fupin.di.module.news.ArticleViewFactory;
import com.ixbero.fupin.mvp.model.data.detail.CommentRepository;
import com.ixbero.fupin.mvp.model.data.detail.CommentRepositoryFactory;
import com.ixbero.fupin.mvp.news.AddCommentPresenter;
import com.ixbero.fupin.mvp.news.AddCommentPresenterFactory;
import com.ixbero.fupin.mvp.newsdetail.CommentAddContract;
import com.ixbero.fupin.mvp.ui.news.activtity.PeopleSaidAddActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component that builds one AddCommentPresenter graph (CommentRepository + ArticleModule) per
 * component instance and hands that presenter to PeopleSaidAddActivity on inject.
 */
public final class DaggerArticleComponent implements ArticleComponent {
    /**
     * Forwarding adapters without caching; each get() repeats the AppComponent call.
     */
    private Provider<SdkConfig> sdkConfigProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<CoreManager> coreManagerProvider;
    /**
     * DoubleCheck providers: the first get() creates the object and every later get() on this
     * component returns it.
     */
    private Provider<CommentRepository> repositoryProvider;
    private Provider<CommentAddContract.Model> modelProvider;
    private Provider<CommentAddContract.View2> viewProvider;
    private Provider<AddCommentPresenter> presenterProvider;

    /**
     * Private, so only build() can call it, and by then both inputs are known to be non-null.
     */
    private DaggerArticleComponent(Builder builder) {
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
        // The anonymous providers capture this final local, fixing the AppComponent as it was when
        // build() ran.
        final AppComponent appComponent = builder.appComponent;
        this.sdkConfigProvider = new Provider<SdkConfig>() {
            @Override
            public SdkConfig get() {
                // A null from AppComponent throws NullPointerException on that get(), so the
                // failure shows at first use, not at build time.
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
        // Must come before the model binding, since ArticleModelFactory receives this provider as
        // an argument.
        this.repositoryProvider = DoubleCheck.provider(CommentRepositoryFactory.create(sdkConfigProvider, gsonProvider, applicationProvider));
        this.modelProvider = DoubleCheck.provider(ArticleModelFactory.create(builder.articleModule, repositoryProvider));
        this.viewProvider = DoubleCheck.provider(ArticleViewFactory.create(builder.articleModule));
        // The presenter wraps the memoized model and view plus the unmemoized services, and
        // DoubleCheck makes it one per component.
        this.presenterProvider = DoubleCheck.provider(AddCommentPresenterFactory.create(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, coreManagerProvider));
    }

    @Override
    public void inject(PeopleSaidAddActivity activity) {
        // The first inject creates the presenter here; a second activity injected through the same
        // component receives that same presenter.
        BaseActivityInjector.injectPresenter(activity, presenterProvider.get());
    }

    /**
     * Collects ArticleModule and AppComponent; instances come only from builder().
     */
    public static final class Builder {
        private ArticleModule articleModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both are required; a missing one throws IllegalStateException here.
         */
        public ArticleComponent build() {
            // ArticleModule is checked first, so when both are unset the error names
            // ArticleModule.
            if (articleModule == null) {
                throw new IllegalStateException(ArticleModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerArticleComponent(this);
        }

        public Builder articleModule(ArticleModule articleModule) {
            // Null throws NullPointerException at this call, and the field keeps its earlier
            // value.
            this.articleModule = Preconditions.checkNotNull(articleModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Setting it again replaces the previous AppComponent, since build() reads the field
            // only when called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
