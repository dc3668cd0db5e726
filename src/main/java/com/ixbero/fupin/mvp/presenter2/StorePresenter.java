/*
 * Sends store and comment actions for a StoreContract view: it builds a request parameter from a
 * Context and the caller's values, hands it to the model, and forwards the raw WBaseResult to the
 * view. Each request uses the same RxJava chain with io-scheduler work, retries and main-thread
 * delivery, and shows a network-error toast on failure. The view is null-checked before each
 * callback. The presenter carries no injection annotations, so whoever builds it passes the four
 * dependencies directly.
 */
package com.ixbero.fupin.mvp.presenter2;

import android.app.Application;
import android.content.Context;

import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.ixbero.fupin.mvp.user.StoreContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.core.param.WxStoreDeleteParam;
import com.ixbero.fupin.mvp.model.entity.live.param.WxAddCommentParam;
import com.ixbero.fupin.mvp.model.entity.live.param.WxAddStoreParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class StorePresenter extends BasePresenter<StoreContract.Model, StoreContract.View2> {
    private Application application;
    private RxErrorHandler errorHandler;

    /**
     * Callers pass the model, view, error handler and Application in that order; model and view go
     * to BasePresenter.
     */
    public StorePresenter(StoreContract.Model model, StoreContract.View2 view, RxErrorHandler errorHandler, Application application) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        application = null;
    }

    /**
     * Adds target to the store through the model; every reply, successful or not, reaches
     * onAddStoreResult, so the view must check the result itself.
     */
    public void addStore(final Context context, final String target) {

        WxAddStoreParam param = new WxAddStoreParam(context, target);

        // RetryWithDelay(2, 1) resubscribes up to twice, one second apart, so a failing add makes
        // at most three attempts before the toast; observeOn puts onNext and onError on the main
        // thread.
        model.addStore(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<WBaseResult>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failures do not go to the RxErrorHandler; the user only sees the
                        // net_error string resource.
                        ToastUtils.show(R.string.net_error);
                    }

                    public void handleResult(WBaseResult result) {
                        // This chain is not tied to the view's lifecycle, so rootView is checked
                        // for null before the callback.
                        if (null != StorePresenter.this.rootView) {
                            rootView.onAddStoreResult(result);
                        }
                    }
                });
    }

    /**
     * Posts content as a comment on item id; isLive is given to the parameter, and type is set on
     * it before the model call.
     */
    public void addComment(final Context context, final String id, final String content, final int type, final boolean isLive) {

        // The parameter constructor takes content before id, the reverse of this method's
        // arguments.
        WxAddCommentParam param = new WxAddCommentParam(context, content, id, isLive);
        param.setType(type);

        model.addComment(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<WBaseResult>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.show(R.string.net_error);
                    }

                    public void handleResult(WBaseResult result) {
                        if (null != StorePresenter.this.rootView) {
                            rootView.onAddCommentResult(result);
                        }
                    }
                });
    }

    /**
     * Deletes a store entry by id.
     */
    public void deleteStore(final Context context, String id) {

        WxStoreDeleteParam param = new WxStoreDeleteParam(context, id);

        model.deleteStore(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(new ErrorHandleSubscriber<WBaseResult>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.show(R.string.net_error);
                    }

                    // The delete reply, successful or not, is passed whole to onDeleteStoreResult.
                    public void handleResult(WBaseResult result) {
                        if (null != StorePresenter.this.rootView) {
                            rootView.onDeleteStoreResult(result);
                        }
                    }
                });
    }
}
