/*
 * Supplies a PolicyContract.Model to Dagger: a PolicyDataSource from the injected provider goes
 * through NinthModule.providePresenter, and a null result throws NullPointerException with the
 * message shown.
 */
package com.ixbero.fupin.di.provider2;

import com.ixbero.fupin.mvp.model.data.remote2.PolicyDataSource;
import com.ixbero.fupin.mvp.user.PolicyContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NinthModelFactory implements Factory<PolicyContract.Model> {
  private final NinthModule module;

  private final Provider<PolicyDataSource> providerProvider;

  public NinthModelFactory(NinthModule module, Provider<PolicyDataSource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PolicyContract.Model get() {
    // Every call reaches the provider and the module again, so this factory caches nothing.
    return providePresenter();
  }

  public PolicyContract.Model providePresenter() {
    return Preconditions.checkNotNull(module.providePresenter(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NinthModelFactory create(NinthModule module,
      Provider<PolicyDataSource> providerProvider) {
    return new NinthModelFactory(module, providerProvider);
  }

  /**
   * Applies the same null check as providePresenter, but takes a PolicyDataSource directly instead
   * of asking a provider.
   */
  public static PolicyContract.Model proxyProvidePresenter(NinthModule instance,
      PolicyDataSource data) {
    return Preconditions.checkNotNull(instance.providePresenter(data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
