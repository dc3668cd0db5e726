/*
 * Sends two account edits for the signed-in user, a new username and a new avatar file, through
 * the injected UploadModel and reports the outcome to the UploadView. Each public method gets an
 * Observable from the model and wraps the result handling in an ErrorHandleSubscriber. It then
 * subscribes with the request on the io scheduler and the result delivered on the main thread. A
 * successful result goes to the view first and is then merged into the user cached by AppPrefs, so
 * the local copy only changes after the server reports success.
 */
package com.ixbero.fupin.mvp.presenter.user;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.mvp.contract.user.UploadContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WUploadFileData;
import com.ixbero.fupin.mvp.model.entity.user.WUser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Created per component through AccountPresenter_Factory; the BasePresenter constructor supplies
 * the model and rootView used by every method below.
 */
@PerComponent
public class AccountPresenter extends BasePresenter<UploadContract.UploadModel, UploadContract.UploadView> {

    /**
     * Handed to every ErrorHandleSubscriber built here; it is nulled in onDestroy, so requests
     * have to be started before teardown.
     */
    private RxErrorHandler errorHandler;
    /**
     * Read by the success handlers to load and save the cached user through AppPrefs.
     */
    private Application application;
    private CoreManager appManager;

    @Inject
    public AccountPresenter(UploadContract.UploadModel model, UploadContract.UploadView view, RxErrorHandler errorHandler, Application application, CoreManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.appManager = appManager;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The references are released only after the base class has torn down, so the presenter
        // stops keeping the injected objects reachable.
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * 更新用户名
     */
    public void updateUsername(String userid, final String username) {

        Observable<WBaseResult> observable = model.submitUploadInfo(userid, username);

        // username is declared final because this anonymous subscriber captures it for the cache
        // update that follows a successful response.
        ErrorHandleSubscriber debouncingSubscriber = new ErrorHandleSubscriber<WBaseResult>(errorHandler) {

            @Override
            public void onNext(WBaseResult t) {
                handleResult(t);
            }

            @Override
            public void onError(Throwable t) {
                // Overriding onError replaces the handler's default reporting, so once the retries
                // are used up the view gets a null message for any transport failure.
                rootView.showMessage(null);
            }

            public void handleResult(WBaseResult t) {
                // A response can arrive normally and still report failure; that case shows the
                // server's message and leaves the cache untouched.
                if (t.isSuccess()) {
                    rootView.onSubmitResult(t);
                    //更新本地缓存
                    WUser wUser = AppPrefs.getUser(application);
                    // With no cached user the server-side change still stands, but nothing is
                    // saved locally.
                    if (wUser != null) {
                        wUser.setUsername(username);
                        AppPrefs.saveUser(application, wUser);
                    }
                } else {
                    rootView.showMessage(t.getMessage());
                }
            }
        };

        // RetryWithDelay(2, 1) allows three attempts in total before onError runs. The first
        // subscribeOn puts the request on the io scheduler. The later subscribeOn(mainThread) only
        // moves the doOnSubscribe callback, because the subscribeOn nearest the source decides
        // where the request runs, retries included.
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(debouncingSubscriber);
    }

    public void uploadHeadImg(String path) {
        Observable<WUploadFileData> observable = model.uploadFile(path);

        ErrorHandleSubscriber debouncingSubscriber = new ErrorHandleSubscriber<WUploadFileData>(errorHandler) {

            @Override
            public void onNext(WUploadFileData t) {
                handleUpload(t);
            }

            @Override
            public void onError(Throwable t) {
                rootView.showMessage(null);
            }

            public void handleUpload(WUploadFileData t) {
                if (t.isSuccess()) {
                    rootView.onUploadResult(t);
                    WUser wUser = AppPrefs.getUser(application);
                    if (wUser != null) {
                        // The URL returned by the server is stored, not the local path that was
                        // uploaded.
                        wUser.setHeadimg(t.getUrl());
                        AppPrefs.saveUser(application, wUser);
                    }
                } else {
                    rootView.showMessage(t.getMessage());
                }
            }
        };
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(debouncingSubscriber);
    }

}
