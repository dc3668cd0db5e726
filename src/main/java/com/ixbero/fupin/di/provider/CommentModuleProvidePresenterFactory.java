/*
 * Dagger factory that yields PasswordContract.PasswordModel by pulling a ResetPassModel from its
 * provider and passing it through CommentModule.providePresenter. Both get and the instance
 * providePresenter take this path on each call. The static proxy takes a ready ResetPassModel and
 * skips the provider. Both paths reject a null result.
 */
package com.ixbero.fupin.di.provider;

import com.ixbero.fupin.mvp.contract.user.PasswordContract;
import com.ixbero.fupin.mvp.model.data.user.ResetPassModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommentModuleProvidePresenterFactory implements Factory<PasswordContract.PasswordModel> {
  private final CommentModule module;

  private final Provider<ResetPassModel> modelProvider;

  @Override
public PasswordContract.PasswordModel get() {
    return providePresenter();
  }

  public CommentModuleProvidePresenterFactory(CommentModule module,
      Provider<ResetPassModel> modelProvider) {  
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * A null return from the module throws NullPointerException carrying the message below, so the
   * null never reaches the injection site.
   */
  public PasswordContract.PasswordModel providePresenter() {  
    return Preconditions.checkNotNull(module.providePresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommentModuleProvidePresenterFactory create(CommentModule module,
      Provider<ResetPassModel> modelProvider) {  
    return new CommentModuleProvidePresenterFactory(module, modelProvider);
  }

  public static PasswordContract.PasswordModel proxyProvidePresenter(CommentModule instance,
      ResetPassModel model) {  
    return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
