/*
 * Presenter that sends a phone number and new password through the model and reports the server's
 * answer to the view. The request runs on the io scheduler with retry, is observed on the main
 * thread, and is consumed by an ErrorHandleSubscriber. A successful WBaseResult reaches
 * rootView.onResult and a failed one shows its message. onError is not overridden, so transport
 * errors are handled by the injected RxErrorHandler rather than by the view.
 */
package com.ixbero.fupin.mvp.presenter2;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.user.ResultContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@PerComponent
public class AccountPresenter extends BasePresenter<ResultContract.Model, ResultContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private CoreManager appManager;

    @Inject
    public AccountPresenter(ResultContract.Model model, ResultContract.View2 rootView, RxErrorHandler handler, Application application, CoreManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.appManager = appManager;
    }

    /**
     * Runs BasePresenter's teardown, then drops the error handler, manager and Application
     * references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        application = null;
    }

    /**
     * Passes phone and password straight to model.submitForm without checking them. The doFinally
     * is empty, so this presenter never calls hideLoading for this request.
     */
    public void resetPassword(String phone, String password) {
        model.submitForm(phone, password).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {}).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                }).compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The cast depends on submitForm emitting a WBaseResult.
                        showResetResult((WBaseResult) o);
                    }

                    public void showResetResult(WBaseResult result) {
                        if (result.isSuccess()) {
                            rootView.onResult(result);
                        } else {
                            rootView.showMessage(result.getMessage());
                        }
                    }
                });
    }
}
