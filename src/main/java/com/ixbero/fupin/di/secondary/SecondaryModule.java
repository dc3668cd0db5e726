/*
 * Dagger module that keeps the core View2 given at construction for provideView and returns a
 * WxModel argument unchanged as CoreContract.Model.
 */
package com.ixbero.fupin.di.secondary;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.core.CoreContract;
import com.ixbero.fupin.mvp.model.data.core.WxModel;
import dagger.Module;
import dagger.Provides;

@Module
public class SecondaryModule {
    private CoreContract.View2 view;

    public SecondaryModule(CoreContract.View2 view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    CoreContract.View2 provideView() {
        return view;
    }

    @Provides
    @PerComponent
    CoreContract.Model providePresenter(WxModel model) {
        return model;
    }

}
