/*
 * Builds MySubscribePresenter instances for Dagger: it stores one Provider per constructor
 * argument and, each time a presenter is requested, reads every provider and calls the constructor
 * with the values in model, view, error handler, application, manager order.
 */
package com.ixbero.fupin.mvp.factory;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.channel.MySubscribeContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements Dagger's Factory, whose get() is how the component obtains the presenter.
 */
public final class MySubscribePresenterFactory implements Factory<MySubscribePresenter> {
  private final Provider<MySubscribeContract.Model> modelProvider;

  private final Provider<MySubscribeContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CoreManager> appManagerProvider;

  public MySubscribePresenterFactory(
      Provider<MySubscribeContract.Model> modelProvider,
      Provider<MySubscribeContract.View2> viewProvider,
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
   * Returns a new presenter on every call; nothing is cached in this class.
   */
  @Override
  public MySubscribePresenter get() {
    return newPresenter();
  }

  /**
   * The providers are read at call time, so each presenter gets whatever they return at that
   * moment.
   */
  public MySubscribePresenter newPresenter() {
    return new MySubscribePresenter(
        modelProvider.get(),
        viewProvider.get(),
        errorHandlerProvider.get(),
        applicationProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with the same five providers.
   */
  public static MySubscribePresenterFactory create(
      Provider<MySubscribeContract.Model> modelProvider,
      Provider<MySubscribeContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<CoreManager> appManagerProvider) {
    return new MySubscribePresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }
}
