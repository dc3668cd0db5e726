package com.ixbero.fupin.di.module2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.ixbero.fupin.mvp.channel.ChannelByAliasContract;
import com.ixbero.fupin.mvp.model.data.repository.ChannelRepository;
import javax.inject.Provider;

/**
 * Resolves a fresh repository from the provider on every get and forwards it through provideModel;
 * caching belongs to the wrapping scope.
 */
public final class DetailModule_ProvideModelFactory implements Factory<ChannelByAliasContract.Model> {
    private final DetailModule module;

    private final Provider<ChannelRepository> provider;

    public DetailModule_ProvideModelFactory(DetailModule module, Provider<ChannelRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ChannelByAliasContract.Model get() {
        // A null result throws here rather than being injected, because provideModel is not marked
        // nullable.
        return Preconditions.checkNotNull(module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DetailModule_ProvideModelFactory create(DetailModule module, Provider<ChannelRepository> provider) {
        return new DetailModule_ProvideModelFactory(module, provider);
    }

    /**
     * Static path for callers holding a repository directly; it enforces the same non-null rule as
     * get.
     */
    public static ChannelByAliasContract.Model proxyProvideModel(DetailModule module, ChannelRepository model) {
        return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
