/*
 * Supplies a CommentContract.Model to Dagger: a CommentModel from the injected provider is passed
 * through SecondModule.providePresenter, and a null result throws NullPointerException with the
 * message shown.
 */
package com.ixbero.fupin.di.provider2;

import com.ixbero.fupin.mvp.model.data.remote2.CommentModel;
import com.ixbero.fupin.mvp.user.CommentContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecondModelFactory implements Factory<CommentContract.Model> {
  private final SecondModule module;

  private final Provider<CommentModel> providerProvider;

  public SecondModelFactory(SecondModule module, Provider<CommentModel> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CommentContract.Model get() {
    // Each call asks the provider and the module again; no instance is cached here.
    return providePresenter();
  }

  public CommentContract.Model providePresenter() {
    return Preconditions.checkNotNull(module.providePresenter(providerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SecondModelFactory create(SecondModule module,
      Provider<CommentModel> providerProvider) {
    return new SecondModelFactory(module, providerProvider);
  }

  /**
   * Applies the same null check as providePresenter to a CommentModel passed in directly, without
   * going through a provider.
   */
  public static CommentContract.Model proxyProvidePresenter(SecondModule instance,
      CommentModel data) {
    return Preconditions.checkNotNull(instance.providePresenter(data), "Cannot return null from a non-@Nullable @Provides method");
  }
}
