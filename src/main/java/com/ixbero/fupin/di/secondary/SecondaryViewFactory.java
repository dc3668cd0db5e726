/*
 * Supplies the core View2 held by a SecondaryModule, through a factory instance bound to one
 * module or through the static provideView helper.
 */
package com.ixbero.fupin.di.secondary;

import com.ixbero.fupin.mvp.core.CoreContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondaryViewFactory implements Factory<CoreContract.View2> {
  private final SecondaryModule module;

  public SecondaryViewFactory(SecondaryModule module) {
    this.module = module;
  }

  @Override
  public CoreContract.View2 get() {
    // Throws NullPointerException with the message when the module holds a null view, so callers
    // never receive null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SecondaryViewFactory create(SecondaryModule module) {
    return new SecondaryViewFactory(module);
  }
  public static CoreContract.View2 provideView(SecondaryModule instance) {
      return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
