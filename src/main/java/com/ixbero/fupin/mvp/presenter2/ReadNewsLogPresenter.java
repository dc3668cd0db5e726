/*
 * Loads the reading log for the stored user and device and hands the list to the view. Its single
 * load method reads the user id and IMEI from AppPrefs, runs the model call on the io scheduler
 * with up to two retries one second apart, delivers on the main thread, and hides loading when the
 * stream ends.
 */
package com.ixbero.fupin.mvp.presenter2;

import android.app.Application;
import android.content.Context;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.mvp.user.ReadLogContract;
import com.ixbero.fupin.mvp.model.data.db.table.WxReadNewslogData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 阅读日志Presenter层（页面逻辑层处理）
 *
 * @description 提供辅助于Activity层的业务逻辑处理、数据请求控制和UI刷新交互的能力
 */
@PerComponent
public class ReadNewsLogPresenter extends BasePresenter<ReadLogContract.Model, ReadLogContract.View2> {

    /**
     * Only used to build the subscriber in loadReadLogs. Because onError is not overridden there,
     * stream errors follow that subscriber's inherited handling.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private CoreManager appManager;

    @Inject
    public ReadNewsLogPresenter(ReadLogContract.Model model, ReadLogContract.View2 rootView,
                                RxErrorHandler errorHandler, Application application,
                                CoreManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.appManager = appManager;
    }

    /**
     * Base teardown runs first, then the injected references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        application = null;
    }

    /**
     * 获取阅读日志
     */
    public void loadReadLogs(Context context) {
        // User id and IMEI are read from AppPrefs at call time, so a change to either takes effect
        // on the next load.
        model.loadReadLogs(AppPrefs.getUserId(context), AppPrefs.getImei(context))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> rootView.hideLoading())
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<List<WxReadNewslogData>>(errorHandler) {
                    @Override
                    public void onNext(List<WxReadNewslogData> logs) {
                        handleLogs(logs);
                    }

                    public void handleLogs(List<WxReadNewslogData> logs) {
                        // The list goes to the view unchanged; unlike the comment loaders there is
                        // no success wrapper to check.
                        rootView.showReadLogs(logs);
                    }
                });
    }


}
