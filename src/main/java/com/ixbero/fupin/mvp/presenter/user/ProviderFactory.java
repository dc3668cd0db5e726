/*
 * Supplies LoginPresenter2 instances for dependency injection, built from LoginContract model and
 * view providers plus error handler, application and cache manager providers. The constructor and
 * the static create only store the providers. Each get resolves them once and builds a new
 * presenter, with no caching here.
 */
package com.ixbero.fupin.mvp.presenter.user;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.contract.user.LoginContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProviderFactory implements Factory<LoginPresenter2> {
  private final Provider<LoginContract.LoginModel> modelProvider;

  private final Provider<LoginContract.LoginView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CoreManager> cacheProvider;

  public ProviderFactory(
      Provider<LoginContract.LoginModel> modelProvider,
      Provider<LoginContract.LoginView> viewProvider,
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
   * Provider values are passed in the order model, view, error handler, application, cache
   * manager; each call returns a separate instance.
   */
  public LoginPresenter2 get() {
    return new LoginPresenter2(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), cacheProvider.get());
  }

  /**
   * Same result as calling the constructor with the same five providers.
   */
  public static ProviderFactory create(Provider<LoginContract.LoginModel> modelProvider,
      Provider<LoginContract.LoginView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<CoreManager> cacheProvider) {
    return new ProviderFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, cacheProvider);
  }
}
