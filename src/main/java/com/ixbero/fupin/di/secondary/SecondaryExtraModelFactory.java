/*
 * Supplies the channel contract's Model: each get() takes a WxChannelModel from the injected
 * provider and passes it to SecondaryExtraModule.providePresenter, which returns that same object
 * typed as ChannelContract.Model. A null from that step raises NullPointerException with the fixed
 * message.
 */
package com.ixbero.fupin.di.secondary;

import com.ixbero.fupin.mvp.core.ChannelContract;
import com.ixbero.fupin.mvp.model.data.core.WxChannelModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecondaryExtraModelFactory implements Factory<ChannelContract.Model> {
  private final SecondaryExtraModule module;
  private final Provider<WxChannelModel> modelProvider;

  public SecondaryExtraModelFactory(SecondaryExtraModule module,
      Provider<WxChannelModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChannelContract.Model get() {
    // The provider is called on every get(), so instance reuse is decided by the provider, not by
    // this factory.
    return Preconditions.checkNotNull(module.providePresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SecondaryExtraModelFactory create(SecondaryExtraModule module,
      Provider<WxChannelModel> modelProvider) {
    return new SecondaryExtraModelFactory(module, modelProvider);
  }

  public static ChannelContract.Model providePresenter(SecondaryExtraModule instance,
      WxChannelModel wxChannelModel) {
    return Preconditions.checkNotNull(instance.providePresenter(wxChannelModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
