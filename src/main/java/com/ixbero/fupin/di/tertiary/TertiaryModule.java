/*
 * Dagger module that keeps the PublishView given at construction and returns it from provideView,
 * and passes a PublishModel argument through unchanged as PublishContract.PublishModel.
 */
package com.ixbero.fupin.di.tertiary;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.contract2.PublishContract;
import com.ixbero.fupin.mvp.model.data.publish.PublishModel;
import dagger.Module;
import dagger.Provides;

@Module
public class TertiaryModule {
    private PublishContract.PublishView view;

    public TertiaryModule(PublishContract.PublishView view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    PublishContract.PublishView provideView() {
        return view;
    }

    @Provides
    @PerComponent
    PublishContract.PublishModel providePresenter(PublishModel model) {
        return model;
    }
}
