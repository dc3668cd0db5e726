/*
 * Builds the objects behind the accounts order screen and injects one ClassifyPresenter into both
 * a WAccoutsOrderCenterActivity and a WAccountsFragment. A Builder gathers a TertiaryExtraModule
 * and an AppComponent. initialize chains adapters over the AppComponent into a
 * PublishClassifyModel, the module's AccountContract model and view bindings, and the presenter.
 * Because the presenter provider is wrapped in DoubleCheck, the activity and any fragment injected
 * by the same component instance share one presenter object. A separate component instance builds
 * a separate presenter, so the screens share state only when they use the same instance.
 */
package com.ixbero.fupin.component.wpublish;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.tertiary.TertiaryExtraModelFactory;
import com.ixbero.fupin.di.tertiary.TertiaryExtraModule;
import com.ixbero.fupin.di.tertiary.TertiaryExtraViewFactory;
import com.ixbero.fupin.mvp.contract2.AccountContract;
import com.ixbero.fupin.mvp.model.data.publish.PublishClassifyModel;
import com.ixbero.fupin.mvp.model.data.publish.PublishClassifyModelFactory;
import com.ixbero.fupin.mvp.presenter.news2.ClassifyPresenter;
import com.ixbero.fupin.mvp.presenter.news2.ClassifyPresenterFactory;
import com.ixbero.fupin.mvp.ui.wpublish.activity.WAccoutsOrderCenterActivity;
import com.ixbero.fupin.mvp.ui.wpublish.fragment.WAccountsFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements WAccoutsOrderCenterComponent with two injection entry points that draw from the same
 * provider chain.
 */
public final class DaggerWAccountsOrderComponent implements WAccoutsOrderCenterComponent {
  /**
   * Cached presenter shared by both entry points, so the first of inject or injectFragment to run
   * builds it.
   */
  private Provider<ClassifyPresenter> presenterProvider;

  private ConfigProvider configProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<PublishClassifyModel> dataSourceProvider;

  private Provider<AccountContract.AccountModel> presenterFactoryProvider;

  private Provider<AccountContract.AccountView> viewModelProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ServiceProvider serviceProvider;

  private DaggerWAccountsOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments is required, since each create call takes the provider values present
   * at that moment. A provider used before its own assignment would be passed as null.
   */
  private void initialize(final Builder builder) {
    this.configProvider = new ConfigProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // One PublishClassifyModel per component, created on first use from the AppComponent's config,
    // Gson and Application.
    this.dataSourceProvider = DoubleCheck.provider(PublishClassifyModelFactory.create(
        configProvider, gsonProvider, applicationProvider));
    // The module maps the cached classify model to the AccountContract.AccountModel used by the
    // presenter.
    this.presenterFactoryProvider = DoubleCheck.provider(
        TertiaryExtraModelFactory.create(builder.tertiaryExtraModule, dataSourceProvider));
    // A single AccountView per component. Because the presenter is also cached, the activity and
    // the fragment end up using this same view object.
    this.viewModelProvider =
        DoubleCheck.provider(TertiaryExtraViewFactory.create(builder.tertiaryExtraModule));
    // Not cached: each get() asks the AppComponent again.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    // Caching here is what lets the activity and the fragment receive the same ClassifyPresenter.
    this.presenterProvider = DoubleCheck.provider(
        ClassifyPresenterFactory.create(
            presenterFactoryProvider,
            viewModelProvider,
            errorHandlerProvider,
            applicationProvider,
            serviceProvider));
  }

  @Override
  public void inject(WAccoutsOrderCenterActivity activity) {
    injectActivity(activity);
  }

  @Override
  public void injectFragment(WAccountsFragment fragment) {
    injectAccountsFragment(fragment);
  }

  /**
   * Activities go through BaseActivityInjector, while fragments below go through
   * BaseFragmentInjector; both receive the object from the same cached provider.
   */
  private WAccoutsOrderCenterActivity injectActivity(WAccoutsOrderCenterActivity instance) {
    BaseActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * If the activity was injected first, this returns the existing presenter rather than building a
   * new one.
   */
  private WAccountsFragment injectAccountsFragment(WAccountsFragment instance) {
    BaseFragmentInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TertiaryExtraModule tertiaryExtraModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if either input is missing; every call yields a fresh component
     * with its own presenter.
     */
    public WAccoutsOrderCenterComponent build() {
      if (tertiaryExtraModule == null) {
        throw new IllegalStateException(TertiaryExtraModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWAccountsOrderComponent(this);
    }

    public Builder tertiaryExtraModule(TertiaryExtraModule tertiaryExtraModule) {
      // Null is rejected right away with NullPointerException; setting it again overwrites the
      // earlier module.
      this.tertiaryExtraModule = Preconditions.checkNotNull(tertiaryExtraModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Exposes AppComponent.sdkConfig() as a Provider; the other four nested classes expose gson(),
   * application(), rxErrorHandler() and coreManager() the same way.
   */
  private static class ConfigProvider implements Provider<SdkConfig> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SdkConfig get() {
      // A null result from the AppComponent stops here with NullPointerException.
      return Preconditions.checkNotNull(
          appComponent.sdkConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServiceProvider implements Provider<CoreManager> {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CoreManager get() {
      return Preconditions.checkNotNull(
          appComponent.coreManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
