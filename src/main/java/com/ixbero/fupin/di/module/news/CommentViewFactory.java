/*
 * Returns the comment list view stored in CommentModule. The factory path and the static proxy
 * each read getView() on every call and raise a NullPointerException with the shown message if the
 * module received a null view.
 */
package com.ixbero.fupin.di.module.news;

import com.ixbero.fupin.mvp.newsdetail.CommentListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory wrapping the module's stored view.
 */
public final class CommentViewFactory implements Factory<CommentListContract.View2> {
    private final CommentModule module;

    public CommentViewFactory(CommentModule module) {
        this.module = module;
    }

    public CommentListContract.View2 provide() {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CommentViewFactory create(CommentModule module) {
        return new CommentViewFactory(module);
    }

    /**
     * Lets a caller that holds only the module fetch the view without creating a factory.
     */
    public static CommentListContract.View2 proxyProvideCommentView(CommentModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CommentListContract.View2 get() {
        return provide();
    }
}
