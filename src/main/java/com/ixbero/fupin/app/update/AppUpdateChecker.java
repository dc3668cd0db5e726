/*
 * Serves as the network layer for the update_app library. asyncGet checks for a new version
 * through ConfigApi.versionUpdate and turns the result into an UpdateAppBean. download fetches the
 * APK with RxDownload and reports progress, errors and the finished file to the FileCallback. In
 * both methods the work runs on the io scheduler, doOnSubscribe runs on the main thread because of
 * the later subscribeOn, and results are delivered on the main thread. Both callbacks are driven
 * only by the Rx chains in this file.
 */
package com.ixbero.fupin.app.update;

import android.support.annotation.NonNull;

import com.pdmi.zgfp.R;
import com.vector.update_app.HttpManager;
import com.vector.update_app.UpdateAppBean;
import com.ixbero.fupin.app.EDApp;
import com.ixbero.fupin.app.util.ParamUtils;
import com.ixbero.fupin.mvp.model.api.ConfigApi;
import com.ixbero.fupin.mvp.model.entity.config.WCheckUpdateResult;
import com.ixbero.fupin.mvp.model.entity.config.param.WCheckUpdateParam;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * 说明：  版本检测并更新
 */
public class AppUpdateChecker implements HttpManager {


    /**
     * 检查app是否有更新
     *
     * @param url
     * @param callback
     */
    @Override
    public void asyncGet(@NonNull String url, @NonNull Callback callback) {
        // The url argument is ignored. Query parameters come from a WCheckUpdateParam built from
        // the app instance and flattened into a string map by ParamUtils.toStringMap.
        WCheckUpdateParam updateParam=new WCheckUpdateParam(EDApp.getInstance());
        // The first subscribeOn(io) decides where the request runs. The later
        // subscribeOn(mainThread) affects only the doOnSubscribe placed above it. Because of
        // retryWhen(RetryWithDelay(2, 1)), a failed request is resubscribed, and onError fires
        // only after those retries are used up.
        EDApp.getInstance().getAppComponent().sdkConfig()
                .obtainService(ConfigApi.class)
                .versionUpdate(ParamUtils.toStringMap(updateParam))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }).subscribe(new Observer<WCheckUpdateResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WCheckUpdateResult updateResult) {
                handleResult(updateResult);
            }

            private void handleResult(WCheckUpdateResult updateResult) {
                // A server reply that is not a success is reported through onError with the
                // server's message, and no UpdateAppBean is built.
                if(updateResult.isSuccess()){
                    UpdateAppBean updateInfo = new UpdateAppBean();
                    // The update flag is the inverse of isNoUpdate. isForceUpdate below becomes
                    // the constraint flag, which marks the update as forced.
                    updateInfo.setUpdate(!updateResult.isNoUpdate());
                    updateInfo.setUpdateDefDialogTitle(EDApp.getInstance().getString(R.string.app_name));
                    updateInfo.setApkFileUrl(updateResult.getDownUrl());
                    updateInfo.setUpdateLog(updateResult.getContent());
                    updateInfo.setConstraint(updateResult.isForceUpdate());
                    callback.onResponse(updateInfo);
                }else{
                    callback.onError(updateResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors that remain after the retries reach the callback with a null
                // message. The cast fixes the argument type as String.
                callback.onError((String) null);
            }

            @Override
            public void onComplete() {}
        });

    }

    /**
     * 下载文件
     *
     * @param url      下载地址
     * @param savePath 下载到文件夹
     * @param fileName 文件名
     * @param callback 下载回调监听
     */
    @Override
    public void download(@NonNull String url, @NonNull String savePath, @NonNull String fileName, @NonNull FileCallback callback) {

        // The same threading as in asyncGet applies here: the download runs on io, and onBefore
        // runs on the main thread just before the download starts.
        RxDownload.getInstance(EDApp.getInstance())
                .download(url, fileName, savePath)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                        callback.onBefore();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DownloadStatus>() {
                    @Override
                    public void accept(DownloadStatus downloadStatus) throws Exception {
                        // Gives the fraction downloaded, from 0 to 1. For example, 512 of 2048
                        // bytes gives 0.25. A total size of 0 makes the float division yield NaN
                        // or Infinity.
                        float progress = downloadStatus.getDownloadSize() * 1.0F / downloadStatus.getTotalSize();
                        callback.onProgress(progress, downloadStatus.getTotalSize());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // throwable.getMessage() can be null, so the callback may receive a null
                        // message.
                        callback.onError(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Called once, on completion. The path is rebuilt from the same savePath
                        // and fileName that were given to RxDownload.
                        callback.onResponse(new File(savePath + File.separator + fileName));
                    }
                });

    }

}
