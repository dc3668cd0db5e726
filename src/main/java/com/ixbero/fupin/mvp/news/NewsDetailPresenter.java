/*
 * Loads a news article for the detail screen, then its first page of comments, and records a read
 * log once the article is in. loadNewsDetail builds its request from the IMEI and user id in
 * AppPrefs plus the news id. On success it shows the article, starts loadComments for page 1 and
 * passes the result to saveReadLog. Each chain fetches on io, retries, delivers on the main thread
 * and goes through RxUtils.bindLifecycle with the view.
 */
package com.ixbero.fupin.mvp.news;

import android.app.Application;
import android.content.Context;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.mvp.model.data.db.table.WxReadNewslogData;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.comment.WCommentItemData;
import com.ixbero.fupin.mvp.model.entity.core.WxNewsDetailResult;
import com.ixbero.fupin.mvp.model.entity.core.param.WxNewsDetailParam;
import com.ixbero.fupin.mvp.newsdetail.CommentListContract;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@PerComponent
public class NewsDetailPresenter extends BasePresenter<CommentListContract.Model, CommentListContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private CoreManager sdk;

    @Inject
    public NewsDetailPresenter(CommentListContract.Model model, CommentListContract.View2 view, RxErrorHandler handler, Application application, CoreManager sdk) {
        super(model, view);
        this.errorHandler = handler;
        this.application = application;
        this.sdk = sdk;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.sdk = null;
        this.application = null;
    }

    public void loadNewsDetail(Context context, String newsId) {
        WxNewsDetailParam param = new WxNewsDetailParam(context, AppPrefs.getImei(context), AppPrefs.getUserId(context), newsId);
        // Only the first subscribeOn decides where the model call runs (io); the mainThread one
        // below it affects just the empty doOnSubscribe hook. RetryWithDelay(2, 1) gives two extra
        // attempts one second apart.
        model.loadNewsDetail(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after completion, error or disposal, so loading is hidden in
                    // each case while a view is attached.
                    if (rootView != null) {
                        rootView.hideLoading();
                    }
                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WxNewsDetailResult>(errorHandler) {
                    @Override
                    public void onNext(WxNewsDetailResult result) {
                        handleNewsDetail(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Replaces the inherited error handling; the view receives showMessage
                        // with null instead of a text.
                        rootView.showMessage(null);
                    }

                    public void handleNewsDetail(WxNewsDetailResult result) {
                        if (result.isSuccess()) {
                            rootView.showNewsDetail(result);
                            // Comments are requested only after the article succeeded, always
                            // starting at page 1, with the news id captured from loadNewsDetail.
                            loadComments(newsId, 1);
                        } else {
                            rootView.showMessage(result.getMessage());
                        }
                        if (result != null) {
                            // The content type is overwritten with -1 before saveReadLog copies
                            // it, so the stored entry carries -1 rather than the server's value;
                            // the order of these two steps decides what is logged.
                            result.setContentType(-1);
                        }
                        // Reached for failures too; saveReadLog itself drops null or unsuccessful
                        // results.
                        saveReadLog(context, result);

                    }
                });
    }

    /**
     * Copies type, url, id, source name and title from the detail result and adds scene type 1,
     * the current user, the IMEI and a millisecond timestamp. It then saves the entry through the
     * model; the Long emitted is only logged. It returns at once when model is null or the result
     * is null or unsuccessful.
     */
    private void saveReadLog(Context context, WxNewsDetailResult detailResult) {
        if (model == null) {
            return;
        }
        if (detailResult == null || !detailResult.isSuccess()) {
            return;
        }
        WxReadNewslogData param = new WxReadNewslogData();
        param.setContentType(detailResult.getContentType());
        param.setSceneType(1);
        param.setUrl(detailResult.getUrl());
        param.setContentId(detailResult.getId());
        param.setOriginal(detailResult.getSourceName());
        param.setTitle(detailResult.getTitle());
        param.setUserId(AppPrefs.getUserId(context));
        param.setImei(AppPrefs.getImei(context));
        param.setTimeStamp(System.currentTimeMillis());
        model.saveReadLog(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<Long>(errorHandler) {
                    @Override
                    public void onNext(Long id) {
                        handleSaveResult(id);
                    }

                    public void handleSaveResult(Long id) {
                        Timber.i("read log save succ, Rowan");
                    }
                });

    }

    /**
     * Fetches one page of comments for contentId and shows the list on success or the server
     * message otherwise. pageNo is passed to the model unchanged.
     */
    public void loadComments(String contentId, int pageNo) {
        model.loadComments(contentId, pageNo)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> rootView.hideLoading())
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBaseResult>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult result) {
                        handleComments(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        rootView.showMessage(null);
                    }

                    // The raw WBaseResult from onNext is treated here as holding a list of
                    // WCommentItemData, so the model must emit that data type.
                    public void handleComments(WBaseResult<List<WCommentItemData>> result) {
                        if (result.isSuccess()) {
                            rootView.showComments(result.getData());
                        } else {
                            rootView.showMessage(result.getMessage());
                        }
                    }
                });

    }

}
