/*
 * Dagger module that keeps the AccountView given at construction and returns it from provideView,
 * and passes a PublishClassifyModel argument through unchanged as AccountContract.AccountModel.
 */
package com.ixbero.fupin.di.tertiary;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.contract2.AccountContract;
import com.ixbero.fupin.mvp.model.data.publish.PublishClassifyModel;
import dagger.Module;
import dagger.Provides;

@Module
public class TertiaryExtraModule {
    private AccountContract.AccountView view;

    public TertiaryExtraModule(AccountContract.AccountView view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    AccountContract.AccountView provideView() {
        return view;
    }

    @Provides
    @PerComponent
    AccountContract.AccountModel providePresenter(PublishClassifyModel model) {
        return model;
    }
}
