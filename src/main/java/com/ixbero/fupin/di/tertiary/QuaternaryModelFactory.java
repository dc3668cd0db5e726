/*
 * Supplies NewestNewsContract.NewestNewsModel: each get() takes a PublishRecommendModel from the
 * injected provider and passes it to QuaternaryModule.providePresenter, which returns that same
 * object as the contract type. A null result raises NullPointerException with the fixed message.
 */
package com.ixbero.fupin.di.tertiary;

import com.ixbero.fupin.mvp.contract2.NewestNewsContract;
import com.ixbero.fupin.mvp.model.data.publish.PublishRecommendModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuaternaryModelFactory implements Factory<NewestNewsContract.NewestNewsModel> {
  private final QuaternaryModule module;

  private final Provider<PublishRecommendModel> modelProvider;

  public QuaternaryModelFactory(QuaternaryModule module,
      Provider<PublishRecommendModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewestNewsContract.NewestNewsModel get() {
    // The provider is asked again per call, so this factory adds no caching of its own.
    return Preconditions
        .checkNotNull(module.providePresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QuaternaryModelFactory create(QuaternaryModule module,
      Provider<PublishRecommendModel> modelProvider) {
    return new QuaternaryModelFactory(module, modelProvider);
  }

  /**
   * Static helper for a caller that already has a PublishRecommendModel; it runs the same module
   * method and null check without a provider.
   */
  public static NewestNewsContract.NewestNewsModel providePresenter(QuaternaryModule module,
      PublishRecommendModel publishRecommendModel) {
    return Preconditions.checkNotNull(module.providePresenter(publishRecommendModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
