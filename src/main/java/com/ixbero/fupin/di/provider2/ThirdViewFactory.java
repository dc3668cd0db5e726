/*
 * Lets Dagger fetch the ReadLogContract.View2 stored in a ThirdModule, throwing
 * NullPointerException if the module holds null.
 */
package com.ixbero.fupin.di.provider2;

import com.ixbero.fupin.mvp.user.ReadLogContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThirdViewFactory implements Factory<ReadLogContract.View2> {
  private final ThirdModule module;

  public ThirdViewFactory(ThirdModule module) {
    this.module = module;
  }

  @Override
  public ReadLogContract.View2 get() {
    // Calls the module on every request, with no caching of its own.
    return provideView();
  }

  public ReadLogContract.View2 provideView() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ThirdViewFactory create(ThirdModule module) {
    return new ThirdViewFactory(module);
  }

  /**
   * Static form of provideView for callers that hold a ThirdModule rather than a factory.
   */
  public static ReadLogContract.View2 proxyProvideView(ThirdModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
