/*
 * Keeps the view given at construction and exposes it, along with the user model typed as
 * PhoneBindContract.FirstPresenter, as per-component bindings.
 */
package com.ixbero.fupin.di.provider2;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.model.data.remote2.UserModel;
import com.ixbero.fupin.mvp.user.PhoneBindContract;
import dagger.Module;
import dagger.Provides;

@Module
public class FirstModule {
    private PhoneBindContract.View2 view;

    public FirstModule(PhoneBindContract.View2 view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    PhoneBindContract.View2 getView() {
        return view;
    }

    @Provides
    @PerComponent
    PhoneBindContract.FirstPresenter providePresenter(UserModel model) {
        return model;
    }
}
