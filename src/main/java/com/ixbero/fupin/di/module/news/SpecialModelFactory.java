/*
 * Supplies NewsInteractionContract.Model by resolving a NewsRepository from the provider and
 * routing it through SpecialModule.provideSpecialPresenter, rejecting a null result with a
 * NullPointerException. get() delegates to provide(). The static create() and proxy methods give
 * factory construction and a provider-free path for a repository the caller already holds.
 */
package com.ixbero.fupin.di.module.news;

import com.ixbero.fupin.mvp.model.data.detail.NewsRepository;
import com.ixbero.fupin.mvp.newsdetail.NewsInteractionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the model contract.
 */
public final class SpecialModelFactory implements Factory<NewsInteractionContract.Model> {
    private final SpecialModule module;

    /**
     * Asked for a repository on every provide(), never in the constructor.
     */
    private final Provider<NewsRepository> modelProvider;

    public SpecialModelFactory(SpecialModule module, Provider<NewsRepository> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public NewsInteractionContract.Model provide() {
        return Preconditions.checkNotNull(
                module.provideSpecialPresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SpecialModelFactory create(SpecialModule module, Provider<NewsRepository> modelProvider) {
        return new SpecialModelFactory(module, modelProvider);
    }

    public static NewsInteractionContract.Model proxyProvideSpecialPresenter(SpecialModule instance, NewsRepository model) {
        return Preconditions.checkNotNull(instance.provideSpecialPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NewsInteractionContract.Model get() {
        return provide();
    }
}
