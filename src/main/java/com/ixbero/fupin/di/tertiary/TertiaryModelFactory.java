package com.ixbero.fupin.di.tertiary;

import com.ixbero.fupin.mvp.contract2.PublishContract;
import com.ixbero.fupin.mvp.model.data.publish.PublishModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the publish model binding; each get() takes a PublishModel from its provider and
 * routes it through the module.
 */
public final class TertiaryModelFactory implements Factory<PublishContract.PublishModel> {
  private final TertiaryModule module;

  private final Provider<PublishModel> modelProvider;

  public TertiaryModelFactory(TertiaryModule module, Provider<PublishModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PublishContract.PublishModel get() {
    // checkNotNull throws NullPointerException when the module returns null, because the @Provides
    // method is not @Nullable.
    return Preconditions
        .checkNotNull(module.providePresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TertiaryModelFactory create(TertiaryModule module,
      Provider<PublishModel> modelProvider) {
    return new TertiaryModelFactory(module, modelProvider);
  }

  /**
   * Static variant that takes an existing PublishModel and applies the same null check.
   */
  public static PublishContract.PublishModel provideModel(TertiaryModule instance,
      PublishModel publishModel) {
    return Preconditions.checkNotNull(instance.providePresenter(publishModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
