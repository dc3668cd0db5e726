/*
 * Dagger module supplying the ChannelOptionContract.View2 given at construction and binding
 * ChannelQueryRepository to ChannelOptionContract.Model. Both provisions carry @PerComponent, so a
 * component keeps one of each.
 */
package com.ixbero.fupin.di.module2;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.channel.ChannelOptionContract;
import com.ixbero.fupin.mvp.model.data.repository.ChannelQueryRepository;
import dagger.Module;
import dagger.Provides;

@Module
public class SearchModule {
    private ChannelOptionContract.View2 view;

    public SearchModule(ChannelOptionContract.View2 view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    ChannelOptionContract.View2 getView() {
        return view;
    }

    @Provides
    @PerComponent
    ChannelOptionContract.Model provideModel(ChannelQueryRepository model) {
        return model;
    }
}
