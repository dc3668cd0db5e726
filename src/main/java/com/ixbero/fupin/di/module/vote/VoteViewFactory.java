package com.ixbero.fupin.di.module.vote;

import com.ixbero.fupin.mvp.search.SearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory wrapping the module's stored view; get returns Object.
 */
public final class VoteViewFactory implements Factory {
    private final VoteModule module;

    public VoteViewFactory(VoteModule module) {
        this.module = module;
    }

    /**
     * Throws NullPointerException if the module was built with a null view, so the failure shows
     * at injection.
     */
    public SearchContract.View provide() {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static VoteViewFactory create(VoteModule module) {
        return new VoteViewFactory(module);
    }

    public static SearchContract.View proxyProvideVoteView(VoteModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provide();
    }
}
