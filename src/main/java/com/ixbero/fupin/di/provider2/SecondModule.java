/*
 * Keeps the view given at construction and exposes it, along with the comment model typed as
 * CommentContract.Model, as per-component bindings.
 */
package com.ixbero.fupin.di.provider2;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.model.data.remote2.CommentModel;
import com.ixbero.fupin.mvp.user.CommentContract;
import dagger.Module;
import dagger.Provides;

@Module
public class SecondModule {
    private CommentContract.View2 view;

    public SecondModule(CommentContract.View2 view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    CommentContract.View2 getView() {
        return view;
    }

    @Provides
    @PerComponent
    CommentContract.Model providePresenter(CommentModel model) {
        return model;
    }
}
