/*
 * Presenter for the news detail screen. It fetches an article's detail and its related articles
 * through the injected model and passes the results to the view, and it writes reads and likes
 * back through the model. Every request uses the same RxJava chain: the model call runs on the io
 * scheduler, failures are retried, results are observed on the Android main thread, the chain is
 * composed with RxUtils.bindLifecycle(rootView), and an ErrorHandleSubscriber built on
 * errorHandler consumes it. A read log is written only from inside the detail subscriber, after a
 * successful loadNewsDetail.
 */
package com.ixbero.fupin.mvp.news;

import android.app.Application;
import android.content.Context;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.mvp.model.data.db.table.WxLoveData;
import com.ixbero.fupin.mvp.model.data.db.table.WxReadNewslogData;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.core.WNewsAllTypeData;
import com.ixbero.fupin.mvp.model.entity.core.WxNewsDetailResult;
import com.ixbero.fupin.mvp.model.entity.core.param.WxNewsDetailParam;
import com.ixbero.fupin.mvp.model.entity.core.param.WxNewsRelativeParam;
import com.ixbero.fupin.mvp.newsdetail.NewsInteractionContract;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@PerComponent
public class NewsPresenter extends BasePresenter<NewsInteractionContract.Model, NewsInteractionContract.View2> {
    /**
     * Given to each ErrorHandleSubscriber. Errors reach it only in chains whose subscriber does
     * not override onError, here saveReadLog, saveLove and cancelLove.
     */
    private RxErrorHandler errorHandler;
    /**
     * Injected together with the error handler and manager, and cleared in onDestroy.
     */
    private Application application;
    private CoreManager appManager;

    /**
     * Dagger calls this constructor. super keeps model and rootView, which each request method
     * below uses without checking them first.
     */
    @Inject
    public NewsPresenter(NewsInteractionContract.Model model, NewsInteractionContract.View2 rootView, RxErrorHandler handler, Application application, CoreManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.appManager = appManager;
    }

    /**
     * Runs BasePresenter's teardown first, then drops the three references held here. Subscribers
     * created after this point would get a null errorHandler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        application = null;
    }

    /**
     * Builds the request from the IMEI and user id stored in AppPrefs plus newsId. Results are
     * routed three ways: a successful result goes to rootView.showNewsDetail, a server failure
     * goes to showMessage with its text, and a transport failure goes to showMessage(null).
     */
    public void loadNewsDetail(Context context, String newsId) {
        WxNewsDetailParam param = new WxNewsDetailParam(context, AppPrefs.getImei(context), AppPrefs.getUserId(context), newsId);
        // The io subscribeOn is closest to the source, so it decides where the model call runs.
        // The later mainThread subscribeOn only affects the empty doOnSubscribe. RetryWithDelay(2,
        // 1) resubscribes up to two more times, one second apart. For example, a request that
        // fails three times in a row reaches onError after roughly two seconds of waiting.
        model.loadNewsDetail(param).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {}).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so loading is hidden in
                    // every outcome. The null check skips the call when there is no view.
                    if (rootView != null) {
                        rootView.hideLoading();
                    }
                }).compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The model emits Object, so this cast depends on loadNewsDetail emitting
                        // a WxNewsDetailResult.
                        showNewsDetail((WxNewsDetailResult) o);
                    }
                    @Override
                    public void onError(Throwable t) {
                        // Overriding onError with showMessage(null) means the view receives no
                        // message text for network or parse failures. Only server failures carry a
                        // message.
                        rootView.showMessage(null);
                    }

                    public void showNewsDetail(WxNewsDetailResult result) {
                        if (result.isSuccess()) {
                            rootView.showNewsDetail(result);
                        } else {
                            rootView.showMessage(result.getMessage());
                        }
                        // Called on both branches, but saveReadLog returns at once for a failed
                        // result, so only successful details produce a read log.
                        saveReadLog(context, result);
                    }
                });
    }

    /**
     * Writes one read log entry for a detail that loaded successfully. It returns without a
     * request when model or data is null or data is not a success. The entry copies the detail's
     * content type, url, id, source name and title, and adds the current user id, IMEI and
     * wall-clock time in milliseconds.
     */
    private void saveReadLog(Context context, WxNewsDetailResult data) {
        if (model == null || data == null || !data.isSuccess()) {
            return;
        }
        WxReadNewslogData readLogData = new WxReadNewslogData();
        readLogData.setContentType(data.getContentType());
        readLogData.setSceneType(1);
        readLogData.setUrl(data.getUrl());
        readLogData.setContentId(data.getId());
        readLogData.setOriginal(data.getSourceName());
        readLogData.setTitle(data.getTitle());
        readLogData.setUserId(AppPrefs.getUserId(context));
        readLogData.setImei(AppPrefs.getImei(context));
        readLogData.setTimeStamp(System.currentTimeMillis());
        // Uses the same scheduling and retry as the detail request but has no doFinally, so saving
        // the log never touches the loading indicator. onError is not overridden, so failures go
        // to errorHandler and the view is not told.
        model.saveReadLog(readLogData).subscribeOn(Schedulers.io())
            .retryWhen(new RetryWithDelay(2, 1))
            .doOnSubscribe(disposable -> {})
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxUtils.bindLifecycle(rootView))
            .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                @Override
                public void onNext(Object o) {
                    // Depends on saveReadLog emitting a Long. On success the only effect is a
                    // Timber info line.
                    onReadLogSaved((Long) o);
                }

                public void onReadLogSaved(Long o) {
                    Timber.i("read log save succ, Sam");
                }
            });
    }

    /**
     * pageNum is passed through to WxNewsRelativeParam unchanged. This method does not check
     * its range.
     */
    public void loadRelativeNews(Context context, String newsId, int pageNum) {
        // The related-news request carries only context, newsId and pageNum. Unlike the detail
        // request, it adds no IMEI or user id.
        WxNewsRelativeParam param = new WxNewsRelativeParam(context, newsId, pageNum);
        model.loadRelativeNews(param).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {}).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Hides loading after success, error or disposal of the related-news request.
                    rootView.hideLoading();
                }).compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        showRelativeNews((WBaseResult<List<WNewsAllTypeData>>) o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        rootView.showMessage(null);
                    }

                    public void showRelativeNews(WBaseResult<List<WNewsAllTypeData>> result) {
                        // On success the list inside the result goes to the view. Otherwise the
                        // server's message is shown. Related news never writes a read log.
                        if (result.isSuccess()) {
                            rootView.showRelativeNews(result.getData());
                        } else {
                            rootView.showMessage(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Records a like for itemId, stamped with the current time in milliseconds. The view gets no
     * callback on success, and failures go to errorHandler because onError is not overridden.
     */
    public void saveLove(Context context, String itemId) {
        WxLoveData data = new WxLoveData();
        data.setContentId(itemId);
        data.setTimeStamp(System.currentTimeMillis());
        model.addLove(data).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {}).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        onLoveSaved((Long) o);
                    }

                    public void onLoveSaved(Long o) {}
                });
    }

    /**
     * Removes the like for itemId. The data carries only the content id and, unlike saveLove, no
     * timestamp. As with saveLove, success is silent and errors go to errorHandler.
     */
    public void cancelLove(Context context, String itemId) {
        WxLoveData data = new WxLoveData();
        data.setContentId(itemId);
        model.removeLove(data).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {}).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        onLoveCancelled((Long) o);
                    }

                    public void onLoveCancelled(Long o) {}
                });
    }
}
