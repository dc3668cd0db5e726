/*
 * Dagger module that hands out the PasswordView passed to its constructor and binds
 * PasswordContract.PasswordModel to a ResetPassModel supplied by the graph.
 */
package com.ixbero.fupin.di.provider;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.contract.user.PasswordContract;
import com.ixbero.fupin.mvp.model.data.user.ResetPassModel;
import dagger.Module;
import dagger.Provides;

@Module
public class CommentModule {
    private PasswordContract.PasswordView view;

    public CommentModule(PasswordContract.PasswordView view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    PasswordContract.PasswordView getView() {
        return view;
    }

    @Provides
    @PerComponent
    PasswordContract.PasswordModel providePresenter(ResetPassModel model) {
        return model;
    }
}
