package com.ixbero.fupin.di.module.news;

import com.ixbero.fupin.mvp.newsdetail.PictureDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory wrapping the module's stored view; get returns Object.
 */
public final class ColumnViewFactory implements Factory {
    private final ColumnModule module;

    public ColumnViewFactory(ColumnModule module) {
        this.module = module;
    }

    /**
     * Throws NullPointerException if the module was built with a null view, so the failure shows
     * at injection, not later.
     */
    public PictureDetailContract.View provide() {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ColumnViewFactory create(ColumnModule module) {
        return new ColumnViewFactory(module);
    }

    public static PictureDetailContract.View proxyProvideColumnView(ColumnModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return provide();
    }
}
