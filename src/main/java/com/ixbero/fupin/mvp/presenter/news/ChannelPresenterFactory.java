/*
 * A Dagger factory that builds a new ChannelPresenter from five providers on each get call. It
 * reads each provider once per call and passes the values in the constructor's order: model, view,
 * error handler, application, core manager.
 */
package com.ixbero.fupin.mvp.presenter.news;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.core.ChannelContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChannelPresenterFactory implements Factory<ChannelPresenter> {
  private final Provider<ChannelContract.Model> modelProvider;

  private final Provider<ChannelContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CoreManager> appManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public ChannelPresenterFactory(
      Provider<ChannelContract.Model> modelProvider,
      Provider<ChannelContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<CoreManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * No caching happens here: each call constructs a new presenter from fresh provider reads.
   */
  @Override
  public ChannelPresenter get() {
    return new ChannelPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the same five providers in the same order.
   */
  public static ChannelPresenterFactory create(
      Provider<ChannelContract.Model> modelProvider, Provider<ChannelContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<CoreManager> appManagerProvider) {
    return new ChannelPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }
}
