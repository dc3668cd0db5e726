/*
 * Module that keeps a search view from its constructor and offers it, plus the hot word model
 * typed as the search model contract, for injection.
 */
package com.ixbero.fupin.di.module.vote;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.model.data.search.HotWordModel;
import com.ixbero.fupin.mvp.search.SearchContract;

import dagger.Module;
import dagger.Provides;

@Module
public class VoteModule {
    private SearchContract.View2 view;

    public VoteModule(SearchContract.View2 view) {
        this.view = view;
    }

    @PerComponent
    @Provides
    SearchContract.View2 getView() {
        return view;
    }

    @PerComponent
    @Provides
    SearchContract.Model provideVotePresenter(HotWordModel repository) {
        // Requires HotWordModel to implement SearchContract.Model, since the argument is returned
        // unchanged.
        return repository;
    }
}
