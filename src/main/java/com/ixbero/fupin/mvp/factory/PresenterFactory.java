/*
 * Supplies ChannelNewsPresenter instances through Dagger's Factory interface. It draws one value
 * from each of five stored providers and passes them, in constructor order, to a new presenter.
 * The providers are set once and never replaced, so each get call asks them again and returns a
 * fresh presenter. Whether the model, view or other pieces are shared between presenters depends
 * on the providers' own bindings.
 */
package com.ixbero.fupin.mvp.factory;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.channel.ThemeNewsContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PresenterFactory  implements Factory<ChannelNewsPresenter> {
   private final Provider<ThemeNewsContract.Model> modelProvider;
   private final Provider<ThemeNewsContract.View2> viewProvider;
   private final Provider<RxErrorHandler> errorHandlerProvider;
   private final Provider<Application> applicationProvider;
   private final Provider<CoreManager> sdkProvider;

   public PresenterFactory(Provider<ThemeNewsContract.Model> modelProvider, Provider<ThemeNewsContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<CoreManager> sdkProvider) {
      this.modelProvider = modelProvider;
      this.viewProvider = viewProvider;
      this.errorHandlerProvider = errorHandlerProvider;
      this.applicationProvider = applicationProvider;
      this.sdkProvider = sdkProvider;
   }

   /**
    * Reads the providers in argument order: model, view, error handler, application, core manager.
    */
   public ChannelNewsPresenter get() {
      return new ChannelNewsPresenter(this.modelProvider.get(), this.viewProvider.get(), this.errorHandlerProvider.get(), this.applicationProvider.get(), this.sdkProvider.get());
   }

   /**
    * Static entry point with the same effect as the constructor.
    */
   public static PresenterFactory create(Provider<ThemeNewsContract.Model> modelProvider, Provider<ThemeNewsContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<CoreManager> sdkProvider) {
      return new PresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, sdkProvider);
   }
   
}
