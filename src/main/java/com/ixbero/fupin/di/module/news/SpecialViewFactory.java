/*
 * Returns the NewsInteractionContract.View2 held in SpecialModule. Both the instance path and the
 * static proxy call getView() on each request and throw a NullPointerException with the given
 * message when the module's view is null.
 */
package com.ixbero.fupin.di.module.news;

import com.ixbero.fupin.mvp.newsdetail.NewsInteractionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory wrapping the module's stored view.
 */
public final class SpecialViewFactory implements Factory<NewsInteractionContract.View2> {
    private final SpecialModule module;

    public SpecialViewFactory(SpecialModule module) {
        this.module = module;
    }

    public NewsInteractionContract.View2 provide() {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SpecialViewFactory create(SpecialModule module) {
        return new SpecialViewFactory(module);
    }

    /**
     * Static route that needs only the module and builds no factory object.
     */
    public static NewsInteractionContract.View2 proxyProvideSpecialView(SpecialModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NewsInteractionContract.View2 get() {
        return provide();
    }
}
