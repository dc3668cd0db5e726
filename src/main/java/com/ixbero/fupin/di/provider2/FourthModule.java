/*
 * Keeps the view given at construction and exposes it, along with the password model typed as
 * ResultContract.Model, as per-component bindings.
 */
package com.ixbero.fupin.di.provider2;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.model.data.remote2.PasswordModel;
import com.ixbero.fupin.mvp.user.ResultContract;
import dagger.Module;
import dagger.Provides;

@Module
public class FourthModule {
    private ResultContract.View2 view;

    public FourthModule(ResultContract.View2 view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    ResultContract.View2 getView() {
        return view;
    }

    @Provides
    @PerComponent
    ResultContract.Model providePresenter(PasswordModel model) {
        return model;
    }
}
