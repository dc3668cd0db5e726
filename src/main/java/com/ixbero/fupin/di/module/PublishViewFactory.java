/*
 * Adapts PublishViewModule.provideView to Dagger's Factory for CommentView. get() returns the view
 * captured by the module and throws NullPointerException if that view is null. The static method
 * does the same for a given module instance.
 */
package com.ixbero.fupin.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixbero.fupin.mvp.contract.CommentContract;

public final class PublishViewFactory implements Factory<CommentContract.CommentView> {
    private final PublishViewModule module;

    public PublishViewFactory(PublishViewModule module) {
        this.module = module;
    }

    @Override
    public CommentContract.CommentView get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PublishViewFactory create(PublishViewModule module) {
        return new PublishViewFactory(module);
    }

    public static CommentContract.CommentView provideViewStatic(PublishViewModule instance) {
        return Preconditions.checkNotNull(
                instance.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
