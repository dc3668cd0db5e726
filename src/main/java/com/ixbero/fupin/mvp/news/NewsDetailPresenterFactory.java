/*
 * Dagger Factory for NewsDetailPresenter. It stores five providers and, on each get, reads one
 * comment-list model, one view, the RxErrorHandler, the Application and the CoreManager, then
 * builds a presenter from them. Nothing is cached here, so repeated calls give distinct
 * presenters; any reuse comes from how the providers were bound.
 */
package com.ixbero.fupin.mvp.news;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.newsdetail.CommentListContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsDetailPresenterFactory implements Factory<NewsDetailPresenter> {
   private final Provider<CommentListContract.Model> modelProvider;
   private final Provider<CommentListContract.View2> viewProvider;
   private final Provider<RxErrorHandler> errorHandlerProvider;
   private final Provider<Application> applicationProvider;
   private final Provider<CoreManager> sdkProvider;


   public NewsDetailPresenterFactory(Provider<CommentListContract.Model> modelProvider, Provider<CommentListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<CoreManager> sdkProvider) {
      this.modelProvider = modelProvider;
      this.viewProvider = viewProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.sdkProvider = sdkProvider;
   }

   /**
    * Arguments follow the presenter constructor's order. Adding a dependency means changing the
    * fields, the constructor, this call and create together.
    */
   public NewsDetailPresenter get() {
      return new NewsDetailPresenter(this.modelProvider.get(), this.viewProvider.get(), this.errorHandlerProvider.get(), this.applicationProvider.get(), this.sdkProvider.get());
   }

   /**
    * Same result as calling the constructor directly.
    */
   public static NewsDetailPresenterFactory create(Provider<CommentListContract.Model> modelProvider, Provider<CommentListContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<CoreManager> sdkProvider) {
      return new NewsDetailPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, sdkProvider);
   }

}
