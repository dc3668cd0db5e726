/*
 * Factory for the HotWordContract.Model binding: get draws a ChannelHotRepository from its
 * provider and hands it to ProfileModule.provideModel. proxyProvideModel does the same with a
 * repository the caller already has.
 */
package com.ixbero.fupin.di.module2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.ixbero.fupin.mvp.channel.HotWordContract;
import com.ixbero.fupin.mvp.model.data.repository.ChannelHotRepository;
import javax.inject.Provider;

public final class ProfileModule_ProvideModelFactory implements Factory<HotWordContract.Model> {
    private final ProfileModule module;

    private final Provider<ChannelHotRepository> provider;

    public ProfileModule_ProvideModelFactory(ProfileModule module, Provider<ChannelHotRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public HotWordContract.Model get() {
        // No instance is kept between calls, so scoping to one instance per component depends on
        // the caller. A null result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProfileModule_ProvideModelFactory create(ProfileModule module, Provider<ChannelHotRepository> provider) {
        return new ProfileModule_ProvideModelFactory(module, provider);
    }

    public static HotWordContract.Model proxyProvideModel(ProfileModule module, ChannelHotRepository model) {
        return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
