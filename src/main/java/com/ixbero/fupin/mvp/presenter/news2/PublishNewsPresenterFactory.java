/*
 * Supplies PublishNewsPresenter to Dagger. Five providers matching the presenter's constructor
 * parameters are stored when the factory is made. Each get() pulls one value from every provider
 * and constructs a new presenter with them. Nothing is memoized, so one factory can hand out many
 * presenters.
 */
package com.ixbero.fupin.mvp.presenter.news2;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.contract2.PublishContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PublishNewsPresenterFactory implements Factory<PublishNewsPresenter> {
  /**
   * Final and set once, so the factory's behaviour depends only on these providers.
   */
  private final Provider<PublishContract.PublishModel> modelProvider;
  private final Provider<PublishContract.PublishView> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;

  private final Provider<CoreManager> appManagerProvider;

  public PublishNewsPresenterFactory(
      Provider<PublishContract.PublishModel> modelProvider,
      Provider<PublishContract.PublishView> viewProvider,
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
   * Argument order matches PublishNewsPresenter's constructor: model, view, RxErrorHandler,
   * Application, CoreManager.
   */
  public PublishNewsPresenter get() {
    return new PublishNewsPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
  }

  /**
   * Static wrapper around the constructor that takes the same five providers.
   */
  public static PublishNewsPresenterFactory create(
      Provider<PublishContract.PublishModel> modelProvider,
      Provider<PublishContract.PublishView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<CoreManager> appManagerProvider) {
    return new PublishNewsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }
}
