/*
 * Adapts WPublishListModule.providePresenter to Dagger's Factory for ReportModel. get() resolves a
 * ReportDataSource from modelProvider and passes it through the module. This class keeps no cache,
 * so repeated get() calls reach modelProvider each time. The static variant checks a data source
 * the caller already holds.
 */
package com.ixbero.fupin.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ixbero.fupin.mvp.contract.ReportContract;
import com.ixbero.fupin.mvp.model.data.remote.ReportDataSource;

import javax.inject.Provider;

public final class WPublishListPresenterFactory implements Factory<ReportContract.ReportModel> {
    private final WPublishListModule module;
    private final Provider<ReportDataSource> modelProvider;

    public WPublishListPresenterFactory(WPublishListModule module, Provider<ReportDataSource> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public ReportContract.ReportModel get() {
        // Throws NullPointerException with this message if the module ever returns null.
        return Preconditions.checkNotNull(
                module.providePresenter(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static WPublishListPresenterFactory create(
            WPublishListModule module, Provider<ReportDataSource> modelProvider) {
        return new WPublishListPresenterFactory(module, modelProvider);
    }

    /**
     * Calls the module directly on the supplied model, without any provider.
     */
    public static ReportContract.ReportModel providePresenterStatic(
            WPublishListModule instance, ReportDataSource model) {
        return Preconditions.checkNotNull(
                instance.providePresenter(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
