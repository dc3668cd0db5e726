/*
 * Keeps the view given at construction and exposes it, along with the user data source typed as
 * UserInfoContract.Model, as per-component bindings.
 */
package com.ixbero.fupin.di.provider2;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.model.data.remote2.UserDataSource;
import com.ixbero.fupin.mvp.user.UserInfoContract;
import dagger.Module;
import dagger.Provides;

@Module
public class SeventhModule {
    private UserInfoContract.View2 view;

    public SeventhModule(UserInfoContract.View2 view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    UserInfoContract.View2 getView() {
        return view;
    }

    @Provides
    @PerComponent
    UserInfoContract.Model providePresenter(UserDataSource model) {
        return model;
    }
}
