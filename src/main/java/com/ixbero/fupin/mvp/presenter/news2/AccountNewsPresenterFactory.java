/*
 * Builds AccountNewsPresenter instances for Dagger from five providers, one per constructor
 * argument. The providers are fixed when the factory is made. get() resolves all five and calls
 * the presenter's constructor, so every call yields a fresh presenter, and create is a static
 * shortcut to the constructor.
 */
package com.ixbero.fupin.mvp.presenter.news2;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.contract2.NewestNewsContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountNewsPresenterFactory implements Factory<AccountNewsPresenter> {
  /**
   * Providers are stored rather than their values, so each get() uses whatever they supply at that
   * moment.
   */
  private final Provider<NewestNewsContract.NewestNewsModel> modelProvider;
  private final Provider<NewestNewsContract.NewestNewsView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<CoreManager> appManagerProvider;

  public AccountNewsPresenterFactory(
      Provider<NewestNewsContract.NewestNewsModel> modelProvider,
      Provider<NewestNewsContract.NewestNewsView> viewProvider,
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
   * Nothing is cached: two calls give two presenters, each built from what the providers return on
   * that call.
   */
  public AccountNewsPresenter get() {
    return new AccountNewsPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Gives the same factory as calling the constructor with these five providers.
   */
  public static AccountNewsPresenterFactory create(
      Provider<NewestNewsContract.NewestNewsModel> modelProvider,
      Provider<NewestNewsContract.NewestNewsView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<CoreManager> appManagerProvider) {
    return new AccountNewsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }
}
