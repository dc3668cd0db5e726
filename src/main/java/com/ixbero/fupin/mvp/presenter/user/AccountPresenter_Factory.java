/*
 * Builds AccountPresenter instances for the dependency-injection graph from five providers. get()
 * asks every provider for a value and passes the values to the presenter's @Inject constructor in
 * parameter order. create() is the static entry point that builds the factory itself.
 */
package com.ixbero.fupin.mvp.presenter.user;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.contract.user.UploadContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  private final Provider<UploadContract.UploadModel> modelProvider;
  private final Provider<UploadContract.UploadView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<CoreManager> appManagerProvider;

  public AccountPresenter_Factory(
      Provider<UploadContract.UploadModel> modelProvider,
      Provider<UploadContract.UploadView> viewProvider,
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
   * Each call resolves all five providers again and constructs a separate presenter; nothing is
   * cached in this factory.
   */
  public AccountPresenter get() {
    return new AccountPresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Only forwards its arguments to the constructor, so callers can build the factory without using
   * new.
   */
  public static AccountPresenter_Factory create(
      Provider<UploadContract.UploadModel> modelProvider,
      Provider<UploadContract.UploadView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<CoreManager> appManagerProvider) {
    return new AccountPresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
