/*
 * Supplies SearchContract.Model by pulling a HotWordModel from the provider and passing it through
 * VoteModule.provideVotePresenter, failing with a NullPointerException if that yields null. get()
 * only runs provide(). The static create() and proxy methods build the factory or apply the same
 * null check to a HotWordModel the caller supplies.
 */
package com.ixbero.fupin.di.module.vote;

import com.ixbero.fupin.mvp.model.data.search.HotWordModel;
import com.ixbero.fupin.mvp.search.SearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the search model contract.
 */
public final class VoteModelFactory implements Factory<SearchContract.Model> {
    private final VoteModule module;

    /**
     * Consulted on each provide() call rather than once at construction.
     */
    private final Provider<HotWordModel> modelProvider;

    public VoteModelFactory(VoteModule module, Provider<HotWordModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public SearchContract.Model provide() {
        return Preconditions.checkNotNull(module.provideVotePresenter(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static VoteModelFactory create(VoteModule module, Provider<HotWordModel> modelProvider) {
        return new VoteModelFactory(module, modelProvider);
    }

    public static SearchContract.Model proxyProvideVotePresenter(VoteModule instance, HotWordModel model) {
        return Preconditions.checkNotNull(instance.provideVotePresenter(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchContract.Model get() {
        return provide();
    }
}
