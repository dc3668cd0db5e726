/*
 * Supplies the channel View2 held by a SecondaryExtraModule, through a factory instance bound to
 * one module or through the static provideView helper.
 */
package com.ixbero.fupin.di.secondary;

import com.ixbero.fupin.mvp.core.ChannelContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondaryExtraViewFactory implements Factory<ChannelContract.View2> {
  private final SecondaryExtraModule module;

  public SecondaryExtraViewFactory(SecondaryExtraModule module) {
    this.module = module;
  }

  @Override
  public ChannelContract.View2 get() {
    // A module built with a null view makes this throw NullPointerException with the message
    // instead of returning null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SecondaryExtraViewFactory create(SecondaryExtraModule module) {
    return new SecondaryExtraViewFactory(module);
  }

  public static ChannelContract.View2 provideView(SecondaryExtraModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
