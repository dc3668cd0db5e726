/*
 * A Dagger factory that builds a new StartAdPresenter from five providers on each get call. It
 * reads each provider once per call and passes the values in the constructor's order: model, view,
 * error handler, application, core manager.
 */
package com.ixbero.fupin.mvp.presenter.startad;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.startad.StartAdContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StartAdPresenterFactory implements Factory<StartAdPresenter> {
  private final Provider<StartAdContract.Model> modelProvider;

  private final Provider<StartAdContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CoreManager> appManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public StartAdPresenterFactory(
      Provider<StartAdContract.Model> modelProvider,
      Provider<StartAdContract.View2> viewProvider,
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
  public StartAdPresenter get() {
    return new StartAdPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the same five providers in the same order.
   */
  public static StartAdPresenterFactory create(
      Provider<StartAdContract.Model> modelProvider, Provider<StartAdContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<CoreManager> appManagerProvider) {
    return new StartAdPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }
}
