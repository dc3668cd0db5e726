/*
 * Lets Dagger read the ResultContract.View2 stored in a FourthModule, throwing
 * NullPointerException when that module was built with a null view.
 */
package com.ixbero.fupin.di.provider2;

import com.ixbero.fupin.mvp.user.ResultContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FourthViewFactory implements Factory<ResultContract.View2> {
  private final FourthModule module;

  public FourthViewFactory(FourthModule module) {
    this.module = module;
  }

  @Override
  public ResultContract.View2 get() {
    // Goes to the module on every call and caches nothing itself.
    return provideView();
  }

  public ResultContract.View2 provideView() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FourthViewFactory create(FourthModule module) {
    return new FourthViewFactory(module);
  }

  /**
   * Static counterpart of provideView for code that holds a FourthModule instead of a factory.
   */
  public static ResultContract.View2 proxyProvideView(FourthModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
