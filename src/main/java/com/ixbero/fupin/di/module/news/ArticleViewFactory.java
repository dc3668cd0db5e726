/*
 * Returns the view held by ArticleModule, either through a factory instance or through the static
 * proxy. Both paths read module.getView() on each call and throw a NullPointerException with the
 * given message if the module was built with a null view.
 */
package com.ixbero.fupin.di.module.news;

import com.ixbero.fupin.mvp.newsdetail.CommentAddContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory wrapping the module's stored view.
 */
public final class ArticleViewFactory implements Factory<CommentAddContract.View2> {
    private final ArticleModule module;

    public ArticleViewFactory(ArticleModule module) {
        this.module = module;
    }

    public CommentAddContract.View2 provide() {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ArticleViewFactory create(ArticleModule module) {
        return new ArticleViewFactory(module);
    }

    /**
     * Needs no factory instance, so a caller holding only the module can obtain the view directly.
     */
    public static CommentAddContract.View2 proxyProvideArticleView(ArticleModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CommentAddContract.View2 get() {
        return provide();
    }
}
