/*
 * Supplies a BaseContract.Model to Dagger: a ConfigDataSource from the injected provider goes
 * through EighthModule.providePresenter, and a null result throws NullPointerException with the
 * message shown.
 */
package com.ixbero.fupin.di.provider2;

import com.ixbero.fupin.mvp.model.data.remote2.ConfigDataSource;
import com.ixbero.fupin.mvp.user.BaseContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EighthModelFactory implements Factory<BaseContract.Model> {
  private final EighthModule module;

  private final Provider<ConfigDataSource> providerProvider;

  public EighthModelFactory(EighthModule module, Provider<ConfigDataSource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public BaseContract.Model get() {
    // Each call asks the provider and the module again, so this factory caches nothing itself.
    return providePresenter();
  }

  public BaseContract.Model providePresenter() {
    return Preconditions.checkNotNull(module.providePresenter(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EighthModelFactory create(EighthModule module,
      Provider<ConfigDataSource> providerProvider) {
    return new EighthModelFactory(module, providerProvider);
  }

  /**
   * Applies the same null check as providePresenter, but takes a ConfigDataSource directly instead
   * of reading one from a provider.
   */
  public static BaseContract.Model proxyProvidePresenter(EighthModule instance,
      ConfigDataSource data) {
    return Preconditions.checkNotNull(instance.providePresenter(data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
