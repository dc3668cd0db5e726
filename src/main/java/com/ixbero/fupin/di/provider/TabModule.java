/*
 * Dagger module that hands out the UserInfoView given to its constructor and binds
 * UserInfoContract.UserInfoModel to a UserModel from the graph.
 */
package com.ixbero.fupin.di.provider;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.contract.user.UserInfoContract;
import com.ixbero.fupin.mvp.model.data.user.UserModel;
import dagger.Module;
import dagger.Provides;

@Module
public class TabModule {
    private UserInfoContract.UserInfoView view;

    public TabModule(UserInfoContract.UserInfoView view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    UserInfoContract.UserInfoView getView() {
        return view;
    }

    @Provides
    @PerComponent
    UserInfoContract.UserInfoModel providePresenter(UserModel model) {
        return model;
    }
}
