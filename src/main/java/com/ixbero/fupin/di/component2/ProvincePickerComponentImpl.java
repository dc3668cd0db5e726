/*
 * Wires WxChannelModel, DetailModule and AppComponent into the ChannelPresenter that
 * WProvincePickerActivity receives. The AppComponent adapters feed the model factory, and
 * DetailModule wraps the model as the ChannelContract model and supplies the View2.
 * ChannelPresenterFactory then joins these with the error handler, Application and CoreManager.
 * Callers use builder(), set DetailModule and AppComponent, then build(); initialize assigns
 * providers in the order the factories need them, and injectProvincePicker passes the presenter to
 * BaseActivityInjector.
 */
package com.ixbero.fupin.di.component2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.ixbero.fupin.di.module2.DetailModule;
import com.ixbero.fupin.di.module2.DetailModule_ProvideModelFactory;
import com.ixbero.fupin.di.module2.DetailModule_ProvideViewFactory;
import com.ixbero.fupin.mvp.core.ChannelContract;
import com.ixbero.fupin.mvp.factory.ChannelPresenter;
import com.ixbero.fupin.mvp.factory.ChannelPresenterFactory;
import com.ixbero.fupin.mvp.model.data.core.WxChannelModel;
import com.ixbero.fupin.mvp.model.data.core.WxChannelModelFactory;
import com.ixbero.fupin.mvp.ui.main.activity.WProvincePickerActivity;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Component for the province picker activity. It builds one ChannelPresenter per instance from a
 * WxChannelModel and the main DetailModule, and the builder rejects a missing module or app
 * component.
 */
public final class ProvincePickerComponentImpl implements ProvincePickerComponent {
  private Provider<WxChannelModel> modelProvider;
  /**
   * The ChannelContract.Model that DetailModule derives from modelProvider; this, not the raw
   * WxChannelModel, is what the presenter receives.
   */
  private Provider<ChannelContract.Model> contractModelProvider;
  /**
   * View2 from DetailModule, cached once per component and shared by every presenter built here.
   */
  private Provider<ChannelContract.View2> contractViewProvider;
  /**
   * The adapter fields below hold only the AppComponent reference and call it on each get().
   */
  private ErrorHandlerProvider errorHandlerProvider;
  private ApplicationProvider applicationProvider;
  private ConfigProvider configProvider;
  /**
   * Cached, so every activity injected through one component instance receives the same
   * ChannelPresenter.
   */
  private Provider<ChannelPresenter> presenterProvider;
  private CoreProvider coreProvider;
  private GsonProvider gsonProvider;
  /**
   * Private; build() has already ensured both builder fields are non-null before this runs.
   */
  private ProvincePickerComponentImpl(ProvincePickerComponentBuilder builder) {
    initialize(builder);
  }
  public static ProvincePickerComponentBuilder builder() {
    return new ProvincePickerComponentBuilder();
  }
  @SuppressWarnings("unchecked")
  private void initialize(final ProvincePickerComponentBuilder builder) {
    // These adapters are built before the model factory because it captures them as arguments, and
    // a field still unassigned would reach it as null.
    this.coreProvider =
        new CoreProvider(
            builder.appComponent
        );
    this.gsonProvider =
        new GsonProvider(
            builder.appComponent
        );
    this.applicationProvider =
        new ApplicationProvider(
            builder.appComponent
        );
    // DoubleCheck caches the first result, so one WxChannelModel serves the whole component.
    this.modelProvider = DoubleCheck.provider(
        WxChannelModelFactory.create(
            coreProvider,gsonProvider,applicationProvider
        )
    );
    // Placed after modelProvider because it reads that field now; moving it earlier would capture
    // null.
    this.contractModelProvider = DoubleCheck.provider(
        DetailModule_ProvideModelFactory.create(
            builder.module
            ,modelProvider
        )
    );
    // Depends only on the module, so it has no ordering tie to the model chain.
    this.contractViewProvider = DoubleCheck.provider(
        DetailModule_ProvideViewFactory.create(
            builder.module
        )
    );
    this.errorHandlerProvider =
        new ErrorHandlerProvider(
            builder.appComponent
        );
    this.configProvider =
        new ConfigProvider(
            builder.appComponent
        );
    // Built last because it takes all five providers, in the order model, view, error handler,
    // Application, CoreManager.
    this.presenterProvider = DoubleCheck.provider(
        ChannelPresenterFactory.create(
            contractModelProvider,contractViewProvider,errorHandlerProvider,applicationProvider,configProvider
        )
    );
  }
  @Override
  public void injectProvincePicker(WProvincePickerActivity mActivity) {
    injectProvincePickerActivity(mActivity);
  }
  /**
   * The first presenterProvider.get() builds the model, contract model, view and presenter in
   * turn; the returned instance is ignored by injectProvincePicker.
   */
  private WProvincePickerActivity injectProvincePickerActivity(WProvincePickerActivity instance) {
    BaseActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }
  public static final class ProvincePickerComponentBuilder {
    private DetailModule module;

    private AppComponent appComponent;

    private ProvincePickerComponentBuilder() {
    }

    /**
     * A missing DetailModule or AppComponent ends here with an IllegalStateException naming that
     * class; repeated calls create separate components with separate caches.
     */
    public ProvincePickerComponent build() {
      if (module == null) {
        throw new IllegalStateException(DetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ProvincePickerComponentImpl(this);
    }

    /**
     * checkNotNull throws NullPointerException on null right away; a second call replaces the
     * stored module.
     */
    public ProvincePickerComponentBuilder detailModule(DetailModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ProvincePickerComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  /**
   * Turns a null from AppComponent.rxErrorHandler() into a NullPointerException with this message
   * on every get(), since nothing is cached.
   */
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

  /**
   * Supplies SdkConfig via AppComponent.sdkConfig(), which WxChannelModelFactory takes as its
   * first argument.
   */
  private static class CoreProvider implements Provider<SdkConfig> {
    private final AppComponent appComponent;

    CoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public SdkConfig get() {
      return Preconditions.checkNotNull(
          appComponent.sdkConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies CoreManager via AppComponent.coreManager(), which is used only by
   * ChannelPresenterFactory.
   */
  private static class ConfigProvider implements Provider<CoreManager> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    @Override
    public CoreManager get() {
      return Preconditions.checkNotNull(
          appComponent.coreManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
