/*
 * Posts a new comment on a news item and hands the server's result back to the attached view.
 * addComment builds the request from the context, text, news id and type. It runs the model call
 * on the io scheduler with retries and delivers the WBaseResult on the main thread. Failures
 * become a network error toast instead. The handler, application and core manager are held from
 * construction until onDestroy clears them.
 */
package com.ixbero.fupin.mvp.news;

import android.app.Application;
import android.content.Context;

import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.live.param.WxAddCommentParam;
import com.ixbero.fupin.mvp.newsdetail.CommentAddContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 添加评论Presenter
 */
@PerComponent
public class AddCommentPresenter extends BasePresenter<CommentAddContract.Model, CommentAddContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private CoreManager sdk;

    @Inject
    public AddCommentPresenter(CommentAddContract.Model model, CommentAddContract.View2 view, RxErrorHandler handler, Application application, CoreManager sdk) {
        super(model, view);
        this.errorHandler = handler;
        this.application = application;
        this.sdk = sdk;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once this runs, errorHandler is null, so addComment must not be called again: a new
        // subscriber would be built with a null handler.
        this.errorHandler = null;
        this.sdk = null;
        this.application = null;
    }

    public void addComment(Context context, String newsId, String content, int type) {
        // The constructor takes content before newsId; type is not one of its arguments, so it is
        // set on the next line.
        WxAddCommentParam param = new WxAddCommentParam(context, content, newsId, true);
        param.setType(type);
        // The first subscribeOn puts the model call on io. The later mainThread subscribeOn only
        // moves the empty doOnSubscribe hook above it. RetryWithDelay(2, 1) allows two further
        // attempts, one second apart, before onError is reached.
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

                    // Overriding onError replaces the subscriber's inherited error handling, so a
                    // failure after the retries shows only the net_error toast.
                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.show(R.string.net_error);
                    }

                    // Forwards the result only when rootView is non-null, so a result arriving
                    // with no view attached is dropped.
                    public void handleResult(WBaseResult result) {
                        if (rootView != null) {
                            rootView.showAddCommentResult(result);
                        }
                    }
                });
    }

}
