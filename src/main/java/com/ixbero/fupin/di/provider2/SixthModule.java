/*
 * Keeps the view given at construction and exposes it, along with the subscribe data source typed
 * as AccountDetailContract.Model, as per-component bindings for the account detail screen's
 * contract.
 */
package com.ixbero.fupin.di.provider2;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.model.data.remote2.SubscribeDataSource;
import com.ixbero.fupin.mvp.user.AccountDetailContract;
import dagger.Module;
import dagger.Provides;

@Module
public class SixthModule {
    private AccountDetailContract.View2 view;

    public SixthModule(AccountDetailContract.View2 view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    AccountDetailContract.View2 getView() {
        return view;
    }

    @Provides
    @PerComponent
    AccountDetailContract.Model providePresenter(SubscribeDataSource model) {
        return model;
    }
}
