/*
 * Drives the live-scene screen. Each public method builds a request, runs the matching model call
 * on the io scheduler with up to two retries, and passes the result to a LiveView callback on the
 * main thread. Every method returns early when the model is null, and every chain except the
 * read-log save hides loading in doFinally. loadSceneDetail chains into saveReadLog after a
 * successful detail, storing a read-log record built from the reply. Failure handling differs by
 * method: some toast net_error, one shows a null message, reportOnlineLog and reportOnlineViewers
 * ignore errors, and loadSubjectScene and saveReadLog leave errors to the ErrorHandleSubscriber
 * default.
 */
package com.ixbero.fupin.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.mvp.contract.LiveContract;
import com.ixbero.fupin.mvp.model.data.db.table.WxReadNewslogData;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.live.WxGetSceneDetailResult;
import com.ixbero.fupin.mvp.model.entity.live.WxGetSubjectSceneResult;
import com.ixbero.fupin.mvp.model.entity.live.WxLiveData;
import com.ixbero.fupin.mvp.model.entity.live.param.WxLiveAppointParam;
import com.ixbero.fupin.mvp.model.entity.live.param.WxLiveOnlineLog;
import com.ixbero.fupin.mvp.model.entity.live.param.WxOnlineViewersParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import timber.log.Timber;

/**
 * Description:<直播场景>
 */
@PerComponent
public class LiveScenePresenter extends BasePresenter<LiveContract.LiveModel, LiveContract.LiveView> {
    /**
     * Shared by all subscribers built in this class, and set to null in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private CoreManager cache;

    /**
     * Arguments arrive in the order LiveScenePresenterFactory reads its providers.
     */
    @Inject
    public LiveScenePresenter(LiveContract.LiveModel liveModel, LiveContract.LiveView liveView, RxErrorHandler rxErrorHandler,
                              Application application, CoreManager cache) {
        super(liveModel, liveView);
        this.errorHandler = rxErrorHandler;
        this.application = application;
        this.cache = cache;
    }

    /**
     * The parent cleanup runs first; then the three references held here are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.cache = null;
        this.application = null;
    }

    /**
     * 直播列表
     */
    public void loadLiveList(final Context context, String id) {
        // Without a model no request is made and hideLoading is never called.
        if(model == null){
            return;
        }

        // The io subscribeOn is nearest the source, so the fetch runs there. A failed fetch is
        // retried up to two more times, one second apart, and the view is updated on the main
        // thread. The later methods follow the same scheduling.
        model.fetchLiveList(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    rootView.hideLoading();
                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBaseResult>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors that remain after the retries show a net_error toast instead of
                        // reaching errorHandler.
                        ToastUtils.show(R.string.net_error);
                    }

                    // onNext passes the raw WBaseResult here through an unchecked conversion. No
                    // null or success test is made, so showLiveList receives unsuccessful replies
                    // too and must inspect them itself.
                    public void handleResult(WBaseResult<List<WxLiveData>> result) {
                        rootView.showLiveList(result);
                    }
                });
    }


    /**
     * 获取场景详情，成功后保存阅读记录
     */
    public void loadSceneDetail(final Context context, final String sceneId) {
        if(model == null){
            return;
        }

        // The request carries the IMEI and user id stored in AppPrefs, read at call time, together
        // with the sceneId from the caller.
        model.fetchSceneDetail(AppPrefs.getImei(context),
                AppPrefs.getUserId(context),
                sceneId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    rootView.hideLoading();
                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WxGetSceneDetailResult>(errorHandler) {
                    @Override
                    public void onNext(WxGetSceneDetailResult result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A transport failure shows a null message; the server's message is used
                        // only when a reply arrives marked unsuccessful.
                        rootView.showMessage(null);
                    }

                    public void handleResult(WxGetSceneDetailResult result) {
                        // The detail is shown before the read log is saved, and the log is written
                        // only for a successful reply, keyed by the sceneId the caller requested.
                        if(result.isSuccess()) {
                            rootView.showSceneDetail(result);
                            saveReadLog(context, result, sceneId);
                        } else {
                            rootView.showMessage(result.getMessage());
                        }
                    }
                });
    }

    /**
     * 保存阅读数据，仅供内部使用
     */
    private void saveReadLog(final Context context, WxGetSceneDetailResult result, String newsId) {
        // Repeats the success check so that a missing or failed reply never produces a log entry,
        // whoever calls this method.
        if(model == null || result == null || !result.isSuccess()){
            return;
        }

        // contentId takes the scene id the caller requested, while sceneId and sceneType are
        // copied from the server's reply. User id and IMEI are read from AppPrefs again here.
        WxReadNewslogData readLog = new WxReadNewslogData();
        readLog.setContentType(7);
        readLog.setSceneType(result.getSceneType());
        readLog.setUrl("");
        readLog.setContentId(newsId);
        readLog.setSceneId(result.getSceneId());
        readLog.setOriginal("");
        readLog.setTitle(result.getTitle());
        readLog.setUserId(AppPrefs.getUserId(context));
        readLog.setImei(AppPrefs.getImei(context));
        // Milliseconds since the epoch, taken when the record is built just after the detail
        // arrives.
        readLog.setTimeStamp(System.currentTimeMillis());

        // This chain has no doFinally, so loading is left to the detail request. With no onError
        // override, failures go to ErrorHandleSubscriber's default handling through errorHandler.
        model.saveReadLog(readLog)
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
                        handleSaved(result);
                    }

                    public void handleSaved(Long result) {
                        // The returned Long is only logged; the view is not told that the log was
                        // saved.
                        Timber.i("read log save succ, Jorn");
                    }
                });
    }

    /**
     * Sends id, openId and openIdCode to sendLiveData. Success goes to onOnlineLogResult, an
     * unsuccessful reply shows the server message, and a request error shows a net_error toast.
     */
    public void submitScene(final Context context, String id, String openId, String openIdCode) {
        if(model == null){
            return;
        }

        model.sendLiveData(id, openId, openIdCode)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    rootView.hideLoading();
                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBaseResult>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.show(R.string.net_error);
                    }

                    public void handleResult(WBaseResult data) {
                        if (data == null || !data.isSuccess()) {
                            // Falls back to the net_error string when there is no result object;
                            // otherwise it shows the server's own message.
                            rootView.showMessage(data == null ? context.getResources().getString(R.string.net_error) : data.getMessage());
                        } else {
                            rootView.onOnlineLogResult(data);
                        }
                    }
                });
    }

    /**
     * 获取专题场景
     */
    public void loadSubjectScene(final Context context, String id) {
        if(model == null){
            return;
        }

        // Follows the same steps as the other loaders but has no onError override, so failures
        // after the retries go to ErrorHandleSubscriber's default handling through errorHandler
        // rather than to a toast.
        model.fetchSubjectScene(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    rootView.hideLoading();
                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WxGetSubjectSceneResult>(errorHandler) {
                    @Override
                    public void onNext(WxGetSubjectSceneResult result) {
                        handleResult(result);
                    }

                    public void handleResult(WxGetSubjectSceneResult data) {
                        if (data == null || !data.isSuccess()) {
                            rootView.showMessage(data == null ? context.getResources().getString(R.string.net_error) : data.getMessage());
                        } else {
                            rootView.showSubjectScene(data);
                        }
                    }
                });
    }

    /**
     * Reports an online log for contentId. Only a successful reply reaches onViewersResult;
     * unsuccessful replies and errors are dropped.
     */
    public void reportOnlineLog(final Context context, String contentId) {
        if(model == null){
            return;
        }

        WxLiveOnlineLog param = new WxLiveOnlineLog(context, contentId);
        model.reportOnlineLog(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    rootView.hideLoading();
                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBaseResult>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult result) {
                        handleResult(result);
                    }

                    // Empty, so errors are neither shown nor passed to errorHandler; only
                    // hideLoading runs through doFinally.
                    @Override
                    public void onError(Throwable t) {
                    }

                    public void handleResult(WBaseResult data) {
                        if (data != null && data.isSuccess()) {
                            rootView.onViewersResult(data);
                        }
                    }
                });
    }


    /**
     * 预约直播
     */
    public void subscribeScene(final Context context, String imei, int status) {
        if(model == null){
            return;
        }

        // Two IMEI values go into the parameter: first the one stored in AppPrefs, then the imei
        // argument from the caller, followed by status.
        String localImei = AppPrefs.getImei(context);

        // Logs the stored IMEI through Timber before the request is sent.
        Timber.i("imei==" + localImei);

        WxLiveAppointParam param = new WxLiveAppointParam(context, localImei, imei, status);
        model.appointLive(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    rootView.hideLoading();
                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBaseResult>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult result) {
                        handleResult(result);
                    }


                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.show( R.string.net_error);
                    }

                    public void handleResult(WBaseResult data) {
                        if (data == null || !data.isSuccess()) {
                            rootView.showMessage(data == null ? context.getResources().getString(R.string.net_error) : data.getMessage());
                        } else {
                            // A successful appointment is passed to the view through
                            // onReadLogResult; a failed one shows the server message or net_error.
                            rootView.onReadLogResult(data);
                        }
                    }
                });
    }

    /**
     * Sends reportOnlineViewers. Like reportOnlineLog, it stays silent when it fails.
     */
    public void reportOnlineViewers(final Context context, final String id) {
        // When the guard passes, hideLoading still runs at the end through doFinally, even though
        // failures are never shown.
        if(model == null){
            return;
        }

        WxOnlineViewersParam param = new WxOnlineViewersParam(context, id);

        model.reportOnlineViewers(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    rootView.hideLoading();
                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBaseResult>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    public void handleResult(WBaseResult data) {
                        if (data != null && data.isSuccess()) {
                            // Only a successful reply reaches onSendResult; unsuccessful replies
                            // are dropped just like errors.
                            rootView.onSendResult(data);
                        }
                    }
                });
    }

}
