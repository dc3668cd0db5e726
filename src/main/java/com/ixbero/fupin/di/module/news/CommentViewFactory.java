package com.ixbero.fupin.di.module.news;

import com.ixbero.fupin.mvp.newsdetail.CommentListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory wrapping the module's stored view; get returns Object.
 */
public final class CommentViewFactory implements Factory {
    private final CommentModule module;

    public CommentViewFactory(CommentModule module) {
        this.module = module;
    }

    /**
     * Throws NullPointerException if the module was built with a null view, so the failure shows
     * at injection, not later.
     */
    public CommentListContract.View provide() {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CommentViewFactory create(CommentModule module) {
        return new CommentViewFactory(module);
    }

    public static CommentListContract.View proxyProvideCommentView(CommentModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provide();
    }
}
