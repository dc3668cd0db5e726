/*
 * Loads comment lists and posts new comments, reporting each outcome to the injected View2. Every
 * public method asks the model for an Observable, runs it on the io scheduler with up to two
 * delayed retries, delivers on the main thread and handles the result in an anonymous
 * ErrorHandleSubscriber. The four list loaders share one outcome rule: a successful WBaseResult
 * goes to showComments, a failed one goes to showMessage with the server text, and a stream error
 * goes to showMessage(null). addComment differs in its error path and reports success through
 * onAddCommentResult.
 */
package com.ixbero.fupin.mvp.presenter2;

import android.app.Application;
import android.content.Context;

import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.mvp.user.CommentContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.comment.WCommentItemData;
import com.ixbero.fupin.mvp.model.entity.live.param.MyCommentsInChannelParam;
import com.ixbero.fupin.mvp.model.entity.live.param.WxAddCommentParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 评论Presenter层（页面逻辑层处理）
 *
 * @description 提供辅助于Activity层的业务逻辑处理、数据请求控制和UI刷新交互的能力
 */
@PerComponent
public class CommentPresenter extends BasePresenter<CommentContract.Model, CommentContract.View2> {

    /**
     * Handed to each ErrorHandleSubscriber this class creates; onDestroy sets it to null, so the
     * load methods rely on being called before destruction.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private CoreManager appManager;

    /**
     * Dagger calls this through CommentPresenterFactory; the base class keeps model and view,
     * which the load methods read as the model and rootView fields.
     */
    @Inject
    public CommentPresenter(CommentContract.Model model, CommentContract.View2 rootView,
                            RxErrorHandler errorHandler, Application application,
                            CoreManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.appManager = appManager;
    }

    /**
     * The base teardown runs first, then the three references are dropped so the presenter holds
     * none of them after the view is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        application = null;
    }

    /**
     * 评论列表
     */
    public void loadNewsComments(String newsId, int page) {
        // The first subscribeOn is nearest the source, so it decides that the model call runs on
        // the io scheduler. RetryWithDelay(2, 1) resubscribes up to two more times, one second
        // apart, so a failing request is tried three times before onError. doFinally hides loading
        // on completion, error or disposal, and the stream is composed with
        // RxUtils.bindLifecycle(rootView) before subscribing.
        model.loadNewsComments(newsId, page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> rootView.hideLoading())
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBaseResult<List<WCommentItemData>>>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult<List<WCommentItemData>> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Replaces the inherited error handling: once retries run out the view
                        // gets a null message, not the server text used in handleResult.
                        rootView.showMessage(null);
                    }

                    public void handleResult(WBaseResult<List<WCommentItemData>> result) {
                        // isSuccess picks the branch; on success the data list goes straight to
                        // showComments with no empty or null check here.
                        if (result.isSuccess()) {
                            rootView.showComments(result.getData());
                        } else {
                            rootView.showMessage(result.getMessage());
                        }
                    }
                });
    }

    /**
     * 当前用户评论列表
     */
    public void loadCommentsById(int page){
        // Same pipeline and outcome rule as loadNewsComments, but only the page is sent, to
        // model.loadMyComments, with no news or channel id.
        model.loadMyComments(page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> rootView.hideLoading())
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBaseResult<List<WCommentItemData>>>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult<List<WCommentItemData>> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        rootView.showMessage(null);
                    }

                    public void handleResult(WBaseResult<List<WCommentItemData>> result) {
                        if (result.isSuccess()) {
                            rootView.showComments(result.getData());
                        } else {
                            rootView.showMessage(result.getMessage());
                        }
                    }
                });
    }

    /**
     * 用户评论列表
     */
    public void loadPeopleAnswers(Context context,String channelId, int page) {
        // The request is built from context, channel id and page; loadPeopleAnswers and
        // loadMyComments build it the same way and differ only in the model method they call.
        MyCommentsInChannelParam param = new MyCommentsInChannelParam(context,channelId,page);
        model.loadCommentsInChannel(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> rootView.hideLoading())
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBaseResult<List<WCommentItemData>>>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult<List<WCommentItemData>> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        rootView.showMessage(null);
                    }

                    public void handleResult(WBaseResult<List<WCommentItemData>> result) {
                        if (result.isSuccess()) {
                            rootView.showComments(result.getData());
                        } else {
                            rootView.showMessage(result.getMessage());
                        }
                    }
                });
    }

    /**
     * 用户评论列表
     */
    public void loadMyComments(Context context,String channelId, int page) {
        MyCommentsInChannelParam param = new MyCommentsInChannelParam(context,channelId,page);
        // Sends the same param type to loadMyCommentsInChannel instead of loadCommentsInChannel;
        // both answers reach the view through showComments.
        model.loadMyCommentsInChannel(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> rootView.hideLoading())
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBaseResult<List<WCommentItemData>>>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult<List<WCommentItemData>> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        rootView.showMessage(null);
                    }

                    public void handleResult(WBaseResult<List<WCommentItemData>> result) {
                        if (result.isSuccess()) {
                            rootView.showComments(result.getData());
                        } else {
                            rootView.showMessage(result.getMessage());
                        }
                    }
                });
    }
    /**
     * 添加评论
     */
    public void addComment(Context context, String newsId, String content, int type, boolean isAnonymous) {

        // The constructor takes content before newsId, the reverse of this method's parameter
        // order, so swapping them here would send the id as the comment text.
        WxAddCommentParam param = new WxAddCommentParam(context, content, newsId, isAnonymous);
        // type is not a constructor argument, so it is set before the request is made.
        param.setType(type);
        // Same scheduling and three attempts as the loaders, but doFinally does nothing, so this
        // call does not ask the view to hide loading.
        model.addComment(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBaseResult>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A stream error that outlasts the retries shows the net_error string as a
                        // toast and does not reach the view.
                        ToastUtils.show(R.string.net_error);
                    }

                    public void handleResult(WBaseResult result) {
                        // Only successful results reach onAddCommentResult; failures show the
                        // server message.
                        if (result.isSuccess()) {
                            rootView.onAddCommentResult(result);
                        } else {
                            rootView.showMessage(result.getMessage());
                        }
                    }
                });
    }


}
