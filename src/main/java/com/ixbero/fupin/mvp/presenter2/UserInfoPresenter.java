/*
 * Runs sign-out, profile update and avatar upload for a UserInfoContract view. Each action sends
 * one model request through the same RxJava chain, with io-scheduler work, up to two retries one
 * second apart and main-thread delivery. A successful result becomes a view callback, and an
 * unsuccessful one becomes showMessage with the server text. A profile update also writes the
 * changed fields into the user stored by AppPrefs, so the saved copy follows what the server
 * accepted.
 */
package com.ixbero.fupin.mvp.presenter2;

import android.app.Application;
import android.text.TextUtils;

import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.mvp.user.UserInfoContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WUploadFileData;
import com.ixbero.fupin.mvp.model.entity.user.WUser;
import com.ixbero.fupin.mvp.model.entity.user.param.WUpdateUserInfoParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@PerComponent
public class UserInfoPresenter extends BasePresenter<UserInfoContract.Model, UserInfoContract.View2> {
    private CoreManager helper;
    /**
     * Given to every ErrorHandleSubscriber and cleared in onDestroy, so requests must be started
     * before that.
     */
    private RxErrorHandler errorHandler;
    /**
     * Needed by updateUserInfo to read and write the stored user; it is null after onDestroy.
     */
    private Application application;

    @Inject
    public UserInfoPresenter(UserInfoContract.Model model, UserInfoContract.View2 view,
                             RxErrorHandler errorHandler, Application application, CoreManager helper) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.helper = helper;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        helper = null;
        application = null;
    }

    /**
     * Signs out through model.signOut(); a success is passed to onSignOutResult.
     */
    public void logout() {
        model.signOut()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBaseResult>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failures after all retries skip the RxErrorHandler and show a message
                        // with null text.
                        rootView.showMessage(null);
                    }

                    public void handleResult(WBaseResult result) {
                        if (result.isSuccess()) {
                            rootView.onSignOutResult(result);
                        } else {
                            rootView.showMessage(result.getMessage());
                        }
                    }
                });

    }


    /**
     * Sends param to the server; the stored user changes only after a successful reply, and only
     * in the fields that differ from it.
     */
    public void updateUserInfo(WUpdateUserInfoParam param) {
        model.updateUserInfo(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBaseResult>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        rootView.showMessage(null);
                    }

                    public void handleResult(WBaseResult result) {
                        if (result.isSuccess()) {
                            // The stored user is read again on each reply, so it reflects any
                            // change saved since the request started.
                            WUser user = AppPrefs.getUser(application);
                            // TextUtils.equals treats two nulls as equal, so a null username on
                            // both sides changes nothing. Example: stored name a, param name b
                            // gives setUsername(b), a save and onUpdateResult; stored b with param
                            // b gives none of them.
                            if (!TextUtils.equals(user.getUsername(), param.getUsername())) {
                                user.setUsername(param.getUsername());
                                AppPrefs.saveUser(application, user);
                                rootView.onUpdateResult(result);
                            }
                            // Checked separately from the name: if both the name and head image
                            // changed, the user is saved twice and both onUpdateResult and
                            // onBindResult fire; if neither changed, a successful reply produces
                            // no view callback at all.
                            if (!TextUtils.equals(user.getHeadimg(), param.getHeadimg())) {
                                user.setHeadimg(param.getHeadimg());
                                AppPrefs.saveUser(application, user);
                                rootView.onBindResult(result);
                            }
                        } else {
                            rootView.showMessage(result.getMessage());
                        }
                    }
                });

    }

    /**
     * Uploads the file at filePath through the model; the reply is itself a WUploadFileData, whose
     * isSuccess picks between onUploadAvatar and showMessage.
     */
    public void uploadAvatar(String filePath) {
        model.uploadAvatar(filePath)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WUploadFileData>(errorHandler) {
                    @Override
                    public void onNext(WUploadFileData result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // As in the other actions, a failure reaches the view only as showMessage
                        // with a null text.
                        rootView.showMessage(null);
                    }

                    public void handleResult(WUploadFileData result) {
                        if (result.isSuccess()) {
                            rootView.onUploadAvatar(result);
                        } else {
                            rootView.showMessage(result.getMessage());
                        }
                    }
                });

    }

}
