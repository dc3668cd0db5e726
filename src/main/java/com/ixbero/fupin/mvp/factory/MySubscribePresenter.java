/*
 * Loads the subscription item lists for proId and sends unsubscribe requests, using the same
 * RxJava chain as the channel news presenter: io scheduler, up to two retries one second apart,
 * delivery on the main thread and binding to the view's lifecycle. Results reach the view through
 * showSubscribeChannels, onLoadEnd signals a failed load, and neither request hides a loading
 * indicator.
 */
package com.ixbero.fupin.mvp.factory;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.mvp.channel.MySubscribeContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxMySubscribeItemsResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Dagger keeps one instance per component scope; model and rootView come from BasePresenter
 * through the constructor.
 */
@PerComponent
public class MySubscribePresenter extends BasePresenter<MySubscribeContract.Model, MySubscribeContract.View2> {
    /**
     * Passed to each ErrorHandleSubscriber and released in onDestroy along with the other injected
     * references.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private CoreManager appManager;

    @Inject
    public MySubscribePresenter(MySubscribeContract.Model model, MySubscribeContract.View2 rootView,
                                RxErrorHandler handler, Application app, CoreManager manager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = app;
        this.appManager = manager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }


    /**
     * Requests the subscription items for proId and passes the result's yes and no lists to
     * showSubscribeChannels in a single call.
     */
    public void loadSubscribeItems(String proId) {
        model.loadMySubscribeItems(proId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    // Empty doFinally, so this load hides no loading indicator; onLoadEnd is the
                    // only end signal the view gets, and only on failure.
                    @Override
                    public void run() throws Exception {

                    }
                }).compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WxMySubscribeItemsResult>(errorHandler) {
                    @Override
                    public void onNext(WxMySubscribeItemsResult result) {
                        handleSubscribeItemsResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Overrides the base error handling without calling super, so once the
                        // retries fail errorHandler never sees the error; the view only gets
                        // onLoadEnd.
                        rootView.onLoadEnd();
                    }

                    public void handleSubscribeItemsResult(WxMySubscribeItemsResult result) {
                        if (result != null && result.isSuccess()) {
                            rootView.showSubscribeChannels(result.getYesList(), result.getNoList());
                        } else {
                            // A null or unsuccessful result ends with the same onLoadEnd as a
                            // transport error, so the view cannot tell the two apart.
                            rootView.onLoadEnd();
                        }
                    }
                });
    }


    /**
     * Asks the model to unsubscribe channelId; the outcome is not passed to the view, and
     * transport errors fall to ErrorHandleSubscriber's own onError because onError is not
     * overridden.
     */
    public void loadSubscribeResult(String channelId) {
        model.unsubscribeChannel(channelId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }).compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBaseResult>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult result) {
                        handleSubscribeResult(result);
                    }

                    public void handleSubscribeResult(WBaseResult result) {
                        if (result != null && result.isSuccess()) {

                        }
                    }
                });
    }

}
