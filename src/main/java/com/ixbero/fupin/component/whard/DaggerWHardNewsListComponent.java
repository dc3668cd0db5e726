/*
 * Assembles the objects that give a WHardNewsListFragment its NewsPresenter. A Builder collects a
 * SecondaryModule and an AppComponent, and initialize wires small adapters that read shared
 * objects from the AppComponent into a WxModel, then the module's model and view bindings, then
 * the presenter. Providers wrapped in DoubleCheck create their object on the first get() and
 * return that same object afterwards, so one component instance holds one WxModel, one model, one
 * view and one presenter. Nothing is built until inject asks the presenter provider for its value.
 */
package com.ixbero.fupin.component.whard;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.secondary.SecondaryModelFactory;
import com.ixbero.fupin.di.secondary.SecondaryModule;
import com.ixbero.fupin.di.secondary.SecondaryViewFactory;
import com.ixbero.fupin.mvp.core.CoreContract;
import com.ixbero.fupin.mvp.model.data.core.WxModel;
import com.ixbero.fupin.mvp.model.data.core.WxModelFactory;
import com.ixbero.fupin.mvp.presenter.news.NewsPresenter;
import com.ixbero.fupin.mvp.presenter.news.NewsPresenterFactory;
import com.ixbero.fupin.mvp.ui.whard.fragment.WHardNewsListFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds the provider chain for one component instance; the fields are written once in initialize
 * and only read by inject after that.
 */
public final class DaggerWHardNewsListComponent implements WHardNewsListComponent {
  /**
   * Top of the chain: its first get() builds, through the providers below, the model, the view,
   * the error handler, the application and the core manager.
   */
  private Provider<NewsPresenter> presenterProvider;

  private ConfigProvider configProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<WxModel> dataSourceProvider;

  private Provider<CoreContract.Model> presenterFactoryProvider;

  private Provider<CoreContract.View2> viewModelProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ServiceProvider serviceProvider;

  private DaggerWHardNewsListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here, because each factory receives provider objects as they stand when create
   * is called. A provider must be assigned before any line that passes it on, or the factory would
   * keep a null.
   */
  private void initialize(final Builder builder) {
    this.configProvider = new ConfigProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // One WxModel per component, built from the config, Gson and Application that the AppComponent
    // supplies.
    this.dataSourceProvider = DoubleCheck
        .provider(WxModelFactory.create(configProvider, gsonProvider, applicationProvider));
    // The module turns the cached WxModel into the CoreContract.Model that the presenter receives.
    this.presenterFactoryProvider = DoubleCheck.provider(
        SecondaryModelFactory.create(builder.secondaryModule, dataSourceProvider));
    this.viewModelProvider =
        DoubleCheck.provider(SecondaryViewFactory.create(builder.secondaryModule));
    // These two are not cached, so each get() asks the AppComponent again.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    // Cached, so repeated inject calls on this component give every fragment the same
    // NewsPresenter.
    this.presenterProvider = DoubleCheck.provider(
        NewsPresenterFactory.create(
            presenterFactoryProvider,
            viewModelProvider,
            errorHandlerProvider,
            applicationProvider,
            serviceProvider));
  }

  @Override
  public void inject(WHardNewsListFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * The get() call here is what first builds the presenter and the chain beneath it; the returned
   * fragment is ignored by inject.
   */
  private WHardNewsListFragment injectFragment(WHardNewsListFragment instance) {
    BaseFragmentInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SecondaryModule secondaryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required, and a missing one fails here with IllegalStateException rather
     * than at injection time. Each call makes a new component with its own set of cached objects.
     */
    public WHardNewsListComponent build() {
      if (secondaryModule == null) {
        throw new IllegalStateException(SecondaryModule.class.getCanonicalName()
            + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWHardNewsListComponent(this);
    }

    public Builder secondaryModule(SecondaryModule secondaryModule) {
      // A null argument throws NullPointerException at once; a second call replaces the module set
      // earlier.
      this.secondaryModule = Preconditions.checkNotNull(secondaryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.sdkConfig() to a Provider; the four classes below follow the same pattern
   * for Gson, Application, RxErrorHandler and CoreManager.
   */
  private static class ConfigProvider implements Provider<SdkConfig> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SdkConfig get() {
      // A null from the AppComponent fails here with NullPointerException instead of reaching the
      // model.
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
