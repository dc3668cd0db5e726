/*
 * Lets Dagger read the UserInfoContract.View2 kept in a SeventhModule, throwing
 * NullPointerException if the module was given a null view.
 */
package com.ixbero.fupin.di.provider2;

import com.ixbero.fupin.mvp.user.UserInfoContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeventhViewFactory implements Factory<UserInfoContract.View2> {
  private final SeventhModule module;

  public SeventhViewFactory(SeventhModule module) {
    this.module = module;
  }

  @Override
  public UserInfoContract.View2 get() {
    // Goes to the module on every request, without caching anything of its own.
    return provideView();
  }

  public UserInfoContract.View2 provideView() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SeventhViewFactory create(SeventhModule module) {
    return new SeventhViewFactory(module);
  }

  /**
   * Static form of provideView for callers that already hold a SeventhModule rather than a
   * factory.
   */
  public static UserInfoContract.View2 proxyProvideView(SeventhModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
