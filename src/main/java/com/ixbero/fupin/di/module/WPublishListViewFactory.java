/*
 * Adapts WPublishListModule.provideListView to Dagger's Factory for ReportView. get() returns the
 * module's stored view and throws NullPointerException when that view is null, such as when the
 * module was built with null. The static method repeats the check for a given module instance.
 */
package com.ixbero.fupin.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixbero.fupin.mvp.contract.ReportContract;

public final class WPublishListViewFactory implements Factory<ReportContract.ReportView> {
    private final WPublishListModule module;

    public WPublishListViewFactory(WPublishListModule module) {
        this.module = module;
    }

    @Override
    public ReportContract.ReportView get() {
        return Preconditions.checkNotNull(
                module.provideListView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static WPublishListViewFactory create(WPublishListModule module) {
        return new WPublishListViewFactory(module);
    }

    public static ReportContract.ReportView provideListViewStatic(WPublishListModule instance) {
        return Preconditions.checkNotNull(
                instance.provideListView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
