/*
 * Dagger module that keeps the channel View2 given at construction and returns it from
 * provideView, and passes a WxChannelModel argument through unchanged as ChannelContract.Model.
 */
package com.ixbero.fupin.di.secondary;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.core.ChannelContract;
import com.ixbero.fupin.mvp.model.data.core.WxChannelModel;
import dagger.Module;
import dagger.Provides;

@Module
public class SecondaryExtraModule {
    /**
     * Set only in the constructor; a null here surfaces later as a NullPointerException from the
     * view factory's check.
     */
    private ChannelContract.View2 view;

    public SecondaryExtraModule(ChannelContract.View2 view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    ChannelContract.View2 provideView() {
        return view;
    }

    @Provides
    @PerComponent
    ChannelContract.Model providePresenter(WxChannelModel model) {
        return model;
    }
}
