/*
 * Supplies an AccountDetailContract.Model to Dagger: a SubscribeDataSource from the injected
 * provider is passed through SixthModule.providePresenter, and a null result throws
 * NullPointerException with the message shown.
 */
package com.ixbero.fupin.di.provider2;

import com.ixbero.fupin.mvp.model.data.remote2.SubscribeDataSource;
import com.ixbero.fupin.mvp.user.AccountDetailContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SixthModelFactory implements Factory<AccountDetailContract.Model> {
  private final SixthModule module;

  private final Provider<SubscribeDataSource> providerProvider;

  public SixthModelFactory(SixthModule module, Provider<SubscribeDataSource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AccountDetailContract.Model get() {
    // Each call asks the provider and the module again, so no instance is cached in this factory.
    return providePresenter();
  }

  public AccountDetailContract.Model providePresenter() {
    return Preconditions.checkNotNull(module.providePresenter(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SixthModelFactory create(SixthModule module,
      Provider<SubscribeDataSource> providerProvider) {
    return new SixthModelFactory(module, providerProvider);
  }

  /**
   * Applies the same null check as providePresenter to a SubscribeDataSource given directly rather
   * than read from a provider.
   */
  public static AccountDetailContract.Model proxyProvidePresenter(SixthModule instance,
      SubscribeDataSource data) {
    return Preconditions.checkNotNull(instance.providePresenter(data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
