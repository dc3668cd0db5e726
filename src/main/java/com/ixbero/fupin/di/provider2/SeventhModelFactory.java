/*
 * Supplies a UserInfoContract.Model to Dagger: a UserDataSource from the injected provider goes
 * through SeventhModule.providePresenter, and a null result throws NullPointerException with the
 * message shown.
 */
package com.ixbero.fupin.di.provider2;

import com.ixbero.fupin.mvp.model.data.remote2.UserDataSource;
import com.ixbero.fupin.mvp.user.UserInfoContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SeventhModelFactory implements Factory<UserInfoContract.Model> {
  private final SeventhModule module;

  private final Provider<UserDataSource> providerProvider;

  public SeventhModelFactory(SeventhModule module, Provider<UserDataSource> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public UserInfoContract.Model get() {
    // Every call asks the provider and the module anew, so this factory keeps no instance.
    return providePresenter();
  }

  public UserInfoContract.Model providePresenter() {
    return Preconditions.checkNotNull(module.providePresenter(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SeventhModelFactory create(SeventhModule module,
      Provider<UserDataSource> providerProvider) {
    return new SeventhModelFactory(module, providerProvider);
  }

  /**
   * Applies the same null check as providePresenter, but uses a UserDataSource handed in directly
   * instead of one read from a provider.
   */
  public static UserInfoContract.Model proxyProvidePresenter(SeventhModule instance,
      UserDataSource data) {
    return Preconditions.checkNotNull(instance.providePresenter(data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
