/*
 * Dagger factory for FindPassContract.FindPassModel: get delegates to providePresenter, which
 * draws a PasswordRecoveryModel from modelProvider and passes it through
 * ViewModule.providePresenter. The static proxy applies the same step and null check to a
 * PasswordRecoveryModel the caller already has.
 */
package com.ixbero.fupin.di.provider;

import com.ixbero.fupin.mvp.contract.user.FindPassContract;
import com.ixbero.fupin.mvp.model.data.user.PasswordRecoveryModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModuleProvidePresenterFactory implements Factory<FindPassContract.FindPassModel> {
  private final ViewModule module;

  private final Provider<PasswordRecoveryModel> modelProvider;

  @Override
public FindPassContract.FindPassModel get() {
    return providePresenter();
  }

  public ViewModuleProvidePresenterFactory(ViewModule module,
      Provider<PasswordRecoveryModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Each call asks modelProvider again, so repeated calls share an instance only if that provider
   * returns one; a null result throws NullPointerException with the message below.
   */
  public FindPassContract.FindPassModel providePresenter() {  
    return Preconditions.checkNotNull(module.providePresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModuleProvidePresenterFactory create(ViewModule module,
      Provider<PasswordRecoveryModel> modelProvider) {  
    return new ViewModuleProvidePresenterFactory(module, modelProvider);
  }

  public static FindPassContract.FindPassModel proxyProvidePresenter(ViewModule instance,
      PasswordRecoveryModel model) {  
    return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
