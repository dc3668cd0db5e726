/*
 * Lets Dagger fetch the CommentContract.View2 stored in a SecondModule, throwing
 * NullPointerException when that module was built with a null view.
 */
package com.ixbero.fupin.di.provider2;

import com.ixbero.fupin.mvp.user.CommentContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondViewFactory implements Factory<CommentContract.View2> {
  private final SecondModule module;

  public SecondViewFactory(SecondModule module) {
    this.module = module;
  }

  @Override
  public CommentContract.View2 get() {
    // Calls the module each time it is asked, with no caching of its own.
    return provideView();
  }

  public CommentContract.View2 provideView() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SecondViewFactory create(SecondModule module) {
    return new SecondViewFactory(module);
  }

  /**
   * Static counterpart of provideView for code that holds a SecondModule instead of a factory.
   */
  public static CommentContract.View2 proxyProvideView(SecondModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
