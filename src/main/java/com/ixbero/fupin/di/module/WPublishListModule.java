/*
 * Supplies the ReportView given at construction and exposes ReportDataSource as ReportModel, with
 * both scoped once per component.
 */
package com.ixbero.fupin.di.module;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.contract.ReportContract;
import com.ixbero.fupin.mvp.model.data.remote.ReportDataSource;

import dagger.Module;
import dagger.Provides;

@Module
public class WPublishListModule {
    /**
     * No null check happens here. A null view fails later, inside WPublishListViewFactory.get().
     */
    private ReportContract.ReportView view;

    public WPublishListModule(ReportContract.ReportView view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    ReportContract.ReportView provideListView() {
        return view;
    }

    /**
     * Returns the injected data source unchanged, so consumers of ReportModel receive the
     * ReportDataSource instance.
     */
    @Provides
    @PerComponent
    ReportContract.ReportModel providePresenter(ReportDataSource presenter) {
        return presenter;
    }

}
