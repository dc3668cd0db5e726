/*
 * Supplies a PhoneBindContract.FirstPresenter to Dagger: a UserModel from the injected provider
 * goes through FirstModule.providePresenter, and a null result throws NullPointerException with
 * the message shown.
 */
package com.ixbero.fupin.di.provider2;

import com.ixbero.fupin.mvp.model.data.remote2.UserModel;
import com.ixbero.fupin.mvp.user.PhoneBindContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FirstModelFactory implements Factory<PhoneBindContract.FirstPresenter> {
  private final FirstModule module;

  private final Provider<UserModel> providerProvider;

  public FirstModelFactory(FirstModule module, Provider<UserModel> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public PhoneBindContract.FirstPresenter get() {
    // Each call asks the provider and the module again, so nothing is cached in this factory.
    return providePresenter();
  }

  public PhoneBindContract.FirstPresenter providePresenter() {
    return Preconditions.checkNotNull(module.providePresenter(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FirstModelFactory create(FirstModule module,
      Provider<UserModel> providerProvider) {
    return new FirstModelFactory(module, providerProvider);
  }

  /**
   * Applies the same null check as providePresenter, but uses a UserModel handed in directly
   * instead of one read from a provider.
   */
  public static PhoneBindContract.FirstPresenter proxyProvidePresenter(FirstModule instance,
      UserModel data) {
    return Preconditions.checkNotNull(instance.providePresenter(data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
