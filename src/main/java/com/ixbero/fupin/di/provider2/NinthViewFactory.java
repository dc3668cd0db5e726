/*
 * Lets Dagger obtain the PolicyContract.View2 held by a NinthModule, throwing NullPointerException
 * if the module holds null.
 */
package com.ixbero.fupin.di.provider2;

import com.ixbero.fupin.mvp.user.PolicyContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NinthViewFactory implements Factory<PolicyContract.View2> {
  private final NinthModule module;

  public NinthViewFactory(NinthModule module) {
    this.module = module;
  }

  @Override
  public PolicyContract.View2 get() {
    // Reads the module on every call, with no caching of its own.
    return provideView();
  }

  public PolicyContract.View2 provideView() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NinthViewFactory create(NinthModule module) {
    return new NinthViewFactory(module);
  }

  /**
   * Static form of provideView for callers that hold a NinthModule rather than a factory.
   */
  public static PolicyContract.View2 proxyProvideView(NinthModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
