/*
 * Dagger module pairing a HotWordContract.View2 passed to its constructor with a
 * ChannelHotRepository bound as HotWordContract.Model. Both provisions are @PerComponent and
 * return their inputs unchanged.
 */
package com.ixbero.fupin.di.module2;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.channel.HotWordContract;
import com.ixbero.fupin.mvp.model.data.repository.ChannelHotRepository;
import dagger.Module;
import dagger.Provides;

@Module
public class ProfileModule {
    private HotWordContract.View2 view;

    public ProfileModule(HotWordContract.View2 view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    HotWordContract.View2 getView() {
        return view;
    }

    @Provides
    @PerComponent
    HotWordContract.Model provideModel(ChannelHotRepository model) {
        return model;
    }
}
