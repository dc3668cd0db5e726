/*
 * Supplies CommentListContract.Model by obtaining a NewsDetailRepository from the provider and
 * passing it to CommentModule.provideCommentPresenter. The result must be non-null, or a
 * NullPointerException with the stated message is thrown. get() just forwards to provide().
 * create() wraps the constructor, and the static proxy performs the same check for a repository
 * supplied by the caller.
 */
package com.ixbero.fupin.di.module.news;

import com.ixbero.fupin.mvp.model.data.detail.NewsDetailRepository;
import com.ixbero.fupin.mvp.newsdetail.CommentListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the model contract.
 */
public final class CommentModelFactory implements Factory<CommentListContract.Model> {
    private final CommentModule module;

    /**
     * Called once per provide(), so repeated get() calls follow this provider's own reuse policy.
     */
    private final Provider<NewsDetailRepository> modelProvider;

    public CommentModelFactory(CommentModule module, Provider<NewsDetailRepository> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public CommentListContract.Model provide() {
        return Preconditions.checkNotNull(
                module.provideCommentPresenter(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CommentModelFactory create(CommentModule module, Provider<NewsDetailRepository> modelProvider) {
        return new CommentModelFactory(module, modelProvider);
    }

    public static CommentListContract.Model proxyProvideCommentPresenter(CommentModule instance, NewsDetailRepository model) {
        return Preconditions.checkNotNull(instance.provideCommentPresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CommentListContract.Model get() {
        return provide();
    }
}
