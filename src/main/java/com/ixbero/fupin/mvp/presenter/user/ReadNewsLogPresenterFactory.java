/*
 * A Dagger factory that builds a new ReadNewsLogPresenter, a class from the presenter2 package,
 * from five providers on each get call. It reads each provider once per call and passes the values
 * in this order: model, view, error handler, application, core manager.
 */
package com.ixbero.fupin.mvp.presenter.user;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.presenter2.ReadNewsLogPresenter;
import com.ixbero.fupin.mvp.user.ReadLogContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReadNewsLogPresenterFactory implements Factory<ReadNewsLogPresenter> {
  private final Provider<ReadLogContract.Model> modelProvider;

  private final Provider<ReadLogContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CoreManager> appManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public ReadNewsLogPresenterFactory(
      Provider<ReadLogContract.Model> modelProvider,
      Provider<ReadLogContract.View2> viewProvider,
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
   * No caching happens here: each call constructs a new presenter, so the argument order must
   * match the ReadNewsLogPresenter constructor.
   */
  @Override
  public ReadNewsLogPresenter get() {
    return new ReadNewsLogPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the same five providers in the same order.
   */
  public static ReadNewsLogPresenterFactory create(
      Provider<ReadLogContract.Model> modelProvider, Provider<ReadLogContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<CoreManager> appManagerProvider) {
    return new ReadNewsLogPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }
}
