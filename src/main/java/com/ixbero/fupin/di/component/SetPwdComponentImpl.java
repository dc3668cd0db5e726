/*
 * Builds the object graph that gives WSetPwdActivity its LoginPresenter. Adapters that read
 * AppComponent feed a ResetPassModel, CommentModule turns it into the PasswordContract model and
 * supplies the view, and LoginPresenterFactory joins these with the error handler, Application and
 * CoreManager. Callers go through builder(), set both CommentModule and AppComponent, then call
 * build(); initialize wires the providers in dependency order, and inject hands the presenter to
 * BaseActivityInjector. Each DoubleCheck-wrapped object is created on first use and then kept for
 * the life of the component instance.
 */
package com.ixbero.fupin.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.ixbero.fupin.di.provider.CommentModule;
import com.ixbero.fupin.di.provider.CommentModuleProvidePresenterFactory;
import com.ixbero.fupin.di.provider.CommentModuleProvideViewFactory;
import com.ixbero.fupin.mvp.model.data.user.ResetPassModel;
import com.ixbero.fupin.mvp.model.data.user.ResetPassModelFactory;
import com.ixbero.fupin.mvp.presenter.user.LoginPresenter;
import com.ixbero.fupin.mvp.presenter.user.LoginPresenterFactory;
import com.ixbero.fupin.mvp.ui.login.activity.WSetPwdActivity;
import com.ixbero.fupin.mvp.contract.user.PasswordContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SetPwdComponentImpl implements SetPwdComponent {
  /**
   * Supplies the PasswordContract.PasswordModel that CommentModule builds from modelProvider, and
   * LoginPresenterFactory takes it as its model argument.
   */
  private Provider<PasswordContract.PasswordModel> presenterProvider;
  private Provider<ResetPassModel> modelProvider;
  private Provider<PasswordContract.PasswordView> viewProvider;
  /**
   * The five adapter fields below do no caching, so every get() asks AppComponent again.
   */
  private ErrorHandlerProvider errorHandlerProvider;
  private ApplicationProvider applicationProvider;
  private ConfigProvider configProvider;
  private Provider<LoginPresenter> presenterImplProvider;
  /**
   * Supplies SdkConfig, while ConfigProvider is the one that supplies CoreManager.
   */
  private CoreProvider coreProvider;
  private GsonProvider gsonProvider;
  /**
   * Private, so only build() can create an instance, after it has checked that neither builder
   * field is null.
   */
  private SetPwdComponentImpl(SetPwdComponentBuilder builder) {
    initialize(builder);
  }
  public static SetPwdComponentBuilder builder() {
    return new SetPwdComponentBuilder();
  }
  @SuppressWarnings("unchecked")
  private void initialize(final SetPwdComponentBuilder builder) {
    // The AppComponent adapters are created first because the model factory below captures them as
    // arguments, and a field not yet assigned would be passed as null.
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
    // DoubleCheck calls the factory only on the first get(), so one ResetPassModel serves every
    // later request made through this component.
    this.modelProvider = DoubleCheck.provider(
        ResetPassModelFactory.create(
            coreProvider,gsonProvider,applicationProvider
        )
    );
    // Must follow the modelProvider assignment, because it reads that field now and cannot see a
    // later value.
    this.presenterProvider = DoubleCheck.provider(
        CommentModuleProvidePresenterFactory.create(
            builder.module
            ,modelProvider
        )
    );
    // The view comes from CommentModule alone and is cached, so every presenter built here shares
    // one view object.
    this.viewProvider = DoubleCheck.provider(
        CommentModuleProvideViewFactory.create(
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
    // Assigned last because it needs all five providers. It is cached, so injecting two
    // WSetPwdActivity instances through one component gives both of them the same LoginPresenter.
    this.presenterImplProvider = DoubleCheck.provider(
        LoginPresenterFactory.create(
            presenterProvider,viewProvider,errorHandlerProvider,applicationProvider,configProvider
        )
    );
  }
  @Override
  public void inject(WSetPwdActivity activity) {
    injectSetPwdActivity(activity);
  }
  /**
   * The first get() builds the whole chain (model, then contract model, view and presenter), and
   * later calls return the cached presenter; inject ignores the returned instance.
   */
  private WSetPwdActivity injectSetPwdActivity(WSetPwdActivity instance) {
    BaseActivityInjector.injectPresenter(instance, presenterImplProvider.get());
    return instance;
  }
  public static final class SetPwdComponentBuilder {
    private CommentModule module;

    private AppComponent appComponent;

    private SetPwdComponentBuilder() {
    }

    /**
     * A missing dependency fails here with an IllegalStateException naming the class, not later as
     * a null inside a provider. Each call makes a separate component with its own cached model and
     * presenter.
     */
    public SetPwdComponent build() {
      if (module == null) {
        throw new IllegalStateException(CommentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SetPwdComponentImpl(this);
    }

    /**
     * checkNotNull rejects null at once, and calling it a second time replaces the module set
     * earlier.
     */
    public SetPwdComponentBuilder commentModule(CommentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public SetPwdComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  /**
   * Forwards each get() to AppComponent and throws NullPointerException with this message if
   * AppComponent returns null; the other adapters below follow the same pattern.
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
   * Reads AppComponent.sdkConfig() and is passed to ResetPassModelFactory as its first argument.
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
   * Reads AppComponent.coreManager(), and only LoginPresenterFactory receives it.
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
