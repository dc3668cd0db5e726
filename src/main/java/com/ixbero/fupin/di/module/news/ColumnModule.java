/*
 * Module for the picture detail screen. It stores the view passed to its constructor and exposes
 * that view, along with the picture repository typed as the detail model contract, for injection.
 */
package com.ixbero.fupin.di.module.news;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.model.data.detail.PictureRepository;
import com.ixbero.fupin.mvp.newsdetail.PictureDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ColumnModule {
    private PictureDetailContract.View2 view;

    public ColumnModule(PictureDetailContract.View2 view) {
        this.view = view;
    }

    @PerComponent
    @Provides
    PictureDetailContract.View2 getView() {
        return view;
    }

    @PerComponent
    @Provides
    PictureDetailContract.Model provideColumnPresenter(PictureRepository repository) {
        // Valid only because PictureRepository implements PictureDetailContract.Model, and no
        // adapter sits between them.
        return repository;
    }
}
