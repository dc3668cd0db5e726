/*
 * Module for the news interaction screen. It stores the view passed in and exposes it, along with
 * the news repository typed as the interaction model contract, to whatever installs it.
 */
package com.ixbero.fupin.di.module.news;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.model.data.detail.NewsRepository;
import com.ixbero.fupin.mvp.newsdetail.NewsInteractionContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SpecialModule {
    private NewsInteractionContract.View2 view;

    public SpecialModule(NewsInteractionContract.View2 view) {
        this.view = view;
    }

    @PerComponent
    @Provides
    NewsInteractionContract.View2 getView() {
        return view;
    }

    @PerComponent
    @Provides
    NewsInteractionContract.Model provideSpecialPresenter(NewsRepository repository) {
        // Compiles only because NewsRepository is a NewsInteractionContract.Model, and the
        // repository is returned as is.
        return repository;
    }
}
