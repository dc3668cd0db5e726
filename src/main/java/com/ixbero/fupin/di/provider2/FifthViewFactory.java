/*
 * Lets Dagger fetch the PushMessageContract.View2 held by a FifthModule, throwing
 * NullPointerException when that module was built with a null view.
 */
package com.ixbero.fupin.di.provider2;

import com.ixbero.fupin.mvp.user.PushMessageContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FifthViewFactory implements Factory<PushMessageContract.View2> {
  private final FifthModule module;

  public FifthViewFactory(FifthModule module) {
    this.module = module;
  }

  @Override
  public PushMessageContract.View2 get() {
    // Reads the module each time it is called, with no caching of its own.
    return provideView();
  }

  public PushMessageContract.View2 provideView() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FifthViewFactory create(FifthModule module) {
    return new FifthViewFactory(module);
  }

  /**
   * Static counterpart of provideView for code that holds a FifthModule instead of a factory.
   */
  public static PushMessageContract.View2 proxyProvideView(FifthModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
