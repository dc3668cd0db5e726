/*
 * Drives a news list. It fetches pages of news for a channel and keyword, can report the loaded
 * items as read, and sends likes and unlikes while keeping a local record of liked content. Each
 * request runs the model call on an IO thread, retries through RetryWithDelay and delivers to the
 * view on the main thread. toggleLove goes on to saveLove or removeLove only after the server
 * accepts the change, and loadLoveList reads that local record back. The model, view and error
 * handler are injected, and the handler is cleared in onDestroy.
 */
package com.ixbero.fupin.mvp.presenter.news;

import android.app.Application;
import android.content.Context;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.mvp.core.CoreContract;
import com.ixbero.fupin.mvp.model.data.db.table.WxLoveData;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.core.WxHardFirstData;
import com.ixbero.fupin.mvp.model.entity.core.WxPvReadResult;
import com.ixbero.fupin.mvp.model.entity.core.param.WxAddLoveParam;
import com.ixbero.fupin.mvp.model.entity.core.param.WxNewsListParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@PerComponent
public class NewsPresenter extends BasePresenter<CoreContract.Model, CoreContract.View2> {

    private RxErrorHandler errorHandler;
    private Application application;
    private CoreManager appManager;

    @Inject
    public NewsPresenter(CoreContract.Model model, CoreContract.View2 view, RxErrorHandler errorHandler, Application application, CoreManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.appManager = appManager;
    }

    /**
     * The base teardown runs first; the injected references are cleared afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * Makes the same request as loadNewsList with isRead fixed to false, so search results are
     * never reported as read.
     */
    public void searchHardNews(Context context, String channelId, String keyword, int pageNum) {
        loadNewsList(context, channelId, keyword, pageNum, false);
    }

    /**
     * Builds the request from the arguments, with setAbsWordCnt fixed at 40, and loads one page.
     * The subscriber below captures isRead, which decides whether the page is then reported as
     * read.
     */
    public void loadNewsList(Context context, String channelId, String keyword, int pageNum, boolean isRead) {
        WxNewsListParam requestParam = new WxNewsListParam(context);
        requestParam.setChannelId(channelId);
        requestParam.setKeyword(keyword);
        requestParam.setAbsWordCnt(40);
        requestParam.setPageNum(pageNum);
        // subscribeOn(io), nearest the source, picks the thread for the model call; the later
        // subscribeOn(mainThread) only affects doOnSubscribe. hideLoading in doFinally runs on
        // success, error or disposal.
        model.loadNewsList(requestParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> rootView.hideLoading()).compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The raw subscriber hands over Object, which is cast to the paged news
                        // result type.
                        handleNewsList((WBaseResult<List<WxHardFirstData>>) o);
                    }

                    // This override does not call super, so the error bypasses errorHandler and
                    // the view gets showMessage(null).
                    @Override
                    public void onError(Throwable t) {
                        rootView.showMessage(null);
                    }

                    // On success the list goes to the view first. Only a non-empty list with
                    // isRead set is then reported as read. A non-success result shows its
                    // getMessage text.
                    public void handleNewsList(WBaseResult<List<WxHardFirstData>> result) {
                        if (result.isSuccess()) {
                            List<WxHardFirstData> list = result.getData();
                            rootView.showNewsList(list);
                            if (isRead && list != null && list.size() > 0) {
                                markNewsRead(list);
                            }

                        } else {
                            rootView.showMessage(result.getMessage());
                        }
                    }
                });
    }


    /**
     * Joins the ids of all loaded items into one comma-separated string and sends it in a single
     * read report. For example, ids a, b and c give "a,b,c", and a single item gives just its id.
     * A null or empty list returns early, so no request is sent.
     */
    private void markNewsRead(List<WxHardFirstData> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // Comma-separated ids of the loaded news
        StringBuffer ids = new StringBuffer();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // The separator is left out after the last element, so the string has no trailing
            // comma.
            ids.append(list.get(i).getId()).append(i == size - 1 ? "" : ",");
        }
        model.loadPvRead(ids.toString())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handlePvRead((WxPvReadResult) o);
                    }

                    // A failed read report is silent: no message is shown and errorHandler is not
                    // called.
                    @Override
                    public void onError(Throwable t) {
                    }

                    // The view hears only about a successful read report.
                    public void handlePvRead(WxPvReadResult result) {
                        if (result.isSuccess()) {
                            rootView.showPvRead(result);
                        }
                    }
                });
    }

    /**
     * Sends a like when love is 1 and an unlike otherwise. If the server accepts it, the content
     * is also saved locally through saveLove, or removed locally through removeLove.
     */
    public void toggleLove(Context context, String contentId, int love, String channelId) {
        WxAddLoveParam addLoveParam = new WxAddLoveParam(context, contentId);
        addLoveParam.setType(love);
        // RetryWithDelay(0, 5) allows no retries, so a failed request goes straight to error
        // handling. There is no onError override here, so the subscriber's default error path
        // through errorHandler applies.
        this.model.addLoveRecord(addLoveParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(0, 5))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Loading is hidden whether the request succeeded, failed or was disposed.
                    rootView.hideLoading();
                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleAddLove((WBaseResult) o);
                    }

                    public void handleAddLove(WBaseResult result) {
                        if (result != null && result.isSuccess()) {
                            // The view is told before the local record changes. The local save or
                            // delete then runs as its own request.
                            rootView.onAddLoveResult(result);
                            if (love == 1) {
                                saveLove(context, channelId, contentId);
                            } else {
                                removeLove(context, contentId);
                            }
                        } else {
                            // The failure text follows the direction: love == 1 picks the
                            // like-failed message, and any other value picks the unlike-failed
                            // one.
                            rootView.showMessage(love == 1 ? "点赞失败" : "取消点赞失败");
                        }
                    }
                });
    }

    /**
     * Reads the stored likes for the channel and passes the list to the view unchanged, with no
     * success check.
     */
    public void loadLoveList(Context context, String channelId) {
        model.loadLoveList(channelId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleLoveList((List<WxLoveData>) o);
                    }

                    public void handleLoveList(List<WxLoveData> loveList) {
                        rootView.showLoveList(loveList);
                    }
                });
    }

    /**
     * Records a like locally with the channel, the content and the current time in milliseconds.
     * subscribe() takes no observer, so nothing reports the outcome back to the view.
     */
    public void saveLove(Context context, String channelId, String contentId) {
        WxLoveData data = new WxLoveData();
        data.setChannelId(channelId);
        data.setContentId(contentId);
        data.setTimeStamp(System.currentTimeMillis());
        model.saveLove(data)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe();
    }

    /**
     * Only the content id is set on the record given to deleteLove; the channel and timestamp stay
     * unset. As with saveLove, nothing reports the outcome.
     */
    public void removeLove(Context context, String contentId) {
        WxLoveData data = new WxLoveData();
        data.setContentId(contentId);
        model.deleteLove(data)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe();
    }

}
