package com.ixbero.fupin.di.module2;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.channel.MySubscribeContract;
import com.ixbero.fupin.mvp.model.data.repository.SubscribeRepository;
import dagger.Module;
import dagger.Provides;

/**
 * Supplies the subscribe view and binds its model contract to the subscribe repository, scoped
 * once per component.
 */
@Module
public class ListModule {
    private MySubscribeContract.View2 view;

    public ListModule(MySubscribeContract.View2 view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    MySubscribeContract.View2 getView() {
        return view;
    }

    /**
     * Returns the injected repository as the contract type so consumers never see the concrete
     * repository class.
     */
    @Provides
    @PerComponent
    MySubscribeContract.Model provideModel(SubscribeRepository model) {
        return model;
    }
}
