/*
 * Supplies the AccountView held by a TertiaryExtraModule, through a factory instance bound to one
 * module or through the static provideView helper.
 */
package com.ixbero.fupin.di.tertiary;

import com.ixbero.fupin.mvp.contract2.AccountContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TertiaryExtraViewFactory implements Factory<AccountContract.AccountView> {
  private final TertiaryExtraModule module;

  public TertiaryExtraViewFactory(TertiaryExtraModule module) {
    this.module = module;
  }

  @Override
  public AccountContract.AccountView get() {
    // Throws NullPointerException with the message when the module was built with a null view, so
    // callers never receive null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TertiaryExtraViewFactory create(TertiaryExtraModule module) {
    return new TertiaryExtraViewFactory(module);
  }

  public static AccountContract.AccountView provideView(TertiaryExtraModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
