/*
 * Dagger factory returning the RegisterView held by a SettingsModule, through get on an instance
 * from create or through the static proxy given the module.
 */
package com.ixbero.fupin.di.provider;

import com.ixbero.fupin.mvp.contract.user.RegisterContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModuleProvideViewFactory implements Factory<RegisterContract.RegisterView> {
  private final SettingsModule module;

  @Override
public RegisterContract.RegisterView get() {
    return provideView();
  }

  public SettingsModuleProvideViewFactory(SettingsModule module) {  
    this.module = module;
  }

  /**
   * Returns the view passed to the SettingsModule constructor; if that was null, this throws
   * NullPointerException with the message shown.
   */
  public RegisterContract.RegisterView provideView() {  
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModuleProvideViewFactory create(SettingsModule module) {  
    return new SettingsModuleProvideViewFactory(module);
  }

  public static RegisterContract.RegisterView proxyProvideView(SettingsModule instance) {  
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
