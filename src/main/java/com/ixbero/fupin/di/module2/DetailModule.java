package com.ixbero.fupin.di.module2;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.core.ChannelContract;
import com.ixbero.fupin.mvp.model.data.core.WxChannelModel;
import dagger.Module;
import dagger.Provides;

/**
 * Supplies the channel-by-alias view and binds its model contract to the channel model, both
 * scoped once per component.
 */
@Module
public class DetailModule {
    private ChannelContract.View2 view;

    public DetailModule(ChannelContract.View2 view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    ChannelContract.View2 getView() {
        return view;
    }

    /**
     * Exposes the injected channel repository only through the contract interface, so consumers
     * cannot rely on repository-specific methods.
     */
    @Provides
    @PerComponent
    ChannelContract.Model provideModel(WxChannelModel model) {
        return model;
    }
}
