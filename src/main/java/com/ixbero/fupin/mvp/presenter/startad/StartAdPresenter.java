/*
 * Fetches the start-screen ad list and stores it in AppPrefs; nothing is passed to the view here.
 * A successful response stores its list, or null when it has no data. A non-success response or an
 * error stores nothing.
 */
package com.ixbero.fupin.mvp.presenter.startad;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.mvp.startad.StartAdContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.config.WStartADData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@PerComponent
public class StartAdPresenter extends BasePresenter<StartAdContract.Model, StartAdContract.View2> {

    private RxErrorHandler errorHandler;
    private Application application;
    private CoreManager appManager;

    @Inject
    public StartAdPresenter(StartAdContract.Model model, StartAdContract.View2 view, RxErrorHandler errorHandler, Application application, CoreManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.appManager = appManager;
    }

    /**
     * Unregisters from EventBus only when useEventBus() returns true.
     */
    @Override
    public void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Does nothing when model is null. The request retries through RetryWithDelay and delivers on
     * the main thread, and no bindLifecycle step is applied to this chain.
     */
    public void fetchStartAd() {
        if (model != null) {
            model.loadStartAd()
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1))
                    .doOnSubscribe(disposable -> {
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {

                    }).subscribe(new ErrorHandleSubscriber(errorHandler) {
                @Override
                public void onNext(Object o) {
                    // The raw subscriber hands over Object, which is cast to the ad list result
                    // type.
                    handleResult((WBaseResult<ArrayList<WStartADData>>) o);
                }

                // Errors are ignored here: nothing is stored and errorHandler is not called.
                @Override
                public void onError(Throwable t) {
                }

                // Only a success writes to AppPrefs. A success without data stores null in place
                // of the list, and the cast fixes that null to the list type.
                public void handleResult(WBaseResult<ArrayList<WStartADData>> result) {
                    if (result.isSuccess()) {
                        if (result.getData() != null) {
                            AppPrefs.saveAdvList(application, result.getData());
                        } else {
                            AppPrefs.saveAdvList(application, (ArrayList<WStartADData>) null);
                        }
                    }
                }
            });
        }
    }

}
