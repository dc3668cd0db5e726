/*
 * Assembles the followed-accounts graph from an AppComponent and a SixthModule, and injects the
 * presenter into SubscribeFragment. Builder requires both inputs, and the private constructor runs
 * initialize once so every provider exists before inject. App services pass through non-caching
 * adapters. SubscribeDataSource, the AccountDetailContract model, the view and
 * AccountDetailPresenter are DoubleCheck-memoized, so each component instance yields exactly one
 * presenter. The public injectUserHome delegates to a private helper that hands that presenter to
 * the fragment.
 */
package com.ixbero.fupin.di.component.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.provider2.SixthModelFactory;
import com.ixbero.fupin.di.provider2.SixthModule;
import com.ixbero.fupin.di.provider2.SixthViewFactory;
import com.ixbero.fupin.di.user.UserHomeComponent;
import com.ixbero.fupin.mvp.model.data.remote2.SubscribeDataSource;
import com.ixbero.fupin.mvp.model.data.remote2.SubscribeDataSourceFactory;
import com.ixbero.fupin.mvp.presenter2.AccountDetailPresenter;
import com.ixbero.fupin.mvp.presenter2.AccountDetailPresenterFactory;
import com.ixbero.fupin.mvp.ui.user.fragment.SubscribeFragment;
import com.ixbero.fupin.mvp.user.AccountDetailContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The followed-accounts component: SixthModule binds SubscribeFragment as the view and
 * SubscribeDataSource (FOLLOWED_ACCOUNTS, follow / unfollow) as the model; one presenter per
 * component instance.
 */
public final class DaggerSubscribeComponent implements UserHomeComponent {
  private Provider<SdkConfig> sdkConfigProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached after its first get(); the model binding below wraps it.
   */
  private Provider<SubscribeDataSource> subscribeDataSourceProvider;

  private Provider<AccountDetailContract.Model> modelProvider;

  private Provider<AccountDetailContract.View2> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<CoreManager> coreManagerProvider;

  /**
   * A single presenter per component, built on first get() from the fields above.
   */
  private Provider<AccountDetailPresenter> presenterProvider;

  private DaggerSubscribeComponent(Builder builder) {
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
        // A null from the app component becomes a NullPointerException with this message when
        // get() runs.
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
    // Built from config, Gson and the Application on first demand, then reused.
    this.subscribeDataSourceProvider = DoubleCheck.provider(
        SubscribeDataSourceFactory.create(sdkConfigProvider, gsonProvider, applicationProvider));
    // SixthModule adapts the data source into AccountDetailContract.Model; the data source is not
    // resolved until the model is.
    this.modelProvider = DoubleCheck.provider(
        SixthModelFactory.create(builder.sixthModule, subscribeDataSourceProvider));
    // The view depends only on the module.
    this.viewProvider = DoubleCheck.provider(SixthViewFactory.create(builder.sixthModule));
    // Assigned before the presenter line, which reads this field; a null field would reach the
    // factory as null.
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
    // The factory receives providers, not values; DoubleCheck makes every inject share this
    // presenter.
    this.presenterProvider = DoubleCheck.provider(
        AccountDetailPresenterFactory.create(
            modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, coreManagerProvider));
  }

  @Override
  public void injectUserHome(SubscribeFragment fragment) {
    // The helper's returned instance is ignored here.
    injectSubscribeFragment(fragment);
  }

  private SubscribeFragment injectSubscribeFragment(SubscribeFragment instance) {
    // The first call resolves the full chain; later calls get the cached presenter.
    BaseFragmentInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SixthModule sixthModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, and the component is returned as UserHomeComponent.
     */
    public UserHomeComponent build() {
      if (sixthModule == null) {
        throw new IllegalStateException(SixthModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubscribeComponent(this);
    }

    public Builder sixthModule(SixthModule sixthModule) {
      // A null argument fails immediately with NullPointerException.
      this.sixthModule = Preconditions.checkNotNull(sixthModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
