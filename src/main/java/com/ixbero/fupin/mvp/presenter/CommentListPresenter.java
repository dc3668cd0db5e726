/*
 * Loads one page of comments for an item and hands them to the comment view. getCommentList builds
 * a request parameter and runs the model's fetch on the io scheduler with retries. It delivers the
 * outcome on the Android main thread, where a successful result goes to showComments and anything
 * else goes to showMessage. Collaborators come in through the injected constructor, and onDestroy
 * clears the references this class holds.
 */
package com.ixbero.fupin.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.mvp.contract.CommentContract;
import com.ixbero.fupin.mvp.model.entity.live.WxCommentListResult;
import com.ixbero.fupin.mvp.model.entity.live.param.WxGetCommentListParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Description:<评论列表>
 */
@PerComponent
public class CommentListPresenter extends BasePresenter<CommentContract.CommentModel, CommentContract.CommentView> {
    /**
     * Passed to every ErrorHandleSubscriber created in getCommentList, and set to null in
     * onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private CoreManager cache;

    /**
     * Built through dagger injection or by CommentListPresenterFactory, which passes its provider
     * values in exactly this parameter order.
     */
    @Inject
    public CommentListPresenter(CommentContract.CommentModel commentModel, CommentContract.CommentView commentView, RxErrorHandler rxErrorHandler,
                                Application application, CoreManager cache) {
        super(commentModel, commentView);
        this.errorHandler = rxErrorHandler;
        this.application = application;
        this.cache = cache;
    }

    /**
     * super.onDestroy runs first; only then are this class's own injected references set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.cache = null;
        this.application = null;
    }

    /**
     * 加载评论列表
     */
    public void getCommentList(final Context context, String id, int page) {
        // With no model, the method returns before building a request, so neither the view nor the
        // loading indicator is touched.
        if(model == null){
            return;
        }

        // page is forwarded as given, so the caller decides which page to ask for next. The last
        // argument is the same 10 on every call.
        WxGetCommentListParam param = new WxGetCommentListParam(context, id, page, 10);

        // The fetch runs on io because the subscribeOn nearest the source takes effect. A failure
        // is retried up to two more times, one second apart, before onError runs. Results are
        // observed on the main thread so the view can be updated directly.
        model.fetchCommentList(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so the loading indicator is
                    // hidden in every case.
                    rootView.hideLoading();
                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WxCommentListResult>(errorHandler) {
                    @Override
                    public void onNext(WxCommentListResult result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Overriding onError keeps failures away from errorHandler. The view
                        // receives showMessage with null and decides for itself what to display.
                        rootView.showMessage(null);
                    }

                    public void handleResult(WxCommentListResult data) {
                        // A null or unsuccessful reply shows the net_error string rather than any
                        // server message; only a successful one reaches showComments.
                        if (data == null || !data.isSuccess()) {
                            rootView.showMessage(context.getResources().getString(R.string.net_error));
                        } else {
                            rootView.showComments(data.getData());
                        }
                    }
                });
    }


}
