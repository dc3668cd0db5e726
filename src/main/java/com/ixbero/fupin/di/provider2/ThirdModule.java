/*
 * Keeps the view given at construction and exposes it, along with the read-log model typed as
 * ReadLogContract.Model, as per-component bindings.
 */
package com.ixbero.fupin.di.provider2;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.model.data.remote2.ReadNewsLogModel;
import com.ixbero.fupin.mvp.user.ReadLogContract;
import dagger.Module;
import dagger.Provides;

@Module
public class ThirdModule {
    private ReadLogContract.View2 view;

    public ThirdModule(ReadLogContract.View2 view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    ReadLogContract.View2 getView() {
        return view;
    }

    @Provides
    @PerComponent
    ReadLogContract.Model providePresenter(ReadNewsLogModel model) {
        return model;
    }
}
