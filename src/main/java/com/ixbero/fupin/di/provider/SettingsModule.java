/*
 * Dagger module that hands out the RegisterView given to its constructor and binds
 * RegisterContract.RegisterModel to the RegisterModel instance supplied by the graph.
 */
package com.ixbero.fupin.di.provider;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.contract.user.RegisterContract;
import com.ixbero.fupin.mvp.model.data.user.RegisterModel;
import dagger.Module;
import dagger.Provides;

@Module
public class SettingsModule {
    private RegisterContract.RegisterView view;

    public SettingsModule(RegisterContract.RegisterView view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    RegisterContract.RegisterView getView() {
        return view;
    }

    @Provides
    @PerComponent
    RegisterContract.RegisterModel providePresenter(RegisterModel model) {
        return model;
    }
}
