/*
 * Drives a view that lists live reports page by page and lets the user book a live session. Both
 * public methods follow one pattern: build a parameter object, call the model, run the request on
 * an IO thread with retries, then deliver the result on the main thread to rootView. Success data
 * goes to a dedicated view callback, and anything else becomes a message. The two methods share no
 * state besides the injected model, view and error handler, and each returns at once when model is
 * null. onDestroy drops the handler, cache manager and application references after the base
 * teardown.
 */
package com.ixbero.fupin.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.mvp.contract.ReportContract;
import com.ixbero.fupin.mvp.model.entity.base.WBasePageResult;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.live.WxReportData;
import com.ixbero.fupin.mvp.model.entity.live.param.WxLiveAppointParam;
import com.ixbero.fupin.mvp.model.entity.live.param.WxReportListParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 微信直播报道列表与预约直播
 */
@PerComponent
public class WxLivePresenter extends BasePresenter<ReportContract.ReportModel, ReportContract.ReportView> {
    /**
     * Handed to the constructor of each subscriber below and set to null in onDestroy, so it only
     * holds a value while the presenter is live.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private CoreManager cacheManager;

    /**
     * Called by injection with one model and view pair; the superclass keeps them, and this class
     * later uses them as model and rootView.
     */
    @Inject
    public WxLivePresenter(ReportContract.ReportModel model, ReportContract.ReportView view, RxErrorHandler handler, Application application, CoreManager cacheManager) {
        super(model, view);
        this.errorHandler = handler;
        this.application = application;
        this.cacheManager = cacheManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.cacheManager = null;
        this.application = null;
    }

    /**
     * 分页加载微信直播报道列表，每页10条
     */
    public void getReportList(final Context context, String shareId, int pageIndex) {
        // With no model the method returns before building anything, so no view callback runs and
        // the loading indicator is not hidden by this call.
        if (null == model) {
            return;
        }
        // Page size is fixed at 10. pageIndex is passed through unchanged, so the caller decides
        // where paging starts.
        WxReportListParam userParam = new WxReportListParam(
                context,
                shareId,
                10,
                pageIndex);
        // subscribeOn(io) is nearest the source, so the request itself runs on IO; the later
        // subscribeOn(mainThread) only moves the doOnSubscribe step. With RetryWithDelay(2, 1), a
        // failing request is tried at most three times before onError runs.
        model.fetchReportList(userParam)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal, so hideLoading fires on
                    // every outcome. The null check covers a view that is already gone.
                    if (rootView != null) {
                        rootView.hideLoading();
                    }
                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBasePageResult<List<WxReportData>>>(errorHandler) {
                    @Override
                    public void onNext(WBasePageResult<List<WxReportData>> dataResult) {
                        // A null result and a result whose isSuccess is false both end as a
                        // message: the server's text when a result exists, otherwise the net_error
                        // string read from the passed context.
                        if (dataResult != null && dataResult.isSuccess()) {
                            rootView.showReports(dataResult.getData());
                        } else {
                            rootView.showMessage(dataResult != null ? dataResult.getMessage() : context.getString(R.string.net_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This override replaces the subscriber's default error path. Once the
                        // retries are spent, the view gets a null message and the error handler is
                        // not asked to handle the cause.
                        rootView.showMessage(null);
                    }
                });
    }

    /**
     * 预约微信直播
     */
    public void appointScene(final Context context, String shareId, int liveId) {
        // Same guard as getReportList: no request is made after teardown.
        if (null == model) {
            return;
        }
        // The device identifier from AppPrefs.getImei is sent along with the share id and live id.
        WxLiveAppointParam param = new WxLiveAppointParam(
                context,
                AppPrefs.getImei(context),
                shareId,
                liveId);
        // Same threading as getReportList: the network call runs on IO, and doOnSubscribe and the
        // results run on the main thread.
        model.appointLive(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Unlike getReportList, rootView is not checked here before hideLoading is
                    // called.
                    rootView.hideLoading();
                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBaseResult>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult dataResult) {
                        // Success passes the whole result to onAppointResult. A null result shows
                        // net_error read through the context's resources, and a failed result
                        // shows the server message.
                        if (dataResult != null && dataResult.isSuccess()) {
                            rootView.onAppointResult(dataResult);
                        } else {
                            rootView.showMessage(dataResult == null ? context.getResources().getString(R.string.net_error) : dataResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Final failures are shown as a toast rather than through rootView, and
                        // this override also bypasses the error handler.
                        ToastUtils.show(R.string.net_error);
                    }
                });
    }
}
