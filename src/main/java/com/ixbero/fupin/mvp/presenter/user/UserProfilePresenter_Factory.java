/*
 * Builds UserProfilePresenter instances for the dependency-injection graph from five providers.
 * Each get() call reads every provider and passes the values to the presenter's @Inject
 * constructor in parameter order. create() is the static way to build the factory itself.
 */
package com.ixbero.fupin.mvp.presenter.user;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.contract.user.UserInfoContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every field is final and set once in the constructor, so a factory always resolves from the same
 * five providers.
 */
public final class UserProfilePresenter_Factory implements Factory<UserProfilePresenter> {
  private final Provider<UserInfoContract.UserInfoModel> modelProvider;
  private final Provider<UserInfoContract.UserInfoView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<CoreManager> appManagerProvider;

  public UserProfilePresenter_Factory(
      Provider<UserInfoContract.UserInfoModel> modelProvider,
      Provider<UserInfoContract.UserInfoView> viewProvider,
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
   * No instance is kept here; each call resolves the providers again and returns a new presenter.
   */
  public UserProfilePresenter get() {
    return new UserProfilePresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Only forwards the providers to the constructor, in the same order.
   */
  public static UserProfilePresenter_Factory create(
      Provider<UserInfoContract.UserInfoModel> modelProvider,
      Provider<UserInfoContract.UserInfoView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<CoreManager> appManagerProvider) {
    return new UserProfilePresenter_Factory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        appManagerProvider);
  }
}
