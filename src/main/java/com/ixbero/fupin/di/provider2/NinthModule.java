/*
 * Keeps the view given at construction and exposes it, along with the policy data source typed as
 * PolicyContract.Model, as per-component bindings.
 */
package com.ixbero.fupin.di.provider2;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.model.data.remote2.PolicyDataSource;
import com.ixbero.fupin.mvp.user.PolicyContract;
import dagger.Module;
import dagger.Provides;

@Module
public class NinthModule {
    private PolicyContract.View2 view;

    public NinthModule(PolicyContract.View2 view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    PolicyContract.View2 getView() {
        return view;
    }

    @Provides
    @PerComponent
    PolicyContract.Model providePresenter(PolicyDataSource model) {
        return model;
    }
}
