/*
 * Supplies a ReadLogContract.Model to Dagger: a ReadNewsLogModel from the injected provider goes
 * through ThirdModule.providePresenter, and a null result throws NullPointerException with the
 * message shown.
 */
package com.ixbero.fupin.di.provider2;

import com.ixbero.fupin.mvp.model.data.remote2.ReadNewsLogModel;
import com.ixbero.fupin.mvp.user.ReadLogContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThirdModelFactory implements Factory<ReadLogContract.Model> {
  private final ThirdModule module;

  private final Provider<ReadNewsLogModel> providerProvider;

  public ThirdModelFactory(ThirdModule module, Provider<ReadNewsLogModel> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ReadLogContract.Model get() {
    // Every call asks the provider and the module again; nothing is cached in this factory.
    return providePresenter();
  }

  public ReadLogContract.Model providePresenter() {
    return Preconditions.checkNotNull(module.providePresenter(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ThirdModelFactory create(ThirdModule module,
      Provider<ReadNewsLogModel> providerProvider) {
    return new ThirdModelFactory(module, providerProvider);
  }

  /**
   * Applies the same null check as providePresenter, but takes a ReadNewsLogModel directly instead
   * of asking a provider.
   */
  public static ReadLogContract.Model proxyProvidePresenter(ThirdModule instance,
      ReadNewsLogModel data) {
    return Preconditions.checkNotNull(instance.providePresenter(data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
