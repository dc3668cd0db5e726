/*
 * Supplies the start-ad contract's Model by taking a SplashModel from the injected provider and
 * passing it through PrimaryModule.providePresenter, which hands that same object back typed as
 * StartAdContract.Model. A null result is not returned: Preconditions.checkNotNull throws a
 * NullPointerException carrying the fixed message instead.
 */
package com.ixbero.fupin.di.primary;

import com.ixbero.fupin.mvp.startad.StartAdContract;
import com.ixbero.fupin.mvp.model.data.config.SplashModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrimaryModelFactory implements Factory<StartAdContract.Model> {
  private final PrimaryModule module;
  private final Provider<SplashModel> modelProvider;

  public PrimaryModelFactory(PrimaryModule module, Provider<SplashModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StartAdContract.Model get() {
    // The provider is asked again on every get() and nothing is cached here, so whether callers
    // share one model instance depends on that provider.
    return Preconditions.checkNotNull(module.providePresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PrimaryModelFactory create(PrimaryModule module,
      Provider<SplashModel> modelProvider) {
    return new PrimaryModelFactory(module, modelProvider);
  }

  public static StartAdContract.Model provideModel(PrimaryModule instance,
      SplashModel splashModel) {
    return Preconditions.checkNotNull(instance.providePresenter(splashModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
