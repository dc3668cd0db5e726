/*
 * Assembles the comment-list graph from an AppComponent and a SecondModule, and serves two
 * targets: an activity and a fragment. Builder validates both inputs before initialize assigns the
 * providers in dependency order. AppComponent services go through non-caching adapters.
 * CommentModel, the contract model, the view and CommentPresenter are DoubleCheck-memoized, so
 * both targets injected from one component receive the same presenter. Each public inject method
 * delegates to a private helper that picks the activity or fragment injector.
 */
package com.ixbero.fupin.di.component.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.base.activity.BaseActivityInjector;
import com.dravator.xinhuasdk.base.webview.BaseFragmentInjector;
import com.dravator.xinhuasdk.config.SdkConfig;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixbero.fupin.di.provider2.SecondModelFactory;
import com.ixbero.fupin.di.provider2.SecondModule;
import com.ixbero.fupin.di.provider2.SecondViewFactory;
import com.ixbero.fupin.di.user.CommentListComponent2;
import com.ixbero.fupin.mvp.model.data.remote2.CommentModel;
import com.ixbero.fupin.mvp.model.data.remote2.CommentModelFactory;
import com.ixbero.fupin.mvp.presenter2.CommentPresenter;
import com.ixbero.fupin.mvp.presenter2.CommentPresenterFactory;
import com.ixbero.fupin.mvp.ui.user.activity.WCommentListActivity;
import com.ixbero.fupin.mvp.ui.user.fragment.CommentListFragment;
import com.ixbero.fupin.mvp.user.CommentContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The comment-list component (news comments, my comments, people-said answers): SecondModule binds
 * the activity or the fragment as the view and CommentModel as the model; one presenter per
 * component instance.
 */
public final class DaggerCommentListComponent implements CommentListComponent2 {
  private Provider<SdkConfig> sdkConfigProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Memoized CommentModel that SecondModule adapts into CommentContract.Model.
   */
  private Provider<CommentModel> commentModelProvider;

  private Provider<CommentContract.Model> modelProvider;

  private Provider<CommentContract.View2> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<CoreManager> coreManagerProvider;

  /**
   * A single cached presenter shared by the activity path and the fragment path.
   */
  private Provider<CommentPresenter> presenterProvider;

  private DaggerCommentListComponent(Builder builder) {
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
        // A null from the app component throws NullPointerException with this message each time
        // get() is called.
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
    // Built on first demand from config, Gson and the Application, then cached.
    this.commentModelProvider = DoubleCheck.provider(
        CommentModelFactory.create(sdkConfigProvider, gsonProvider, applicationProvider));
    // Wraps the CommentModel provider; the CommentModel itself is not resolved until the model is
    // first needed.
    this.modelProvider = DoubleCheck.provider(
        SecondModelFactory.create(builder.secondModule, commentModelProvider));
    this.viewProvider = DoubleCheck.provider(SecondViewFactory.create(builder.secondModule));
    // Assigned before the presenter line, which reads this field along with coreManagerProvider.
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
    // The presenter factory receives all five providers; DoubleCheck makes repeated injects return
    // this one presenter.
    this.presenterProvider = DoubleCheck.provider(
        CommentPresenterFactory.create(
            modelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, coreManagerProvider));
  }

  @Override
  public void injectCommentList(WCommentListActivity activity) {
    // The helper's returned instance is discarded here; the interface method returns nothing.
    injectWCommentListActivity(activity);
  }

  @Override
  public void injectCommentFragment(CommentListFragment fragment) {
    injectCommentListFragment(fragment);
  }

  private WCommentListActivity injectWCommentListActivity(WCommentListActivity instance) {
    // Activities go through the activity injector, and fragments use the fragment injector below.
    // Both resolve the same presenterProvider, so both share one presenter bound to the single
    // view from SecondModule.
    BaseActivityInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  private CommentListFragment injectCommentListFragment(CommentListFragment instance) {
    BaseFragmentInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SecondModule secondModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for a missing input, checking the module first, and returns the
     * component through its interface type.
     */
    public CommentListComponent2 build() {
      if (secondModule == null) {
        throw new IllegalStateException(SecondModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommentListComponent(this);
    }

    public Builder secondModule(SecondModule secondModule) {
      // A null argument fails immediately with NullPointerException.
      this.secondModule = Preconditions.checkNotNull(secondModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
