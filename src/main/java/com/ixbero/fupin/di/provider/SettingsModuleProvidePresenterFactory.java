/*
 * Dagger factory for RegisterContract.RegisterModel: get delegates to providePresenter, which
 * draws a RegisterModel from modelProvider and passes it through SettingsModule.providePresenter.
 * The static proxy applies the same step and null check to a RegisterModel the caller already has.
 */
package com.ixbero.fupin.di.provider;

import com.ixbero.fupin.mvp.contract.user.RegisterContract;
import com.ixbero.fupin.mvp.model.data.user.RegisterModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsModuleProvidePresenterFactory implements Factory<RegisterContract.RegisterModel> {
  private final SettingsModule module;

  private final Provider<RegisterModel> modelProvider;

  @Override
public RegisterContract.RegisterModel get() {
    return providePresenter();
  }

  public SettingsModuleProvidePresenterFactory(SettingsModule module,
      Provider<RegisterModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Each call asks modelProvider again, so repeated calls share an instance only if that provider
   * returns one; a null result throws NullPointerException with the message below.
   */
  public RegisterContract.RegisterModel providePresenter() {  
    return Preconditions.checkNotNull(module.providePresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsModuleProvidePresenterFactory create(SettingsModule module,
      Provider<RegisterModel> modelProvider) {  
    return new SettingsModuleProvidePresenterFactory(module, modelProvider);
  }

  public static RegisterContract.RegisterModel proxyProvidePresenter(SettingsModule instance,
      RegisterModel model) {  
    return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
