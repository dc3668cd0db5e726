/*
 * Wires the live scene page from two inputs given to Builder: the app-wide AppComponent and a
 * PublishDetailModule. initialize turns AppComponent's accessors into providers and chains them
 * into scoped providers for the data source, model, view and presenter, ending with a members
 * injector that inject uses to fill WxLiveDetailActivity. Nothing in the chain is created until an
 * injection first asks for the presenter; after that the same objects are reused by every later
 * injection into this component.
 */
package com.ixbero.fupin.di;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.module.PublishDetailModule;
import com.ixbero.fupin.di.module.PublishDetailPresenterFactory;
import com.ixbero.fupin.di.module.PublishDetailViewFactory;
import com.ixbero.fupin.mvp.contract.LiveContract;
import com.ixbero.fupin.mvp.model.data.remote.LiveDataSource;
import com.ixbero.fupin.mvp.model.data.remote.LiveDataSourceFactory;
import com.ixbero.fupin.mvp.presenter.LiveScenePresenter;
import com.ixbero.fupin.mvp.presenter.LiveScenePresenterFactory;
import com.ixbero.fupin.mvp.ui.live.activity.WxLiveDetailActivity;
import com.ixbero.fupin.mvp.ui.live.activity.WxLiveDetailActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger component of the live scene page: one LiveScenePresenter per component, built on LiveDataSource
 * and the page as LiveView (PublishDetailModule), put into WxLiveDetailActivity on inject.
 */
public final class DaggerLiveActivityComponent implements LiveActivityComponent {
    private Provider<SdkConfig> sdkConfigProvider;
    private Provider<Gson> gsonProvider;
    private Provider<Application> applicationProvider;
    private Provider<RxErrorHandler> errorHandlerProvider;
    private Provider<CoreManager> coreManagerProvider;
    private Provider<LiveDataSource> dataSourceProvider;
    private Provider<LiveContract.LiveModel> modelProvider;
    private Provider<LiveContract.LiveView> viewProvider;
    private Provider<LiveScenePresenter> presenterProvider;
    private MembersInjector<WxLiveDetailActivity> membersInjector;

    private DaggerLiveActivityComponent(Builder builder) {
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
        // Captured as a final local so the anonymous providers below can reach it.
        final AppComponent appComponent = builder.appComponent;
        // These five providers are not scoped: each get asks appComponent again, and checkNotNull
        // turns a null from AppComponent into a NullPointerException with this message.
        this.sdkConfigProvider = new Provider<SdkConfig>() {
            @Override
            public SdkConfig get() {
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
        // The data source is built once from the app's SdkConfig, Gson and Application.
        this.dataSourceProvider = DoubleCheck.provider(LiveDataSourceFactory.create(this.sdkConfigProvider, this.gsonProvider, this.applicationProvider));
        // PublishDetailPresenterFactory supplies the LiveModel from the module and the one scoped
        // data source.
        this.modelProvider = DoubleCheck.provider(PublishDetailPresenterFactory.create(builder.publishDetailModule, this.dataSourceProvider));
        // The view comes from the module alone, so it is whatever page the PublishDetailModule was
        // built with.
        this.viewProvider = DoubleCheck.provider(PublishDetailViewFactory.create(builder.publishDetailModule));
        // The scoped presenter reads the three app-wide providers only when it is first made, and
        // keeps those instances from then on.
        this.presenterProvider = DoubleCheck.provider(LiveScenePresenterFactory.create(this.modelProvider, this.viewProvider, this.errorHandlerProvider, this.applicationProvider, this.coreManagerProvider));
        // The injector holds the provider rather than a presenter, so the presenter is first
        // created at the first inject, not here.
        this.membersInjector = WxLiveDetailActivityMembersInjector.create(this.presenterProvider);
    }

    @Override
    public void inject(WxLiveDetailActivity activity) {
        // A second activity injected through this component gets the same presenter, still tied to
        // the module's view.
        membersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private PublishDetailModule publishDetailModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public LiveActivityComponent build() {
            // Both inputs are required; the setters already reject null, so build only has to
            // catch a setter that was never called.
            if (publishDetailModule == null) {
                throw new IllegalStateException(PublishDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLiveActivityComponent(this);
        }

        public Builder publishDetailModule(PublishDetailModule publishDetailModule) {
            // checkNotNull throws at once for null, so a missing module shows up at this call
            // rather than later in build.
            this.publishDetailModule = Preconditions.checkNotNull(publishDetailModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
