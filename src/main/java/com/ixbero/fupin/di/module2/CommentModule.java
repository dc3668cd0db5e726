/*
 * Dagger module that hands out a view supplied at construction and exposes a
 * ChannelSearchRepository as the ChannelSubscribeContract.Model. Both bindings are marked
 * @PerComponent, so a component reuses one instance of each.
 */
package com.ixbero.fupin.di.module2;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.channel.ChannelSubscribeContract;
import com.ixbero.fupin.mvp.model.data.repository.ChannelSearchRepository;
import dagger.Module;
import dagger.Provides;

@Module
public class CommentModule {
    private ChannelSubscribeContract.View2 view;

    public CommentModule(ChannelSubscribeContract.View2 view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    ChannelSubscribeContract.View2 getView() {
        return view;
    }

    @Provides
    @PerComponent
    ChannelSubscribeContract.Model provideModel(ChannelSearchRepository model) {
        return model;
    }
}
