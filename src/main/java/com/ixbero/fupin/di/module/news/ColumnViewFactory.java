/*
 * Returns the PictureDetailContract.View2 kept in ColumnModule. The instance path and the static
 * proxy both call getView() fresh each time and throw a NullPointerException with the shown
 * message when the stored view is null.
 */
package com.ixbero.fupin.di.module.news;

import com.ixbero.fupin.mvp.newsdetail.PictureDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory wrapping the module's stored view.
 */
public final class ColumnViewFactory implements Factory<PictureDetailContract.View2> {
    private final ColumnModule module;

    public ColumnViewFactory(ColumnModule module) {
        this.module = module;
    }

    public PictureDetailContract.View2 provide() {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ColumnViewFactory create(ColumnModule module) {
        return new ColumnViewFactory(module);
    }

    /**
     * Static variant that skips building a factory, taking the module instance directly.
     */
    public static PictureDetailContract.View2 proxyProvideColumnView(ColumnModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PictureDetailContract.View2 get() {
        return provide();
    }
}
