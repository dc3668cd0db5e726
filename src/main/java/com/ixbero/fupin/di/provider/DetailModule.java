/*
 * Dagger module that hands out the LoginView given to its constructor and binds
 * LoginContract.LoginModel to the LoginModel instance the graph supplies.
 */
package com.ixbero.fupin.di.provider;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.contract.user.LoginContract;
import com.ixbero.fupin.mvp.model.data.user.LoginModel;
import dagger.Module;
import dagger.Provides;

@Module
public class DetailModule {
    private LoginContract.LoginView view;

    public DetailModule(LoginContract.LoginView view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    LoginContract.LoginView getView() {
        return view;
    }

    @Provides
    @PerComponent
    LoginContract.LoginModel providePresenter(LoginModel model) {
        return model;
    }
}
