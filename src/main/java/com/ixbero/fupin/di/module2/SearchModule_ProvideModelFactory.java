/*
 * Produces the ChannelOptionContract.Model binding by resolving a ChannelQueryRepository and
 * routing it through SearchModule.provideModel, which returns it unchanged. get resolves it
 * through the stored provider, while proxyProvideModel accepts the repository directly.
 */
package com.ixbero.fupin.di.module2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.ixbero.fupin.mvp.channel.ChannelOptionContract;
import com.ixbero.fupin.mvp.model.data.repository.ChannelQueryRepository;
import javax.inject.Provider;

public final class SearchModule_ProvideModelFactory implements Factory<ChannelOptionContract.Model> {
    private final SearchModule module;

    private final Provider<ChannelQueryRepository> provider;

    public SearchModule_ProvideModelFactory(SearchModule module, Provider<ChannelQueryRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ChannelOptionContract.Model get() {
        // The provider is queried on every call and nothing is cached here. A null repository
        // fails the check with NullPointerException carrying the message shown.
        return Preconditions.checkNotNull(module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SearchModule_ProvideModelFactory create(SearchModule module, Provider<ChannelQueryRepository> provider) {
        return new SearchModule_ProvideModelFactory(module, provider);
    }

    public static ChannelOptionContract.Model proxyProvideModel(SearchModule module, ChannelQueryRepository model) {
        return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
