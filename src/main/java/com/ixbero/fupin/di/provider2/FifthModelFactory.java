/*
 * Supplies a PushMessageContract.Model to Dagger: a PushMessageModel taken from the injected
 * provider is passed through FifthModule.providePresenter, and a null result throws
 * NullPointerException with the message shown.
 */
package com.ixbero.fupin.di.provider2;

import com.ixbero.fupin.mvp.model.data.remote2.PushMessageModel;
import com.ixbero.fupin.mvp.user.PushMessageContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FifthModelFactory implements Factory<PushMessageContract.Model> {
  private final FifthModule module;

  private final Provider<PushMessageModel> providerProvider;

  public FifthModelFactory(FifthModule module, Provider<PushMessageModel> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PushMessageContract.Model get() {
    // Every call reaches the provider and the module anew; no instance is kept in this factory.
    return providePresenter();
  }

  public PushMessageContract.Model providePresenter() {
    return Preconditions.checkNotNull(module.providePresenter(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FifthModelFactory create(FifthModule module,
      Provider<PushMessageModel> providerProvider) {
    return new FifthModelFactory(module, providerProvider);
  }

  /**
   * Applies the same null check as providePresenter to a PushMessageModel passed in directly,
   * without going through a provider.
   */
  public static PushMessageContract.Model proxyProvidePresenter(FifthModule instance,
      PushMessageModel data) {
    return Preconditions.checkNotNull(instance.providePresenter(data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
