/*
 * Dagger module that holds a ThemeNewsContract.View2 from its constructor and exposes
 * NewsRepository as ThemeNewsContract.Model. Each provision is scoped @PerComponent and returns
 * its input unchanged.
 */
package com.ixbero.fupin.di.module2;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.channel.ThemeNewsContract;
import com.ixbero.fupin.mvp.model.data.repository.NewsRepository;
import dagger.Module;
import dagger.Provides;

@Module
public class ViewModule {
    private ThemeNewsContract.View2 view;

    public ViewModule(ThemeNewsContract.View2 view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    ThemeNewsContract.View2 getView() {
        return view;
    }

    @Provides
    @PerComponent
    ThemeNewsContract.Model provideModel(NewsRepository model) {
        return model;
    }
}
