/*
 * Dagger factory for UserInfoContract.UserInfoModel: get calls providePresenter, which pulls a
 * UserModel from modelProvider and passes it through TabModule.providePresenter. The static proxy
 * does that step for a UserModel the caller passes in, bypassing the provider.
 */
package com.ixbero.fupin.di.provider;

import com.ixbero.fupin.mvp.contract.user.UserInfoContract;
import com.ixbero.fupin.mvp.model.data.user.UserModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TabModuleProvidePresenterFactory implements Factory<UserInfoContract.UserInfoModel> {
  private final TabModule module;

  private final Provider<UserModel> modelProvider;

  @Override
public UserInfoContract.UserInfoModel get() {
    return providePresenter();
  }

  public TabModuleProvidePresenterFactory(TabModule module, Provider<UserModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * modelProvider.get runs on every call; a null from the module throws NullPointerException with
   * the message below rather than being returned.
   */
  public UserInfoContract.UserInfoModel providePresenter() {  
    return Preconditions.checkNotNull(module.providePresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TabModuleProvidePresenterFactory create(TabModule module,
      Provider<UserModel> modelProvider) {  
    return new TabModuleProvidePresenterFactory(module, modelProvider);
  }

  public static UserInfoContract.UserInfoModel proxyProvidePresenter(TabModule instance,
      UserModel model) {  
    return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
