/*
 * Dagger factory for UploadContract.UploadModel: get calls providePresenter, which takes a
 * UserInfoModel from modelProvider and passes it through ListModule.providePresenter. The static
 * proxy runs that step on a UserInfoModel the caller supplies, with no provider involved.
 */
package com.ixbero.fupin.di.provider;

import com.ixbero.fupin.mvp.contract.user.UploadContract;
import com.ixbero.fupin.mvp.model.data.user.UserInfoModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListModuleProvidePresenterFactory implements Factory<UploadContract.UploadModel> {
  private final ListModule module;

  /**
   * Queried once per get call; this class keeps no copy of the result.
   */
  private final Provider<UserInfoModel> modelProvider;

  @Override
public UploadContract.UploadModel get() {
    return providePresenter();
  }

  public ListModuleProvidePresenterFactory(ListModule module,
      Provider<UserInfoModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public UploadContract.UploadModel providePresenter() {  
    // A null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(module.providePresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ListModuleProvidePresenterFactory create(ListModule module,
      Provider<UserInfoModel> modelProvider) {  
    return new ListModuleProvidePresenterFactory(module, modelProvider);
  }

  public static UploadContract.UploadModel proxyProvidePresenter(ListModule instance,
      UserInfoModel model) {  
    return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
