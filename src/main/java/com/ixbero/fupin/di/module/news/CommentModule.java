/*
 * Module for the comment list. It holds the view given at construction and offers it, together
 * with the news detail repository typed as the comment list model contract, for injection.
 */
package com.ixbero.fupin.di.module.news;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.model.data.detail.NewsDetailRepository;
import com.ixbero.fupin.mvp.newsdetail.CommentListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CommentModule {
    private CommentListContract.View2 view;

    public CommentModule(CommentListContract.View2 view) {
        this.view = view;
    }

    @PerComponent
    @Provides
    CommentListContract.View2 getView() {
        return view;
    }

    @PerComponent
    @Provides
    CommentListContract.Model provideCommentPresenter(NewsDetailRepository repository) {
        // The repository itself serves as the model, which requires NewsDetailRepository to be a
        // CommentListContract.Model.
        return repository;
    }
}
