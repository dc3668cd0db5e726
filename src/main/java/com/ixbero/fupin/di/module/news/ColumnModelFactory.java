/*
 * Supplies PictureDetailContract.Model by resolving a PictureRepository from the provider and
 * handing it to ColumnModule.provideColumnPresenter. A null result is rejected with a
 * NullPointerException. get() simply runs provide(). The static create() and proxy methods give
 * the same outcome, the proxy taking an already-resolved repository instead of a provider.
 */
package com.ixbero.fupin.di.module.news;

import com.ixbero.fupin.mvp.model.data.detail.PictureRepository;
import com.ixbero.fupin.mvp.newsdetail.PictureDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the picture detail model contract.
 */
public final class ColumnModelFactory implements Factory<PictureDetailContract.Model> {
    private final ColumnModule module;

    /**
     * Resolved lazily inside provide(), not in the constructor, so the repository is only
     * requested when a model is actually needed.
     */
    private final Provider<PictureRepository> modelProvider;

    public ColumnModelFactory(ColumnModule module, Provider<PictureRepository> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public PictureDetailContract.Model provide() {
        return Preconditions.checkNotNull(module.provideColumnPresenter(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ColumnModelFactory create(ColumnModule module, Provider<PictureRepository> modelProvider) {
        return new ColumnModelFactory(module, modelProvider);
    }

    public static PictureDetailContract.Model proxyProvideColumnPresenter(ColumnModule instance, PictureRepository model) {
        return Preconditions.checkNotNull(instance.provideColumnPresenter(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PictureDetailContract.Model get() {
        return provide();
    }
}
