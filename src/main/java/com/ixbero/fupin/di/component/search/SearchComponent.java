/*
 * Builds the search screen's dependency graph from an AppComponent and a VoteModule, then injects
 * the resulting HotWordPresenter into WxSearchActivity. Builder validates both inputs, and the
 * constructor runs initialize once to assign every provider field. AppComponent services are
 * fetched through pass-through adapters on every get(). The hot-word model, contract model, view
 * and presenter are memoized with DoubleCheck and shared for as long as the component lives. This
 * class implements no interface, so callers hold the concrete type and call inject directly.
 */
package com.ixbero.fupin.di.component.search;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.module.vote.VoteModelFactory;
import com.ixbero.fupin.di.module.vote.VoteModule;
import com.ixbero.fupin.di.module.vote.VoteViewFactory;
import com.ixbero.fupin.mvp.model.data.search.HotWordModel;
import com.ixbero.fupin.mvp.model.data.search.HotWordModelFactory;
import com.ixbero.fupin.mvp.search.SearchContract;
import com.ixbero.fupin.mvp.search2.HotWordPresenter;
import com.ixbero.fupin.mvp.search2.HotWordPresenterFactory;
import com.ixbero.fupin.mvp.ui.search.activity.WxSearchActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component of the search screen: VoteModule's view and the HotWordModel feed one HotWordPresenter
 * per component, which inject hands to WxSearchActivity.
 */
public final class SearchComponent {
    private Provider<SdkConfig> sdkConfigProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    /**
     * The memoized source that VoteModule adapts into the SearchContract.Model below.
     */
    private Provider<HotWordModel> hotWordModelProvider;
    private Provider<SearchContract.Model> modelProvider;
    private Provider<SearchContract.View2> viewProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<CoreManager> coreManagerProvider;
    private Provider<HotWordPresenter> presenterProvider;

    /**
     * Reachable only through Builder.build, so both inputs are non-null when initialize reads
     * them.
     */
    private SearchComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each DoubleCheck provider is created after the providers it wraps: model, then the contract
     * model and view, then the presenter.
     */
    private void initialize(final Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        this.sdkConfigProvider = new Provider<SdkConfig>() {
            @Override
            public SdkConfig get() {
                // The null check runs on each get(), because this adapter caches nothing.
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
        // Created first because the model binding on the next line takes this provider as its
        // input.
        this.hotWordModelProvider = DoubleCheck.provider(HotWordModelFactory.create(sdkConfigProvider, gsonProvider, applicationProvider));
        this.modelProvider = DoubleCheck.provider(VoteModelFactory.create(builder.voteModule, hotWordModelProvider));
        // The view depends only on the module, so it needs no other provider.
        this.viewProvider = DoubleCheck.provider(VoteViewFactory.create(builder.voteModule));
        // These two adapters must be assigned before the presenter line reads their fields; a
        // field still null there would be passed on as null.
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
        // The factory receives provider objects, not resolved values, and the DoubleCheck wrapper
        // makes every inject call share one presenter.
        this.presenterProvider = DoubleCheck.provider(HotWordPresenterFactory.newInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, coreManagerProvider));
    }

    public void inject(WxSearchActivity activity) {
        // On first use this get() is what triggers the whole chain; later calls reuse the cached
        // presenter.
        BaseActivityInjector.injectPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private VoteModule voteModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both are required; a missing one throws here rather than inside initialize.
         */
        public SearchComponent build() {
            // The module check comes first, so with both inputs missing the message names
            // VoteModule.
            if (voteModule == null) {
                throw new IllegalStateException(VoteModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SearchComponent(this);
        }

        public Builder voteModule(VoteModule voteModule) {
            // A null argument fails immediately with NullPointerException, not later at build.
            this.voteModule = Preconditions.checkNotNull(voteModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
