/*
 * Keeps the view given at construction and exposes it, along with the config data source typed as
 * BaseContract.Model, as per-component bindings.
 */
package com.ixbero.fupin.di.provider2;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.model.data.remote2.ConfigDataSource;
import com.ixbero.fupin.mvp.user.BaseContract;
import dagger.Module;
import dagger.Provides;

@Module
public class EighthModule {
    private BaseContract.View2 view;

    public EighthModule(BaseContract.View2 view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    BaseContract.View2 getView() {
        return view;
    }

    @Provides
    @PerComponent
    BaseContract.Model providePresenter(ConfigDataSource model) {
        return model;
    }
}
