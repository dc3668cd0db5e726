/*
 * Returns the SearchContract.View2 stored in VoteModule. The factory and the static proxy both
 * read getView() per call and throw a NullPointerException with the shown message if that view is
 * null.
 */
package com.ixbero.fupin.di.module.vote;

import com.ixbero.fupin.mvp.search.SearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory wrapping the module's stored view.
 */
public final class VoteViewFactory implements Factory<SearchContract.View2> {
    private final VoteModule module;

    public VoteViewFactory(VoteModule module) {
        this.module = module;
    }

    public SearchContract.View2 provide() {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static VoteViewFactory create(VoteModule module) {
        return new VoteViewFactory(module);
    }

    /**
     * Static alternative that takes the module directly, with no factory instance.
     */
    public static SearchContract.View2 proxyProvideVoteView(VoteModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchContract.View2 get() {
        return provide();
    }
}
