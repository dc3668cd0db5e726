/*
 * Supplies the PublishView held by a TertiaryModule, through a factory instance bound to one
 * module or through the static provideView helper.
 */
package com.ixbero.fupin.di.tertiary;

import com.ixbero.fupin.mvp.contract2.PublishContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TertiaryViewFactory implements Factory<PublishContract.PublishView> {
  private final TertiaryModule module;

  public TertiaryViewFactory(TertiaryModule module) {
    this.module = module;
  }

  @Override
  public PublishContract.PublishView get() {
    // A module built with a null view makes this throw NullPointerException with the message
    // instead of returning null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TertiaryViewFactory create(TertiaryModule module) {
    return new TertiaryViewFactory(module);
  }

  public static  PublishContract.PublishView provideView(TertiaryModule instance) {
      return  Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
