/*
 * Supplies the View2 held by a PrimaryModule, either through a factory instance bound to one
 * module or through the static provideView helper.
 */
package com.ixbero.fupin.di.primary;

import com.ixbero.fupin.mvp.startad.StartAdContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrimaryViewFactory implements Factory<StartAdContract.View2> {
  private final PrimaryModule module;

  public PrimaryViewFactory(PrimaryModule module) {
    this.module = module;
  }

  @Override
  public StartAdContract.View2 get() {
    // If the module was built with a null view, this throws NullPointerException with the message
    // rather than returning null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrimaryViewFactory create(PrimaryModule module) {
    return new PrimaryViewFactory(module);
  }

  public static StartAdContract.View2 provideView(PrimaryModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
