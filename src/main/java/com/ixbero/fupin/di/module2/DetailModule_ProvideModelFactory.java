/*
 * Factory for the ChannelContract.Model binding: get obtains a WxChannelModel from the provider
 * and returns it through DetailModule.provideModel, which passes it back unchanged.
 * proxyProvideModel skips the provider and takes the model directly.
 */
package com.ixbero.fupin.di.module2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.ixbero.fupin.mvp.core.ChannelContract;
import com.ixbero.fupin.mvp.model.data.core.WxChannelModel;
import javax.inject.Provider;

public final class DetailModule_ProvideModelFactory implements Factory<ChannelContract.Model> {
    private final DetailModule module;

    private final Provider<WxChannelModel> provider;

    public DetailModule_ProvideModelFactory(DetailModule module, Provider<WxChannelModel> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ChannelContract.Model get() {
        // Each call asks the provider again, so repeated calls may yield different instances
        // unless the provider itself caches. A null model raises NullPointerException.
        return Preconditions.checkNotNull(module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DetailModule_ProvideModelFactory create(DetailModule module, Provider<WxChannelModel> provider) {
        return new DetailModule_ProvideModelFactory(module, provider);
    }

    public static ChannelContract.Model proxyProvideModel(DetailModule module, WxChannelModel model) {
        return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
