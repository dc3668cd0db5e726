/*
 * Holds the standard presenter dependencies for a BaseContract view without issuing any requests
 * of its own, and releases them when destroyed; it is marked deprecated.
 */
package com.ixbero.fupin.mvp.presenter2;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixbero.fupin.mvp.user.BaseContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@PerComponent
@Deprecated
public class LegacyPresenter extends BasePresenter<BaseContract.Model, BaseContract.View2> {

    private CoreManager helper;
    private RxErrorHandler errorHandler;
    private Application application;

    @Inject
    public LegacyPresenter(BaseContract.Model model, BaseContract.View2 view,
                           RxErrorHandler errorHandler, Application application, CoreManager helper) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.helper = helper;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first; the three fields are then cleared so this presenter keeps
        // nothing else alive.
        super.onDestroy();
        this.errorHandler = null;
        this.helper = null;
        this.application = null;
    }

}
