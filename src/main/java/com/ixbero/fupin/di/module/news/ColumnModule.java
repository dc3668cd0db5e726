package com.ixbero.fupin.di.module.news;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.model.data.detail.PictureRepository;
import com.ixbero.fupin.mvp.newsdetail.PictureDetailContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ColumnModule {
    private PictureDetailContract.View view;

    /**
     * The view is stored as given; a null here is only caught when the view factory calls getView
     * and its null check throws.
     */
    public ColumnModule(PictureDetailContract.View view) {
        this.view = view;
    }

    /**
     * Scoped with PerPage, unlike the PerComponent sibling modules, so it must go in a component
     * carrying that scope.
     */
    @PerComponent
    @Provides
    PictureDetailContract.View getView() {
        return view;
    }

    @PerComponent
    @Provides
    PictureDetailContract.Model provideColumnPresenter(PictureRepository repository) {
        return repository;
    }
}
