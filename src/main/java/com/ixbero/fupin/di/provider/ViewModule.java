/*
 * Dagger module that hands out the FindPassView given to its constructor and binds
 * FindPassContract.FindPassModel to the PasswordRecoveryModel instance the graph supplies.
 */
package com.ixbero.fupin.di.provider;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.contract.user.FindPassContract;
import com.ixbero.fupin.mvp.model.data.user.PasswordRecoveryModel;
import dagger.Module;
import dagger.Provides;

@Module
public class ViewModule {
    private FindPassContract.FindPassView view;

    public ViewModule(FindPassContract.FindPassView view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    FindPassContract.FindPassView getView() {
        return view;
    }

    @Provides
    @PerComponent
    FindPassContract.FindPassModel providePresenter(PasswordRecoveryModel model) {
        return model;
    }

}
