/*
 * Dagger module that keeps the NewestNewsView given at construction and returns it from
 * provideView, and passes a PublishRecommendModel argument through unchanged as NewestNewsModel.
 */
package com.ixbero.fupin.di.tertiary;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.contract2.NewestNewsContract;
import com.ixbero.fupin.mvp.model.data.publish.PublishRecommendModel;
import dagger.Module;
import dagger.Provides;

@Module
public class QuaternaryModule {
    /**
     * Assigned only by the constructor; a null here is caught later by the view factory's null
     * check.
     */
    private NewestNewsContract.NewestNewsView view;

    public QuaternaryModule(NewestNewsContract.NewestNewsView view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    NewestNewsContract.NewestNewsView provideView() {
        return view;
    }

    @Provides
    @PerComponent
    NewestNewsContract.NewestNewsModel providePresenter(PublishRecommendModel model) {
        return model;
    }
}
