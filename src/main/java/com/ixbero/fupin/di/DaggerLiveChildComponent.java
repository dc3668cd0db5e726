/*
 * Implements LiveChildComponent by storing a chain of providers and handing the finished presenter
 * to ReportFragment. Five adapters read the shared services from the AppComponent given to the
 * Builder. Four memoized providers turn those services into a data source, then a model and a
 * view, then the presenter. Builder.build() is the only way to reach the private constructor, and
 * it requires both inputs. initialize runs once and calls get() on none of its providers, so
 * objects in the graph appear only after inject. Every inject on one instance reuses the same
 * presenter.
 */
package com.ixbero.fupin.di;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.module.WPublishListModule;
import com.ixbero.fupin.di.module.WPublishListPresenterFactory;
import com.ixbero.fupin.di.module.WPublishListViewFactory;
import com.ixbero.fupin.mvp.contract.ReportContract;
import com.ixbero.fupin.mvp.model.data.remote.ReportDataSource;
import com.ixbero.fupin.mvp.model.data.remote.ReportDataSourceFactory;
import com.ixbero.fupin.mvp.presenter.WxLivePresenter;
import com.ixbero.fupin.mvp.presenter.NewsListPresenterFactory;
import com.ixbero.fupin.mvp.ui.live.fragment.ReportFragment;
import com.ixbero.fupin.mvp.ui.live.fragment.ReportFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component of the live reports tab: one WxLivePresenter (made by NewsListPresenterFactory) per
 * component, built on ReportDataSource and the fragment as ReportView (WPublishListModule), put into
 * ReportFragment on inject.
 */
public final class DaggerLiveChildComponent implements LiveChildComponent {
    /**
     * These five adapters are not memoized, so every get() goes back to the AppComponent and
     * returns whatever it gives at that moment.
     */
    private Provider<SdkConfig> sdkConfigProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<CoreManager> coreManagerProvider;
    /**
     * The memoized providers from here down are the component's only state; initialize writes them
     * once and inject reads them.
     */
    private Provider<ReportDataSource> dataSourceProvider;
    private Provider<ReportContract.ReportModel> modelProvider;
    private Provider<ReportContract.ReportView> viewProvider;
    private Provider<WxLivePresenter> presenterProvider;
    private MembersInjector<ReportFragment> membersInjector;

    /**
     * Only Builder.build() calls this, after both builder fields were checked, so initialize can
     * read them without null checks.
     */
    private DaggerLiveChildComponent(Builder builder) {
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
        // The anonymous providers close over this local, so setting a new AppComponent on the same
        // builder after build() does not redirect them.
        final AppComponent appComponent = builder.appComponent;
        this.sdkConfigProvider = new Provider<SdkConfig>() {
            @Override
            public SdkConfig get() {
                // The null check runs on each get(), not at build time, so an AppComponent
                // returning null fails with NullPointerException only when the graph first needs
                // that service.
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
        // applicationProvider is used both here and by the presenter, but the data source and the
        // presenter are each created once, so each takes the Application from it once.
        this.dataSourceProvider = DoubleCheck.provider(ReportDataSourceFactory.create(this.sdkConfigProvider, this.gsonProvider, this.applicationProvider));
        this.modelProvider = DoubleCheck.provider(WPublishListPresenterFactory.create(builder.wPublishListModule, this.dataSourceProvider));
        this.viewProvider = DoubleCheck.provider(WPublishListViewFactory.create(builder.wPublishListModule));
        // For example, two inject calls on one component give both fragments the same
        // WxLivePresenter, while a component from a fresh Builder creates another one.
        this.presenterProvider = DoubleCheck.provider(NewsListPresenterFactory.create(this.modelProvider, this.viewProvider, this.errorHandlerProvider, this.applicationProvider, this.coreManagerProvider));
        // The injector is created with presenterProvider alone, so the presenter is the only
        // dependency it can supply to the fragment.
        this.membersInjector = ReportFragmentMembersInjector.create(this.presenterProvider);
    }

    @Override
    public void inject(ReportFragment fragment) {
        // initialize created no objects, so anything in the graph can only be built from this call
        // onward.
        membersInjector.injectMembers(fragment);
    }

    /**
     * Collects the two required inputs; its constructor is private, so instances come only from
     * builder().
     */
    public static final class Builder {
        private WPublishListModule wPublishListModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public LiveChildComponent build() {
            // The module is checked before the AppComponent, so if both are missing the message
            // names WPublishListModule.
            if (wPublishListModule == null) {
                throw new IllegalStateException(WPublishListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLiveChildComponent(this);
        }

        public Builder wPublishListModule(WPublishListModule wPublishListModule) {
            // A null argument throws NullPointerException here at the call, rather than being
            // caught later by build().
            this.wPublishListModule = Preconditions.checkNotNull(wPublishListModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Calling a setter twice keeps the last value, because build() reads the fields only
            // when it runs.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
