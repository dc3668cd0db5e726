/*
 * Dagger factory that returns the LoginView held by a DetailModule, through get on an instance
 * from create or through the static proxy.
 */
package com.ixbero.fupin.di.provider;

import com.ixbero.fupin.mvp.contract.user.LoginContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailModuleProvideViewFactory implements Factory<LoginContract.LoginView> {
  private final DetailModule module;

  @Override
public LoginContract.LoginView get() {
    return provideView();
  }

  public DetailModuleProvideViewFactory(DetailModule module) {  
    this.module = module;
  }

  /**
   * Yields the view given to the DetailModule constructor; if that was null, this throws
   * NullPointerException instead of returning it.
   */
  public LoginContract.LoginView provideView() {  
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DetailModuleProvideViewFactory create(DetailModule module) {  
    return new DetailModuleProvideViewFactory(module);
  }

  public static LoginContract.LoginView proxyProvideView(DetailModule instance) {  
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
