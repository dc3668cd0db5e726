/*
 * Presenter that loads a batch of push messages through the model and shows them in the view. The
 * request runs on the io scheduler with retry, is observed on the main thread, and always hides
 * loading in doFinally. A successful result hands its data list to showPushMessages, and a server
 * failure shows the result's getMsg text. Transport errors override the default handling and call
 * showMessage(null), so the view must cope with a null message.
 */
package com.ixbero.fupin.mvp.presenter2;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WPushMessageData;
import com.ixbero.fupin.mvp.user.PushMessageContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@PerComponent
public class PushMessagePresenter extends BasePresenter<PushMessageContract.Model, PushMessageContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private CoreManager appManager;

    @Inject
    public PushMessagePresenter(PushMessageContract.Model model, PushMessageContract.View2 rootView, RxErrorHandler handler, Application application, CoreManager appManager) {
        super(model, rootView);
            this.errorHandler = handler;
        this.application = application;
        this.appManager = appManager;
        }

/**
 * Drops the held references after BasePresenter's teardown.
 */
@Override
public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        application = null;
        }

/**
 * requestSize is passed to the model unchanged, and no range check happens here.
 */
public void loadPushMessages(int requestSize) {
        model.loadPushMessages(requestSize).subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(2, 1))
        .doOnSubscribe(disposable -> {}).subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
        // Runs after success, error or disposal, so the loading indicator is hidden in every
        // outcome.
        rootView.hideLoading();
        }).compose(RxUtils.bindLifecycle(rootView))
        .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
    @Override
    public void onNext(Object o) {
        // The cast depends on the model emitting a WBaseResult whose data is a List of
        // WPushMessageData.
        showPushMessages((WBaseResult<List<WPushMessageData>>) o);
        }

    @Override
    public void onError(Throwable t) {
        rootView.showMessage(null);
    }

    public void showPushMessages(WBaseResult<List<WPushMessageData>> result) {
            if (result.isSuccess()) {
            rootView.showPushMessages(result.getData());
            } else {
        // The failure text comes from getMsg, whereas the other presenters here read getMessage.
        rootView.showMessage(result.getMsg());
        }
        }
        });
        }
}
