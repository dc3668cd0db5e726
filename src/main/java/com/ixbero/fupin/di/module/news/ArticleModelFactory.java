/*
 * Supplies CommentAddContract.Model by taking a CommentRepository from the injected provider and
 * passing it through ArticleModule.provideArticlePresenter. If the module returns null, a
 * NullPointerException carrying the shown message is thrown. get() is the Factory entry point and
 * only delegates to provide(). create() builds the factory, and the static proxy reaches the same
 * module method with a repository the caller has already resolved.
 */
package com.ixbero.fupin.di.module.news;

import com.ixbero.fupin.mvp.model.data.detail.CommentRepository;
import com.ixbero.fupin.mvp.newsdetail.CommentAddContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the model contract.
 */
public final class ArticleModelFactory implements Factory<CommentAddContract.Model> {
    private final ArticleModule module;

    /**
     * Queried again on every provide() call, so whether each call sees a new repository depends on
     * the provider passed in.
     */
    private final Provider<CommentRepository> modelProvider;

    public ArticleModelFactory(ArticleModule module, Provider<CommentRepository> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public CommentAddContract.Model provide() {
        return Preconditions.checkNotNull(
                module.provideArticlePresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ArticleModelFactory create(ArticleModule module, Provider<CommentRepository> modelProvider) {
        return new ArticleModelFactory(module, modelProvider);
    }

    public static CommentAddContract.Model proxyProvideArticlePresenter(ArticleModule instance, CommentRepository model) {
        return Preconditions.checkNotNull(instance.provideArticlePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CommentAddContract.Model get() {
        return provide();
    }
}
