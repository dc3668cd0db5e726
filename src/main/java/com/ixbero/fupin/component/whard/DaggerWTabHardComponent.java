/*
 * Assembles the objects that give a WTabHardFragment its ChannelPresenter. A Builder takes a
 * SecondaryExtraModule and an AppComponent; initialize then links adapters over the AppComponent
 * to a WxChannelModel, the module's ChannelContract model and view bindings, and finally the
 * presenter. Each DoubleCheck provider builds its object on the first get() and hands back that
 * object on every later call, even under concurrent calls. So one component instance owns exactly
 * one channel model, one model binding, one view binding and one presenter. Work only starts when
 * inject asks for the presenter.
 */
package com.ixbero.fupin.component.whard;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.secondary.SecondaryExtraModelFactory;
import com.ixbero.fupin.di.secondary.SecondaryExtraModule;
import com.ixbero.fupin.di.secondary.SecondaryExtraViewFactory;
import com.ixbero.fupin.mvp.core.ChannelContract;
import com.ixbero.fupin.mvp.model.data.core.WxChannelModel;
import com.ixbero.fupin.mvp.model.data.core.WxChannelModelFactory;
import com.ixbero.fupin.mvp.factory.ChannelPresenter;
import com.ixbero.fupin.mvp.factory.ChannelPresenterFactory;
import com.ixbero.fupin.mvp.ui.whard.fragment.WTabHardFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each field is assigned once in initialize; inject reads only presenterProvider, which reaches
 * the rest.
 */
public final class DaggerWTabHardComponent implements WTabHardComponent {
  /**
   * Cached head of the chain, resolved on the first inject call.
   */
  private Provider<ChannelPresenter> presenterProvider;

  private ConfigProvider configProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<WxChannelModel> dataSourceProvider;

  private Provider<ChannelContract.Model> presenterFactoryProvider;

  private Provider<ChannelContract.View2> viewModelProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ServiceProvider serviceProvider;

  private DaggerWTabHardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statements must stay in this order: every create call captures the provider references current
   * at that moment, so moving a line above the ones it depends on would pass null into a factory.
   */
  private void initialize(final Builder builder) {
    this.configProvider = new ConfigProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // The WxChannelModel is shared by everything this component builds, and is made from the
    // AppComponent's config, Gson and Application.
    this.dataSourceProvider = DoubleCheck.provider(
        WxChannelModelFactory
            .create(configProvider, gsonProvider, applicationProvider));
    // The module adapts the cached channel model into the ChannelContract.Model given to the
    // presenter.
    this.presenterFactoryProvider = DoubleCheck.provider(
        SecondaryExtraModelFactory.create(builder.secondaryExtraModule, dataSourceProvider));
    this.viewModelProvider =
        DoubleCheck.provider(SecondaryExtraViewFactory.create(builder.secondaryExtraModule));
    // Left uncached, so every get() goes back to the AppComponent.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    // Cached, so every WTabHardFragment injected through this component instance gets the same
    // ChannelPresenter.
    this.presenterProvider = DoubleCheck.provider(
        ChannelPresenterFactory.create(
            presenterFactoryProvider,
            viewModelProvider,
            errorHandlerProvider,
            applicationProvider,
            serviceProvider));
  }

  @Override
  public void inject(WTabHardFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Resolving presenterProvider here triggers construction of the whole chain on first use; inject
   * discards the returned fragment.
   */
  private WTabHardFragment injectFragment(WTabHardFragment instance) {
    BaseFragmentInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SecondaryExtraModule secondaryExtraModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException when either input was never given. Calling build twice
     * gives two independent components, each with its own cached objects.
     */
    public WTabHardComponent build() {
      if (secondaryExtraModule == null) {
        throw new IllegalStateException(SecondaryExtraModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWTabHardComponent(this);
    }

    public Builder secondaryExtraModule(SecondaryExtraModule secondaryExtraModule) {
      // Rejects null with NullPointerException; the last value set wins.
      this.secondaryExtraModule = Preconditions.checkNotNull(secondaryExtraModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps AppComponent.sdkConfig() as a Provider; the other four nested classes wrap gson(),
   * application(), rxErrorHandler() and coreManager() the same way.
   */
  private static class ConfigProvider implements Provider<SdkConfig> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SdkConfig get() {
      // Turns a null from the AppComponent into an immediate NullPointerException.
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
