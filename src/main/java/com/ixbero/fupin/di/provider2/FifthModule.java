/*
 * Stores the view given at construction and offers it, together with the push message model typed
 * as PushMessageContract.Model, as per-component bindings.
 */
package com.ixbero.fupin.di.provider2;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.model.data.remote2.PushMessageModel;
import com.ixbero.fupin.mvp.user.PushMessageContract;
import dagger.Module;
import dagger.Provides;

@Module
public class FifthModule {
    private PushMessageContract.View2 view;

    public FifthModule(PushMessageContract.View2 view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    PushMessageContract.View2 getView() {
        return view;
    }

    @Provides
    @PerComponent
    PushMessageContract.Model providePresenter(PushMessageModel model) {
        return model;
    }
}
