/*
 * Supplies the CommentView passed at construction and exposes CommentDataSource as CommentModel,
 * each scoped once per component.
 */
package com.ixbero.fupin.di.module;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.contract.CommentContract;
import com.ixbero.fupin.mvp.model.data.remote.CommentDataSource;

import dagger.Module;
import dagger.Provides;

@Module
public class PublishViewModule {

    /**
     * Stored as given with no null check. A null here only surfaces when PublishViewFactory.get()
     * is called.
     */
    private CommentContract.CommentView view;

    public PublishViewModule(CommentContract.CommentView view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    CommentContract.CommentView provideView() {
        return view;
    }

    /**
     * Binds the implementation to the model interface by returning the injected data source
     * unchanged.
     */
    @Provides
    @PerComponent
    CommentContract.CommentModel providePresenter(CommentDataSource commentDataSource) {
        return commentDataSource;
    }
}
