/*
 * Implements LiveFragmentComponent by building a provider graph once and using it to fill
 * LiveCommentFragment. Adapters over the builder's AppComponent supply the config, Gson,
 * Application, error handler and core manager. Memoized providers combine these into a
 * CommentDataSource, then the CommentModel and CommentView from PublishViewModule, then one
 * CommentListPresenter. Both builder inputs must be set before build() creates the component.
 * initialize only stores providers, so creation is deferred until inject runs the members
 * injector.
 */
package com.ixbero.fupin.di;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.module.PublishViewModule;
import com.ixbero.fupin.di.module.PublishPresenterFactory;
import com.ixbero.fupin.di.module.PublishViewFactory;
import com.ixbero.fupin.mvp.contract.CommentContract;
import com.ixbero.fupin.mvp.model.data.remote.CommentDataSource;
import com.ixbero.fupin.mvp.model.data.remote.CommentDataSourceFactory;
import com.ixbero.fupin.mvp.presenter.CommentListPresenter;
import com.ixbero.fupin.mvp.presenter.CommentListPresenterFactory;
import com.ixbero.fupin.mvp.ui.live.fragment.LiveCommentFragment;
import com.ixbero.fupin.mvp.ui.live.fragment.CommentFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component of the live comments tab: one CommentListPresenter per component, built on
 * CommentDataSource and the fragment as CommentView (PublishViewModule), put into LiveCommentFragment on inject.
 */
public final class DaggerLiveFragmentComponent implements LiveFragmentComponent {
    /**
     * These adapters are plain forwarding providers; nothing is cached, so each get() calls the
     * matching AppComponent method again.
     */
    private Provider<SdkConfig> sdkConfigProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<CoreManager> coreManagerProvider;
    /**
     * These providers are wrapped in DoubleCheck: the first get() creates the object and later
     * calls return that same instance.
     */
    private Provider<CommentDataSource> dataSourceProvider;
    private Provider<CommentContract.CommentModel> modelProvider;
    private Provider<CommentContract.CommentView> viewProvider;
    private Provider<CommentListPresenter> presenterProvider;
    private MembersInjector<LiveCommentFragment> membersInjector;

    /**
     * build() is the only caller, and it has already rejected a missing module or AppComponent.
     */
    private DaggerLiveFragmentComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The data source comes before the model binding and the view binding, and those before the
     * presenter; DoubleCheck makes each one once per component.
     */
    private void initialize(final Builder builder) {
        // Copied into a final local so the anonymous providers can capture it; they keep this
        // reference even if the builder is changed later.
        final AppComponent appComponent = builder.appComponent;
        this.sdkConfigProvider = new Provider<SdkConfig>() {
            @Override
            public SdkConfig get() {
                // Each call is checked separately, so a null from AppComponent surfaces as
                // NullPointerException at use, naming a non-@Nullable component method.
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
        // This line must come before the model binding, because the model factory receives this
        // provider object as an argument.
        this.dataSourceProvider = DoubleCheck.provider(CommentDataSourceFactory.create(this.sdkConfigProvider, this.gsonProvider, this.applicationProvider));
        this.modelProvider = DoubleCheck.provider(PublishPresenterFactory.create(builder.publishViewModule, this.dataSourceProvider));
        this.viewProvider = DoubleCheck.provider(PublishViewFactory.create(builder.publishViewModule));
        // The error handler, Application and core manager come from the unmemoized adapters, but
        // the presenter is created once, so each is fetched once for it.
        this.presenterProvider = DoubleCheck.provider(CommentListPresenterFactory.create(this.modelProvider, this.viewProvider, this.errorHandlerProvider, this.applicationProvider, this.coreManagerProvider));
        // Only presenterProvider is passed in, so the presenter is all this injector can give the
        // fragment.
        this.membersInjector = CommentFragmentMembersInjector.create(this.presenterProvider);
    }

    @Override
    public void inject(LiveCommentFragment fragment) {
        // Two fragments injected through one component receive the same CommentListPresenter; a
        // new component yields a new one.
        membersInjector.injectMembers(fragment);
    }

    /**
     * Fluent builder: each setter returns this, and build() checks that both inputs are present.
     */
    public static final class Builder {
        private PublishViewModule publishViewModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public LiveFragmentComponent build() {
            // The module check comes first, so a builder with neither input set reports
            // PublishViewModule.
            if (publishViewModule == null) {
                throw new IllegalStateException(PublishViewModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLiveFragmentComponent(this);
        }

        public Builder publishViewModule(PublishViewModule publishViewModule) {
            // Null is rejected immediately with NullPointerException, so a failed setter leaves
            // the previous value in place.
            this.publishViewModule = Preconditions.checkNotNull(publishViewModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // The same AppComponent may be given to several builders; each component still makes
            // its own memoized objects.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
