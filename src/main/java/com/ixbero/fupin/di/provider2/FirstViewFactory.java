/*
 * Lets Dagger obtain the PhoneBindContract.View2 kept in a FirstModule, throwing
 * NullPointerException if the module was given a null view.
 */
package com.ixbero.fupin.di.provider2;

import com.ixbero.fupin.mvp.user.PhoneBindContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirstViewFactory implements Factory<PhoneBindContract.View2> {
  private final FirstModule module;

  public FirstViewFactory(FirstModule module) {
    this.module = module;
  }

  @Override
  public PhoneBindContract.View2 get() {
    // Calls the module on every request, without caching anything of its own.
    return provideView();
  }

  public PhoneBindContract.View2 provideView() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FirstViewFactory create(FirstModule module) {
    return new FirstViewFactory(module);
  }

  /**
   * Static form of provideView for callers that already hold a FirstModule rather than a factory.
   */
  public static PhoneBindContract.View2 proxyProvideView(FirstModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
