package com.ixbero.fupin.di.module2;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.channel.ChannelByAliasContract;
import com.ixbero.fupin.mvp.model.data.repository.ChannelRepository;
import dagger.Module;
import dagger.Provides;

/**
 * Supplies the channel-by-alias view and binds its model contract to the channel repository, both
 * scoped once per component.
 */
@Module
public class DetailModule {
    private ChannelByAliasContract.View2 view;

    public DetailModule(ChannelByAliasContract.View2 view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    ChannelByAliasContract.View2 getView() {
        return view;
    }

    /**
     * Exposes the injected channel repository only through the contract interface, so consumers
     * cannot rely on repository-specific methods.
     */
    @Provides
    @PerComponent
    ChannelByAliasContract.Model provideModel(ChannelRepository model) {
        return model;
    }
}
