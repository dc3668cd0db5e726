/*
 * Module for the article comment screen. It keeps the view given at construction and offers both
 * that view and the comment repository, typed as the model contract, for injection.
 */
package com.ixbero.fupin.di.module.news;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.model.data.detail.CommentRepository;
import com.ixbero.fupin.mvp.newsdetail.CommentAddContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ArticleModule {
    private CommentAddContract.View2 view;

    public ArticleModule(CommentAddContract.View2 view) {
        this.view = view;
    }

    @PerComponent
    @Provides
    CommentAddContract.View2 getView() {
        return view;
    }

    @PerComponent
    @Provides
    CommentAddContract.Model provideArticlePresenter(CommentRepository repository) {
        // This compiles only because CommentRepository is a CommentAddContract.Model, and the same
        // instance is returned unwrapped.
        return repository;
    }
}
