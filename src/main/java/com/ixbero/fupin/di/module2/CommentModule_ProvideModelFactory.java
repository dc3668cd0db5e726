/*
 * Produces the ChannelSubscribeContract.Model binding by taking a ChannelSearchRepository from its
 * provider and passing it through CommentModule.provideModel, which returns it unchanged. get
 * resolves the repository itself, while the static proxyProvideModel runs the same module call on
 * a repository the caller supplies.
 */
package com.ixbero.fupin.di.module2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.ixbero.fupin.mvp.channel.ChannelSubscribeContract;
import com.ixbero.fupin.mvp.model.data.repository.ChannelSearchRepository;
import javax.inject.Provider;

public final class CommentModule_ProvideModelFactory implements Factory<ChannelSubscribeContract.Model> {
    private final CommentModule module;

    private final Provider<ChannelSearchRepository> provider;

    public CommentModule_ProvideModelFactory(CommentModule module, Provider<ChannelSearchRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ChannelSubscribeContract.Model get() {
        // The provider is asked on every call and no instance is kept here. A null model throws
        // NullPointerException with the message shown.
        return Preconditions.checkNotNull(module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CommentModule_ProvideModelFactory create(CommentModule module, Provider<ChannelSearchRepository> provider) {
        return new CommentModule_ProvideModelFactory(module, provider);
    }

    public static ChannelSubscribeContract.Model proxyProvideModel(CommentModule module, ChannelSearchRepository model) {
        return Preconditions.checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
