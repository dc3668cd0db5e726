/*
 * Dagger module that keeps the start-ad View2 passed to its constructor and returns it from
 * provideView, and returns the SplashModel argument unchanged as the contract Model.
 */
package com.ixbero.fupin.di.primary;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.startad.StartAdContract;
import com.ixbero.fupin.mvp.model.data.config.SplashModel;
import dagger.Module;
import dagger.Provides;

@Module
public class PrimaryModule {
  private StartAdContract.View2 view;

  public PrimaryModule(StartAdContract.View2 view) {
    this.view = view;
  }

  @Provides
  @PerComponent
   StartAdContract.View2 provideView() {
    return view;
  }

  @Provides
  @PerComponent
   StartAdContract.Model providePresenter(SplashModel splashModel) {
    return splashModel;
  }
}
