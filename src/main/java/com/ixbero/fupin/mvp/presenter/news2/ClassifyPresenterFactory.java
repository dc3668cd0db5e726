/*
 * Dagger Factory that assembles ClassifyPresenter from providers of the AccountContract model and
 * view, the RxErrorHandler, the Application and the CoreManager. The constructor only stores the
 * providers. get() queries each one once, in constructor order, and returns a new presenter, while
 * the static create builds the factory itself.
 */
package com.ixbero.fupin.mvp.presenter.news2;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.contract2.AccountContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ClassifyPresenterFactory implements Factory<ClassifyPresenter> {
  /**
   * Held as providers rather than values, so each one is resolved only when get() runs.
   */
  private final Provider<AccountContract.AccountModel> modelProvider;
  private final Provider<AccountContract.AccountView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<CoreManager> appManagerProvider;

  public ClassifyPresenterFactory(
      Provider<AccountContract.AccountModel> modelProvider,
      Provider<AccountContract.AccountView> viewProvider,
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
   * Returns a new ClassifyPresenter on every call; the factory keeps no instance between calls.
   */
  public ClassifyPresenter get() {
    return new ClassifyPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Produces the same factory as the public constructor given the same providers.
   */
  public static ClassifyPresenterFactory create(
      Provider<AccountContract.AccountModel> modelProvider,
      Provider<AccountContract.AccountView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<CoreManager> appManagerProvider) {
    return new ClassifyPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }
}
