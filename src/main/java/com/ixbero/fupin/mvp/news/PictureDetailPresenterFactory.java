/*
 * Provides PictureDetailPresenter instances through Dagger's Factory contract. Each of the five
 * providers captured at construction is asked once per get call, and their values go to the
 * presenter constructor. Every call therefore builds a new presenter around whatever the providers
 * return.
 */
package com.ixbero.fupin.mvp.news;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.newsdetail.PictureDetailContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fields are final and set only in the constructor, so a factory always draws from the same
 * providers.
 */
public final class PictureDetailPresenterFactory implements Factory<PictureDetailPresenter> {
   private final Provider<PictureDetailContract.Model> modelProvider;
   private final Provider<PictureDetailContract.View2> viewProvider;
   private final Provider<RxErrorHandler> errorHandlerProvider;
   private final Provider<Application> applicationProvider;
   private final Provider<CoreManager> sdkProvider;

   public PictureDetailPresenterFactory(Provider<PictureDetailContract.Model> modelProvider, Provider<PictureDetailContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<CoreManager> sdkProvider) {
      this.modelProvider = modelProvider;
      this.viewProvider = viewProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.sdkProvider = sdkProvider;
   }

   /**
    * Order is picture model, view, error handler, application, core manager, matching the
    * presenter constructor's parameters.
    */
   public PictureDetailPresenter get() {
      return new PictureDetailPresenter(this.modelProvider.get(), this.viewProvider.get(), this.errorHandlerProvider.get(), this.applicationProvider.get(), this.sdkProvider.get());
   }

   /**
    * Static helper with the same effect as the constructor.
    */
   public static PictureDetailPresenterFactory create(Provider<PictureDetailContract.Model> modelProvider, Provider<PictureDetailContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<CoreManager> sdkProvider) {
      return new PictureDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, sdkProvider);
   }
   
}
