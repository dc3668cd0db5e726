/*
 * Supplies a ResultContract.Model to Dagger: a PasswordModel from the injected provider is passed
 * through FourthModule.providePresenter, and a null result throws NullPointerException with the
 * message shown.
 */
package com.ixbero.fupin.di.provider2;

import com.ixbero.fupin.mvp.model.data.remote2.PasswordModel;
import com.ixbero.fupin.mvp.user.ResultContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FourthModelFactory implements Factory<ResultContract.Model> {
  private final FourthModule module;

  private final Provider<PasswordModel> providerProvider;

  public FourthModelFactory(FourthModule module, Provider<PasswordModel> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ResultContract.Model get() {
    // Each call asks the provider and the module again; this factory keeps no instance.
    return providePresenter();
  }

  public ResultContract.Model providePresenter() {
    return Preconditions.checkNotNull(module.providePresenter(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FourthModelFactory create(FourthModule module,
      Provider<PasswordModel> providerProvider) {
    return new FourthModelFactory(module, providerProvider);
  }

  /**
   * Applies the same null check as providePresenter to a PasswordModel given directly rather than
   * read from a provider.
   */
  public static ResultContract.Model proxyProvidePresenter(FourthModule instance,
      PasswordModel data) {
    return Preconditions.checkNotNull(instance.providePresenter(data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
