/*
 * Lets Dagger obtain the AccountDetailContract.View2 held by a SixthModule, throwing
 * NullPointerException when that module was built with a null view.
 */
package com.ixbero.fupin.di.provider2;

import com.ixbero.fupin.mvp.user.AccountDetailContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SixthViewFactory implements Factory<AccountDetailContract.View2> {
  private final SixthModule module;

  public SixthViewFactory(SixthModule module) {
    this.module = module;
  }

  @Override
  public AccountDetailContract.View2 get() {
    // Reads the module on every call, with no caching of its own.
    return provideView();
  }

  public AccountDetailContract.View2 provideView() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SixthViewFactory create(SixthModule module) {
    return new SixthViewFactory(module);
  }

  /**
   * Static counterpart of provideView for code that holds a SixthModule instead of a factory.
   */
  public static AccountDetailContract.View2 proxyProvideView(SixthModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
