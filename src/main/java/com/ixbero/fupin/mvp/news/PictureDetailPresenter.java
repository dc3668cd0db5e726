/*
 * Fetches a picture article by news id, shows it on the view and, when the fetch succeeds, writes
 * a read log entry through the model. Both requests run on the io scheduler with up to two retries
 * one second apart. They report on the main thread and pass through RxUtils.bindLifecycle with the
 * view. The read log uses a fixed content type and an empty URL rather than values taken from the
 * result. The handler, application and core manager fields stay set until onDestroy.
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
import com.ixbero.fupin.mvp.model.entity.core.WxPictureDetailResult;
import com.ixbero.fupin.mvp.newsdetail.PictureDetailContract;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@PerComponent
public class PictureDetailPresenter extends BasePresenter<PictureDetailContract.Model, PictureDetailContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private CoreManager sdk;

    @Inject
    public PictureDetailPresenter(PictureDetailContract.Model model, PictureDetailContract.View2 view, RxErrorHandler handler, Application application, CoreManager sdk) {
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

    public void loadPictureDetail(Context context, String newsId) {
        // The context is not sent with this request; the callback captures it only for saveReadLog
        // after a success.
        model.loadPictureDetail(newsId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                        })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WxPictureDetailResult>(errorHandler) {
                    @Override
                    public void onNext(WxPictureDetailResult result) {
                        handlePictureDetail(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Overrides the inherited error handling, so any failure left after the
                        // retries reaches the view as showMessage(null).
                        rootView.showMessage(null);
                    }

                    public void handlePictureDetail(WxPictureDetailResult result) {
                        // The read log is written only after a successful load, so a failed
                        // response leaves no entry.
                        if (result.isSuccess()) {
                            rootView.showPictureDetail(result);
                            saveReadLog(context, result);
                        } else {
                            rootView.showMessage(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Repeats the null and success checks, so it does nothing when given an unusable result or
     * when model is null. The id and title come from the result and the source from getDocSource.
     */
    private void saveReadLog(Context context, WxPictureDetailResult detailResult) {
        if (model == null) {
            return;
        }
        if (detailResult == null || !detailResult.isSuccess()) {
            return;
        }
        WxReadNewslogData param = new WxReadNewslogData();
        // Content type 2 and scene type 1 are fixed here rather than read from the result, and the
        // URL on the next lines is left empty.
        param.setContentType(2);
        param.setSceneType(1);
        param.setUrl("");
        param.setContentId(detailResult.getId());
        param.setOriginal(detailResult.getDocSource());
        param.setTitle(detailResult.getTitle());
        param.setUserId(AppPrefs.getUserId(context));
        param.setImei(AppPrefs.getImei(context));
        // The timestamp is wall-clock milliseconds at the moment the entry is built, not when the
        // save finishes.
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
                    public void onNext(Long result) {
                        handleSaveResult(result);
                    }

                    // The emitted Long is only logged; no view is updated for the save.
                    public void handleSaveResult(Long id) {
                        Timber.i("read log save succ, Rowan");
                    }
                });

    }

}
