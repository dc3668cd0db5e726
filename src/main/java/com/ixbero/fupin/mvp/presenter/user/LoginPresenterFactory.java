/*
 * Supplies new LoginPresenter instances for dependency injection from five providers. The
 * constructor and the static create only store the providers. get resolves each provider once per
 * call and builds a fresh presenter every time, without caching.
 */
package com.ixbero.fupin.mvp.presenter.user;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.contract.user.PasswordContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final Provider<PasswordContract.PasswordModel> modelProvider;

  private final Provider<PasswordContract.PasswordView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CoreManager> cacheProvider;

  public LoginPresenterFactory(
      Provider<PasswordContract.PasswordModel> modelProvider,
      Provider<PasswordContract.PasswordView> viewProvider,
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
   * Arguments follow the presenter constructor: model, view, error handler, application, cache
   * manager. Any sharing of instances has to come from the providers themselves.
   */
  public LoginPresenter get() {
    return new LoginPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), cacheProvider.get());
  }

  /**
   * Same result as calling the constructor with the same five providers.
   */
  public static LoginPresenterFactory create(Provider<PasswordContract.PasswordModel> modelProvider,
      Provider<PasswordContract.PasswordView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<CoreManager> cacheProvider) {
    return new LoginPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, cacheProvider);
  }
}
