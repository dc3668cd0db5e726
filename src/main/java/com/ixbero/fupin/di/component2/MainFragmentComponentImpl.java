/*
 * Builds the graph that gives a BaseNewsListFragment its ChannelNewsPresenter. AppComponent
 * adapters feed a cached NewsRepository, and ViewModule wraps it as the ThemeNewsContract model
 * and supplies a View2. PresenterFactory combines these with the error handler, Application and
 * CoreManager. Unlike the activity components, injectFragment hands the presenter to
 * BaseFragmentInjector. Callers must set ViewModule and AppComponent on the builder before
 * build(), and initialize must assign each provider before any factory that takes it.
 */
package com.ixbero.fupin.di.component2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.ixbero.fupin.di.module2.ViewModule;
import com.ixbero.fupin.di.module2.ViewModule_ProvideModelFactory;
import com.ixbero.fupin.di.module2.ViewModule_ProvideViewFactory;
import com.ixbero.fupin.mvp.channel.ThemeNewsContract;
import com.ixbero.fupin.mvp.factory.ChannelNewsPresenter;
import com.ixbero.fupin.mvp.factory.PresenterFactory;
import com.ixbero.fupin.mvp.model.data.repository.NewsRepository;
import com.ixbero.fupin.mvp.model.data.repository.NewsRepositoryFactory;
import com.ixbero.fupin.mvp.ui.main.fragment.BaseNewsListFragment;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainFragmentComponentImpl implements MainFragmentComponent {
  /**
   * NewsRepository is created on first use and then reused for the life of this component.
   */
  private Provider<NewsRepository> modelProvider;
  private Provider<ThemeNewsContract.Model> contractModelProvider;
  /**
   * The cached View2 from ViewModule means every presenter built here reports to the same view
   * object.
   */
  private Provider<ThemeNewsContract.View2> contractViewProvider;
  /**
   * The AppComponent adapters in the following fields keep no state beyond the AppComponent
   * reference and query it on every get().
   */
  private ErrorHandlerProvider errorHandlerProvider;
  private ApplicationProvider applicationProvider;
  private ConfigProvider configProvider;
  /**
   * Cached, so a component shared across several fragments gives all of them the same
   * ChannelNewsPresenter; each fragment needing its own presenter needs its own component.
   */
  private Provider<ChannelNewsPresenter> presenterProvider;
  private CoreProvider coreProvider;
  private GsonProvider gsonProvider;
  /**
   * Reachable only from build(), which has already rejected a null module or AppComponent.
   */
  private MainFragmentComponentImpl(MainFragmentComponentBuilder builder) {
    initialize(builder);
  }
  public static MainFragmentComponentBuilder builder() {
    return new MainFragmentComponentBuilder();
  }
  @SuppressWarnings("unchecked")
  private void initialize(final MainFragmentComponentBuilder builder) {
    // These adapters must exist before NewsRepositoryFactory.create captures them below;
    // reordering would pass null references into the factory.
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
    // DoubleCheck defers the factory until the first get(), so no NewsRepository is built until a
    // fragment is injected.
    this.modelProvider = DoubleCheck.provider(
        NewsRepositoryFactory.create(
            coreProvider,gsonProvider,applicationProvider
        )
    );
    // Reads modelProvider as it stands now, so this must stay after the assignment above.
    this.contractModelProvider = DoubleCheck.provider(
        ViewModule_ProvideModelFactory.create(
            builder.module
            ,modelProvider
        )
    );
    // Only the module is needed here, so the view factory has no ordering tie to the repository.
    this.contractViewProvider = DoubleCheck.provider(
        ViewModule_ProvideViewFactory.create(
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
    // PresenterFactory takes model, view, error handler, Application and CoreManager in that
    // order; all five fields are assigned above.
    this.presenterProvider = DoubleCheck.provider(
        PresenterFactory.create(
            contractModelProvider,contractViewProvider,errorHandlerProvider,applicationProvider,configProvider
        )
    );
  }
  @Override
  public void injectFragment(BaseNewsListFragment baseNewsListFragment) {
    injectFragmentMembers(baseNewsListFragment);
  }
  /**
   * The first call builds the repository, contract model, view and presenter; after that each call
   * passes the same cached presenter to BaseFragmentInjector.
   */
  private BaseNewsListFragment injectFragmentMembers(BaseNewsListFragment instance) {
    BaseFragmentInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }
  public static final class MainFragmentComponentBuilder {
    private ViewModule module;

    private AppComponent appComponent;

    private MainFragmentComponentBuilder() {
    }

    /**
     * Fails with IllegalStateException naming ViewModule or AppComponent when either was never
     * set; each successful call yields a fresh component with its own caches.
     */
    public MainFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(ViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MainFragmentComponentImpl(this);
    }

    /**
     * checkNotNull rejects null here rather than at build time, and calling it again replaces the
     * module.
     */
    public MainFragmentComponentBuilder viewModule(ViewModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public MainFragmentComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  /**
   * Every get() calls AppComponent.rxErrorHandler() afresh and turns a null result into a
   * NullPointerException carrying this message.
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
   * Serves both NewsRepositoryFactory and PresenterFactory, asking AppComponent again for each.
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
   * Despite the name, it supplies SdkConfig from AppComponent.sdkConfig(), which the repository
   * factory takes as its first argument.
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
   * Supplies CoreManager from AppComponent.coreManager(); only the presenter factory uses it.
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
