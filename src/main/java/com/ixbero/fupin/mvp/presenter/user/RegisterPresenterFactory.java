/*
 * Supplies new RegisterPresenter instances for dependency injection from five providers. The
 * constructor and the static create both just store the providers, and nothing is resolved until
 * get. Each get asks every provider once and builds a fresh presenter, with no caching here.
 */
package com.ixbero.fupin.mvp.presenter.user;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.contract.user.RegisterContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  private final Provider<RegisterContract.RegisterModel> modelProvider;

  private final Provider<RegisterContract.RegisterView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CoreManager> cacheProvider;

  public RegisterPresenterFactory(
      Provider<RegisterContract.RegisterModel> modelProvider,
      Provider<RegisterContract.RegisterView> viewProvider,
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
   * cache manager. Any reuse of a presenter or dependency has to come from the providers, since
   * every call builds a new one.
   */
  public RegisterPresenter get() {
    return new RegisterPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), cacheProvider.get());
  }

  /**
   * Same result as calling the constructor with the same five providers.
   */
  public static RegisterPresenterFactory create(Provider<RegisterContract.RegisterModel> modelProvider,
      Provider<RegisterContract.RegisterView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<CoreManager> cacheProvider) {
    return new RegisterPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, cacheProvider);
  }
}
