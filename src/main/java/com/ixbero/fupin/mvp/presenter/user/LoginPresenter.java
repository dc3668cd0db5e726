/*
 * Handles password login and setting a password. login sends mobile and password; on success it
 * chains into loadUserInfo with the returned user id. A successful profile fetch stores the user
 * and the login way in AppPrefs before calling onComplete on the view. setPassword is independent
 * and reports to onResult. Every request runs on an IO thread with up to two retries and reports
 * on the main thread; no subscriber here overrides onError, so final failures go to the injected
 * RxErrorHandler.
 */
package com.ixbero.fupin.mvp.presenter.user;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixbero.fupin.app.AppPrefs;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.mvp.contract.user.PasswordContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WLoginData;
import com.ixbero.fupin.mvp.model.entity.user.WUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@PerComponent
public class LoginPresenter extends BasePresenter<PasswordContract.PasswordModel, PasswordContract.PasswordView> {
    /**
     * Receives every final failure in this class, since no subscriber overrides onError; nulled in
     * onDestroy.
     */
    private RxErrorHandler errorHandler;
    /**
     * Serves as the context for the AppPrefs writes in loadUserInfo; null after onDestroy.
     */
    private Application application;
    private CoreManager cacheManager;

    @Inject
    public LoginPresenter(PasswordContract.PasswordModel model, PasswordContract.PasswordView rootView,
                          RxErrorHandler errorHandler, Application application1, CoreManager cacheManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application1;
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
     * Sends the new password through the model's reset-password request and forwards the raw
     * result to onResult. There is no onError override, so final failures go to the default
     * handler.
     */
    public void setPassword(String password) {
        // The request runs on IO, because the nearer subscribeOn decides where the source runs;
        // doOnSubscribe and the results run on the main thread. A failing call is attempted at
        // most three times.
        model.resetPassword(password)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBaseResult>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult loginData) {
                        if (loginData.isSuccess()) {
                            rootView.onResult(loginData);
                        } else {
                            rootView.showMessage(loginData.getMessage());
                        }
                    }
                });
    }

    /**
     * This is the first step of a two-request login. The view gets no success callback here; it
     * hears either a message or, later, onComplete from loadUserInfo.
     */
    public void login(String mobile, String password) {
        model.loginWithPassword(mobile, password)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WLoginData>(errorHandler) {
                    // Any unsuccessful result shows the server's message.
                    @Override
                    public void onNext(WLoginData loginData) {
                        if (loginData.isSuccess()) {
                            // The fixed label passed here is what saveLoginWay stores later, so
                            // other callers of loadUserInfo can record a different way.
                            loadUserInfo(loginData.getUserId(), "手机登录");
                        } else {
                            rootView.showMessage(loginData.getMessage());
                        }
                    }
                });
    }

    /**
     * Being public, this can also be called directly with any user id and label; lodinType is
     * stored as given. Final failures go to the error handler and nothing is saved.
     */
    public void loadUserInfo(String userId, String lodinType) {
        model.fetchUser(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WUser>(errorHandler) {
                    // If fetching the profile fails, nothing is saved and the view gets the
                    // server's message, the same as a wrong password.
                    @Override
                    public void onNext(WUser dataResult) {
                        if (dataResult.isSuccess()) {
                            // The user is saved before the login way, and both saves are called
                            // before onComplete, so the view's completion runs after both writes
                            // were requested.
                            AppPrefs.saveUser(application, dataResult);
                            AppPrefs.saveLoginWay(application, lodinType);
                            rootView.onComplete();
                        } else {
                            rootView.showMessage(dataResult.getMessage());
                        }
                    }
                });
    }
}
