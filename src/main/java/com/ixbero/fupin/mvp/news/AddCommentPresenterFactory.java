/*
 * Builds AddCommentPresenter objects for Dagger. It pulls the comment-add model and view, the
 * RxErrorHandler, the Application and the CoreManager from their providers and passes them
 * straight to the presenter's constructor. It holds no other state, so each get call yields a new
 * presenter, while any sharing of the injected values is decided by the providers.
 */
package com.ixbero.fupin.mvp.news;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.newsdetail.CommentAddContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddCommentPresenterFactory  implements Factory<AddCommentPresenter> {
   private final Provider<CommentAddContract.Model> modelProvider;
   private final Provider<CommentAddContract.View2> viewProvider;
   private final Provider<RxErrorHandler> errorHandlerProvider;
   private final Provider<Application> applicationProvider;
   private final Provider<CoreManager> sdkProvider;

   public AddCommentPresenterFactory(Provider<CommentAddContract.Model> modelProvider, Provider<CommentAddContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<CoreManager> sdkProvider) {
      this.modelProvider = modelProvider;
      this.viewProvider = viewProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.sdkProvider = sdkProvider;
   }

   /**
    * Each call reads every provider exactly once and returns a new presenter instance.
    */
   public AddCommentPresenter get() {
      return new AddCommentPresenter(this.modelProvider.get(), this.viewProvider.get(), this.errorHandlerProvider.get(), this.applicationProvider.get(), this.sdkProvider.get());
   }

   /**
    * Static shortcut doing the same as the public constructor.
    */
   public static AddCommentPresenterFactory create(Provider<CommentAddContract.Model> modelProvider, Provider<CommentAddContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<CoreManager> sdkProvider) {
      return new AddCommentPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, sdkProvider);
   }
   
}
