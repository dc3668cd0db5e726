/*
 * Dagger factory returning the UserInfoView held by a TabModule, through get on an instance from
 * create or through the static proxy given the module.
 */
package com.ixbero.fupin.di.provider;

import com.ixbero.fupin.mvp.contract.user.UserInfoContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabModuleProvideViewFactory implements Factory<UserInfoContract.UserInfoView> {
  private final TabModule module;

  @Override
public UserInfoContract.UserInfoView get() {
    return provideView();
  }

  public TabModuleProvideViewFactory(TabModule module) {  
    this.module = module;
  }

  /**
   * Returns the view passed to the TabModule constructor; a null there makes this throw
   * NullPointerException.
   */
  public UserInfoContract.UserInfoView provideView() {  
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TabModuleProvideViewFactory create(TabModule module) {  
    return new TabModuleProvideViewFactory(module);
  }

  public static UserInfoContract.UserInfoView proxyProvideView(TabModule instance) {  
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
