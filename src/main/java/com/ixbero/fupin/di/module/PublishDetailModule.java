/*
 * Supplies the LiveView handed to the constructor and exposes LiveDataSource as the LiveModel,
 * with both scoped per component.
 */
package com.ixbero.fupin.di.module;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.contract.LiveContract;
import com.ixbero.fupin.mvp.model.data.remote.LiveDataSource;

import dagger.Module;
import dagger.Provides;

@Module
public class PublishDetailModule {
    /**
     * Returned as given. A null view makes PublishDetailViewFactory.get() throw.
     */
    private LiveContract.LiveView view;

    public PublishDetailModule(LiveContract.LiveView view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    LiveContract.LiveView provideDetailView() {
        return view;
    }

    /**
     * Binds the concrete data source to the model interface by returning the injected instance
     * unchanged.
     */
    @Provides
    @PerComponent
    LiveContract.LiveModel providePresenter(LiveDataSource presenter) {
        return presenter;
    }

}
