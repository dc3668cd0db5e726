/*
 * Supplies the NewestNewsView held by a QuaternaryModule, through a factory instance bound to one
 * module or through the static provideView helper.
 */
package com.ixbero.fupin.di.tertiary;

import com.ixbero.fupin.mvp.contract2.NewestNewsContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuaternaryViewFactory
    implements Factory<NewestNewsContract.NewestNewsView> {
  private final QuaternaryModule module;

  public QuaternaryViewFactory(QuaternaryModule module) {
    this.module = module;
  }

  @Override
  public NewestNewsContract.NewestNewsView get() {
    // A module built with a null view makes this throw NullPointerException with the message
    // instead of returning null.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QuaternaryViewFactory create(QuaternaryModule module) {
      return new QuaternaryViewFactory(module);
    }

    public static NewestNewsContract.NewestNewsView provideView(QuaternaryModule instance) {
      return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");

  }
}
