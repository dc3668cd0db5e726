/*
 * Supplies AccountContract.AccountModel: each get() takes a PublishClassifyModel from the injected
 * provider and passes it to TertiaryExtraModule.providePresenter, which returns that same object
 * typed as the contract interface. A null result raises NullPointerException with the fixed
 * message.
 */
package com.ixbero.fupin.di.tertiary;

import com.ixbero.fupin.mvp.contract2.AccountContract;
import com.ixbero.fupin.mvp.model.data.publish.PublishClassifyModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TertiaryExtraModelFactory implements Factory<AccountContract.AccountModel> {
  private final TertiaryExtraModule module;

  private final Provider<PublishClassifyModel> modelProvider;

  public TertiaryExtraModelFactory(TertiaryExtraModule module,
      Provider<PublishClassifyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AccountContract.AccountModel get() {
    // The provider is asked on every call, so whether callers share one model instance depends on
    // it, not on this factory.
    return Preconditions
        .checkNotNull(module.providePresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TertiaryExtraModelFactory create(TertiaryExtraModule module,
      Provider<PublishClassifyModel> modelProvider) {
    return new TertiaryExtraModelFactory(module, modelProvider);
  }

  /**
   * Static path for a caller that already holds a PublishClassifyModel; it runs the same module
   * method and null check.
   */
  public static AccountContract.AccountModel providePresenter(TertiaryExtraModule instance,
      PublishClassifyModel publishClassifyModel) {
    return Preconditions.checkNotNull(instance.providePresenter(publishClassifyModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
