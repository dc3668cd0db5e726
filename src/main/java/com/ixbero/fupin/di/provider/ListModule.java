/*
 * Dagger module that hands out the UploadView given to its constructor and binds
 * UploadContract.UploadModel to a UserInfoModel from the graph.
 */
package com.ixbero.fupin.di.provider;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.ixbero.fupin.mvp.contract.user.UploadContract;
import com.ixbero.fupin.mvp.model.data.user.UserInfoModel;
import dagger.Module;
import dagger.Provides;

@Module
public class ListModule {
    private UploadContract.UploadView view;

    public ListModule(UploadContract.UploadView view) {
        this.view = view;
    }

    @Provides
    @PerComponent
    UploadContract.UploadView getView() {
        return view;
    }

    @Provides
    @PerComponent
    UploadContract.UploadModel providePresenter(UserInfoModel model) {
        return model;
    }
}
