/*
 * Dagger factory for LoginContract.LoginModel: get delegates to providePresenter, which fetches a
 * LoginModel from modelProvider and passes it through DetailModule.providePresenter. The static
 * proxy does the same step with a LoginModel the caller already holds, skipping the provider.
 */
package com.ixbero.fupin.di.provider;

import com.ixbero.fupin.mvp.contract.user.LoginContract;
import com.ixbero.fupin.mvp.model.data.user.LoginModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DetailModuleProvidePresenterFactory implements Factory<LoginContract.LoginModel> {
  private final DetailModule module;

  private final Provider<LoginModel> modelProvider;

  @Override
public LoginContract.LoginModel get() {
    return providePresenter();
  }

  public DetailModuleProvidePresenterFactory(DetailModule module, Provider<LoginModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * modelProvider.get runs on every call, so what comes back depends on that provider; a null
   * result throws NullPointerException with the message shown.
   */
  public LoginContract.LoginModel providePresenter() {  
    return Preconditions.checkNotNull(module.providePresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DetailModuleProvidePresenterFactory create(DetailModule module,
      Provider<LoginModel> modelProvider) {  
    return new DetailModuleProvidePresenterFactory(module, modelProvider);
  }

  public static LoginContract.LoginModel proxyProvidePresenter(DetailModule instance,
      LoginModel model) {  
    return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
