/*
 * Supplies a WPublishDetailActivity with its PublishNewsPresenter. A Builder collects a
 * TertiaryModule and an AppComponent, and initialize links adapters over the AppComponent to a
 * PublishModel, the module's PublishContract model and view bindings, and the presenter.
 * DoubleCheck-wrapped providers build their object on the first get() and return it from then on,
 * so one component instance keeps one of each. The chain is resolved only when inject pulls the
 * presenter.
 */
package com.ixbero.fupin.component.wpublish;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.tertiary.TertiaryModelFactory;
import com.ixbero.fupin.di.tertiary.TertiaryModule;
import com.ixbero.fupin.di.tertiary.TertiaryViewFactory;
import com.ixbero.fupin.mvp.contract2.PublishContract;
import com.ixbero.fupin.mvp.model.data.publish.PublishModel;
import com.ixbero.fupin.mvp.model.data.publish.PublishModelFactory;
import com.ixbero.fupin.mvp.presenter.news2.PublishNewsPresenter;
import com.ixbero.fupin.mvp.presenter.news2.PublishNewsPresenterFactory;
import com.ixbero.fupin.mvp.ui.wpublish.activity.WPublishDetailActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Provider fields are set once in initialize; inject then reaches all of them through
 * presenterProvider.
 */
public final class DaggerWPublishDetailComponent implements WPublishDetailComponent {
  /**
   * The cached presenter is the only value requested directly, and resolving it builds everything
   * beneath it.
   */
  private Provider<PublishNewsPresenter> presenterProvider;

  private ConfigProvider configProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<PublishModel> dataSourceProvider;

  private Provider<PublishContract.PublishModel> presenterFactoryProvider;

  private Provider<PublishContract.PublishView> viewModelProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ServiceProvider serviceProvider;

  private DaggerWPublishDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call stores the provider objects passed to it, so a provider must be assigned
   * before any line that hands it on; reordering would give a factory null.
   */
  private void initialize(final Builder builder) {
    this.configProvider = new ConfigProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    // These three adapters are not cached, so every get() reads the current value from the
    // AppComponent.
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The PublishModel is created lazily on first use and cached after that.
    this.dataSourceProvider = DoubleCheck
        .provider(PublishModelFactory.create(configProvider, gsonProvider, applicationProvider));
    // The module wraps the single PublishModel as the PublishContract.PublishModel given to the
    // presenter.
    this.presenterFactoryProvider = DoubleCheck.provider(
        TertiaryModelFactory.create(builder.tertiaryModule, dataSourceProvider));
    // One PublishView per component, built from the module alone.
    this.viewModelProvider =
        DoubleCheck.provider(TertiaryViewFactory.create(builder.tertiaryModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    // Cached, so injecting several activities through one component instance shares a single
    // PublishNewsPresenter.
    this.presenterProvider = DoubleCheck.provider(
        PublishNewsPresenterFactory.create(
            presenterFactoryProvider,
            viewModelProvider,
            errorHandlerProvider,
            applicationProvider,
            serviceProvider));
  }

  @Override
  public void inject(WPublishDetailActivity activity) {
    injectActivity(activity);
  }

  /**
   * The first presenterProvider.get() builds the presenter and the cached objects under it; inject
   * ignores the returned activity.
   */
  private WPublishDetailActivity injectActivity(WPublishDetailActivity instance) {
    BaseActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TertiaryModule tertiaryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Either input left unset fails here with IllegalStateException instead of later during
     * injection. Each call makes an independent component.
     */
    public WPublishDetailComponent build() {
      if (tertiaryModule == null) {
        throw new IllegalStateException(TertiaryModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWPublishDetailComponent(this);
    }

    public Builder tertiaryModule(TertiaryModule tertiaryModule) {
      // A null module throws NullPointerException immediately; a second call replaces the first.
      this.tertiaryModule = Preconditions.checkNotNull(tertiaryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns AppComponent.sdkConfig() into a Provider; the other four nested classes do the same for
   * gson(), application(), rxErrorHandler() and coreManager().
   */
  private static class ConfigProvider implements Provider<SdkConfig> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SdkConfig get() {
      // A null from the AppComponent fails fast here with NullPointerException.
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
