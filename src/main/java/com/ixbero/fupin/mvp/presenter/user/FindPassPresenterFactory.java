/*
 * Supplies new FindPassPresenter instances for dependency injection from five providers. The
 * constructor and the static create both just store the providers, and nothing is resolved until
 * get. Each get asks every provider once and builds a fresh presenter, with no caching here.
 */
package com.ixbero.fupin.mvp.presenter.user;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.contract.user.FindPassContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FindPassPresenterFactory implements Factory<FindPassPresenter> {
  private final Provider<FindPassContract.FindPassModel> modelProvider;

  private final Provider<FindPassContract.FindPassView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CoreManager> cacheProvider;

  public FindPassPresenterFactory(
      Provider<FindPassContract.FindPassModel> modelProvider,
      Provider<FindPassContract.FindPassView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<CoreManager> cacheProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.cacheProvider = cacheProvider;
  }


  /**
   * Arguments follow the presenter constructor's order: model, view, error handler, application,
   * cache manager. Any reuse of one presenter or one dependency has to come from the providers,
   * since this class builds a new presenter per call.
   */
  public FindPassPresenter get() {
    return new FindPassPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), cacheProvider.get());
  }

  /**
   * Same result as calling the constructor with the same five providers.
   */
  public static FindPassPresenterFactory create(Provider<FindPassContract.FindPassModel> modelProvider,
      Provider<FindPassContract.FindPassView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<CoreManager> cacheProvider) {
    return new FindPassPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, cacheProvider);
  }
}
