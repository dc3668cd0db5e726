/*
 * Builds the graph that gives WChannelEditActivity a MySubscribePresenter. AppComponent adapters
 * feed a cached SubscribeRepository, and ListModule wraps that repository as the
 * MySubscribeContract model and supplies a View2. MySubscribePresenterFactory then combines these
 * with the error handler, Application and CoreManager. Call builder(), set both ListModule and
 * AppComponent, then build(); initialize must assign providers before the factories that take
 * them, and injectChannelEdit passes the presenter to BaseActivityInjector. Every
 * DoubleCheck-wrapped object exists at most once per component instance.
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
import com.ixbero.fupin.di.module2.ListModule;
import com.ixbero.fupin.di.module2.ListModule_ProvideModelFactory;
import com.ixbero.fupin.di.module2.ListModule_ProvideViewFactory;
import com.ixbero.fupin.mvp.channel.MySubscribeContract;
import com.ixbero.fupin.mvp.factory.MySubscribePresenter;
import com.ixbero.fupin.mvp.factory.MySubscribePresenterFactory;
import com.ixbero.fupin.mvp.model.data.repository.SubscribeRepository;
import com.ixbero.fupin.mvp.model.data.repository.SubscribeRepositoryFactory;
import com.ixbero.fupin.mvp.ui.main.activity.WChannelEditActivity;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChannelEditComponentImpl implements ChannelEditComponent {
  /**
   * The raw repository, created lazily and kept once built; the presenter never receives it
   * directly, only through contractModelProvider.
   */
  private Provider<SubscribeRepository> modelProvider;
  private Provider<MySubscribeContract.Model> contractModelProvider;
  /**
   * View2 from ListModule, cached, so every presenter from this component targets the same view
   * object.
   */
  private Provider<MySubscribeContract.View2> contractViewProvider;
  /**
   * The five adapter fields below forward to AppComponent on every get() and keep nothing.
   */
  private ErrorHandlerProvider errorHandlerProvider;
  private ApplicationProvider applicationProvider;
  private ConfigProvider configProvider;
  private Provider<MySubscribePresenter> presenterProvider;
  /**
   * Despite its position in the list, this is the first field that initialize assigns, because the
   * repository factory needs it.
   */
  private CoreProvider coreProvider;
  private GsonProvider gsonProvider;
  /**
   * Only build() calls this, so builder.module and builder.appComponent are known to be non-null
   * here.
   */
  private ChannelEditComponentImpl(ChannelEditComponentBuilder builder) {
    initialize(builder);
  }
  public static ChannelEditComponentBuilder builder() {
    return new ChannelEditComponentBuilder();
  }
  @SuppressWarnings("unchecked")
  private void initialize(final ChannelEditComponentBuilder builder) {
    // Adapter creation comes first, since SubscribeRepositoryFactory.create captures these
    // references, and passing an unassigned field would hand it null.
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
    // Nothing is built yet at this point; DoubleCheck runs the repository factory on the first
    // get() and returns that same object afterwards.
    this.modelProvider = DoubleCheck.provider(
        SubscribeRepositoryFactory.create(
            coreProvider,gsonProvider,applicationProvider
        )
    );
    // Depends on modelProvider being assigned on the line above; ListModule turns the repository
    // into the MySubscribeContract.Model.
    this.contractModelProvider = DoubleCheck.provider(
        ListModule_ProvideModelFactory.create(
            builder.module
            ,modelProvider
        )
    );
    this.contractViewProvider = DoubleCheck.provider(
        ListModule_ProvideViewFactory.create(
            builder.module
        )
    );
    // The error handler and CoreManager adapters are only needed by the presenter, so building
    // them after the model chain is safe.
    this.errorHandlerProvider =
        new ErrorHandlerProvider(
            builder.appComponent
        );
    this.configProvider =
        new ConfigProvider(
            builder.appComponent
        );
    // The argument order is model, view, error handler, Application, CoreManager. Because this
    // provider is cached, two activities injected through one component receive one shared
    // presenter.
    this.presenterProvider = DoubleCheck.provider(
        MySubscribePresenterFactory.create(
            contractModelProvider,contractViewProvider,errorHandlerProvider,applicationProvider,configProvider
        )
    );
  }
  @Override
  public void injectChannelEdit(WChannelEditActivity mActivity) {
    injectChannelEditActivity(mActivity);
  }
  /**
   * Calling presenterProvider.get() the first time triggers creation of the repository, the
   * contract model, the view and the presenter in that order; the return value is unused by the
   * caller.
   */
  private WChannelEditActivity injectChannelEditActivity(WChannelEditActivity instance) {
    BaseActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }
  public static final class ChannelEditComponentBuilder {
    private ListModule module;

    private AppComponent appComponent;

    private ChannelEditComponentBuilder() {
    }

    /**
     * Checks the module first, so if both are missing the message names ListModule. Repeated calls
     * build independent components that share the builder's module and AppComponent.
     */
    public ChannelEditComponent build() {
      if (module == null) {
        throw new IllegalStateException(ListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ChannelEditComponentImpl(this);
    }

    /**
     * checkNotNull throws NullPointerException on null; a later call overwrites the module stored
     * earlier.
     */
    public ChannelEditComponentBuilder listModule(ListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ChannelEditComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  /**
   * Throws NullPointerException with this message when AppComponent.rxErrorHandler() returns null,
   * instead of passing null on to the presenter.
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

  /**
   * Application is used twice, by the repository factory and by the presenter factory, and each
   * use triggers its own call to AppComponent.
   */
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
   * Named CoreProvider but yields SdkConfig via AppComponent.sdkConfig(); it is the first argument
   * to SubscribeRepositoryFactory.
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
   * Yields CoreManager via AppComponent.coreManager(), and only MySubscribePresenterFactory
   * receives it.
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
