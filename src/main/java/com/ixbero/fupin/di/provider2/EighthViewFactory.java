/*
 * Lets Dagger read the BaseContract.View2 stored in an EighthModule, throwing NullPointerException
 * if the module holds null.
 */
package com.ixbero.fupin.di.provider2;

import com.ixbero.fupin.mvp.user.BaseContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EighthViewFactory implements Factory<BaseContract.View2> {
  private final EighthModule module;

  public EighthViewFactory(EighthModule module) {
    this.module = module;
  }

  @Override
  public BaseContract.View2 get() {
    // Goes to the module on every call, with no caching of its own.
    return provideView();
  }

  public BaseContract.View2 provideView() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EighthViewFactory create(EighthModule module) {
    return new EighthViewFactory(module);
  }

  /**
   * Static form of provideView for callers that hold the module rather than a factory.
   */
  public static BaseContract.View2 proxyProvideView(EighthModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
