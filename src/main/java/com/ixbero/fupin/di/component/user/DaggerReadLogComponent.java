/*
 * Assembles the reading-history graph from an AppComponent and a ThirdModule, then injects the
 * presenter into WHistoryListFragment. Builder checks both inputs, and the private constructor
 * runs initialize once. App services are read through pass-through adapters, with a null check on
 * every get(). The ReadNewsLogModel, contract model, view and ReadNewsLogPresenter are
 * DoubleCheck-memoized, so every injection through one component instance receives the same
 * presenter. Nothing below the adapters is created until the first injection resolves the
 * presenter.
 */
package com.ixbero.fupin.di.component.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.provider2.ThirdModelFactory;
import com.ixbero.fupin.di.provider2.ThirdModule;
import com.ixbero.fupin.di.provider2.ThirdViewFactory;
import com.ixbero.fupin.di.user.HistoryListComponent;
import com.ixbero.fupin.mvp.model.data.remote2.ReadNewsLogModel;
import com.ixbero.fupin.mvp.model.data.remote2.ReadNewsLogModelFactory;
import com.ixbero.fupin.mvp.presenter.user.ReadNewsLogPresenterFactory;
import com.ixbero.fupin.mvp.presenter2.ReadNewsLogPresenter;
import com.ixbero.fupin.mvp.ui.user.fragment.WHistoryListFragment;
import com.ixbero.fupin.mvp.user.ReadLogContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The reading-history component: ThirdModule binds the history fragment as the view and
 * ReadNewsLogModel (local database) as the model; one presenter per component instance.
 */
public final class DaggerReadLogComponent implements HistoryListComponent {
  private Provider<SdkConfig> sdkConfigProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached after its first get(); the model binding below wraps this provider.
   */
  private Provider<ReadNewsLogModel> readNewsLogModelProvider;

  private Provider<ReadLogContract.Model> modelProvider;

  private Provider<ReadLogContract.View2> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<CoreManager> coreManagerProvider;

  /**
   * Top of the graph; its first get() builds the model and view chain.
   */
  private Provider<ReadNewsLogPresenter> presenterProvider;

  private DaggerReadLogComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created after the providers it wraps.
   */
  private void initialize(final Builder builder) {
    final AppComponent appComponent = builder.appComponent;
    this.sdkConfigProvider = new Provider<SdkConfig>() {
      @Override
      public SdkConfig get() {
        // The null check runs each time this adapter is asked, because it caches nothing.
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
    // Depends only on the three app adapters above, so it is created first.
    this.readNewsLogModelProvider = DoubleCheck.provider(
        ReadNewsLogModelFactory.create(sdkConfigProvider, gsonProvider, applicationProvider));
    // ThirdModule adapts the ReadNewsLogModel into ReadLogContract.Model; the model itself
    // resolves lazily.
    this.modelProvider = DoubleCheck.provider(
        ThirdModelFactory.create(builder.thirdModule, readNewsLogModelProvider));
    this.viewProvider = DoubleCheck.provider(ThirdViewFactory.create(builder.thirdModule));
    // Must be assigned before the presenter line reads it; otherwise null would be passed into the
    // factory.
    this.rxErrorHandlerProvider = new Provider<RxErrorHandler>() {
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
    // DoubleCheck makes repeated injects return the same ReadNewsLogPresenter for this component.
    this.presenterProvider = DoubleCheck.provider(
        ReadNewsLogPresenterFactory.create(
            modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, coreManagerProvider));
  }

  @Override
  public void injectHistoryList(WHistoryListFragment fragment) {
    // Delegates to the helper and drops the instance it returns.
    injectWHistoryListFragment(fragment);
  }

  private WHistoryListFragment injectWHistoryListFragment(WHistoryListFragment instance) {
    // Resolving the presenter here triggers the whole chain on the first call only.
    BaseFragmentInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ThirdModule thirdModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the app component, so with both missing the message names
     * ThirdModule.
     */
    public HistoryListComponent build() {
      if (thirdModule == null) {
        throw new IllegalStateException(ThirdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReadLogComponent(this);
    }

    public Builder thirdModule(ThirdModule thirdModule) {
      // A null argument fails here with NullPointerException instead of at build.
      this.thirdModule = Preconditions.checkNotNull(thirdModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
