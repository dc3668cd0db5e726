/*
 * Adapts PublishDetailModule.provideDetailView to Dagger's Factory. Each get() returns the view
 * stored in the module and throws NullPointerException if that view is null, for example when the
 * module was constructed with null. The static method applies the same check to a given module
 * instance.
 */
package com.ixbero.fupin.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixbero.fupin.mvp.contract.LiveContract;

public final class PublishDetailViewFactory implements Factory<LiveContract.LiveView> {
    private final PublishDetailModule module;

    public PublishDetailViewFactory(PublishDetailModule module) {
        this.module = module;
    }

    @Override
    public LiveContract.LiveView get() {
        return Preconditions.checkNotNull(
                module.provideDetailView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PublishDetailViewFactory create(PublishDetailModule module) {
        return new PublishDetailViewFactory(module);
    }

    public static LiveContract.LiveView provideDetailViewStatic(PublishDetailModule instance) {
        return Preconditions.checkNotNull(
                instance.provideDetailView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
