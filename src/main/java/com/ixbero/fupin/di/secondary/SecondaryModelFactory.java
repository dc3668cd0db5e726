/*
 * Supplies CoreContract.Model by taking a WxModel from the injected provider on each get() and
 * passing it through SecondaryModule.providePresenter, which returns the same object as the
 * contract type. A null result becomes a NullPointerException with the fixed message.
 */
package com.ixbero.fupin.di.secondary;

import com.ixbero.fupin.mvp.core.CoreContract;
import com.ixbero.fupin.mvp.model.data.core.WxModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecondaryModelFactory implements Factory<CoreContract.Model> {
  private final SecondaryModule module;
  private final Provider<WxModel> modelProvider;

  public SecondaryModelFactory(SecondaryModule module, Provider<WxModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CoreContract.Model get() {
    return Preconditions.checkNotNull(module.providePresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SecondaryModelFactory create(SecondaryModule module,
      Provider<WxModel> modelProvider) {
    return new SecondaryModelFactory(module, modelProvider);
  }

  /**
   * Static path for callers that already hold a WxModel; it applies the same null check without
   * going through a provider.
   */
  public static CoreContract.Model provideModel(SecondaryModule instance, WxModel wxModel) {
    return Preconditions.checkNotNull(instance.providePresenter(wxModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
