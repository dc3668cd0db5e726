package com.ixbero.fupin.di.tertiary;

import com.ixbero.fupin.mvp.contract2.PublishContract;
import com.ixbero.fupin.mvp.model.data.publish.PublishDataModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the publish model binding; each get() takes a PublishDataModel from its provider and
 * routes it through the module.
 */
public final class TertiaryModelFactory implements Factory<PublishContract.PublishModel> {
  private final TertiaryModule module;

  private final Provider<PublishDataModel> modelProvider;

  public TertiaryModelFactory(TertiaryModule module, Provider<PublishDataModel> modelProvider) {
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
      Provider<PublishDataModel> modelProvider) {
    return new TertiaryModelFactory(module, modelProvider);
  }

  /**
   * Static variant that takes an existing PublishDataModel and applies the same null check.
   */
  public static PublishContract.PublishModel provideModel(TertiaryModule instance,
      PublishDataModel publishModel) {
    return Preconditions.checkNotNull(instance.providePresenter(publishModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
