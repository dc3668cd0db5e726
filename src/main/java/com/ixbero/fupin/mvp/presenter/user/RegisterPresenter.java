/*
 * Backs sign-up by mobile number. The two-argument sendVerifyCode checks whether the number is
 * registered and, only for a new number, chains into the one-argument overload that has a
 * verification code sent; register then submits the number and code. Each request runs on an IO
 * thread with up to two retries and reports on the main thread. register's subscriber keeps the
 * default onError, so its final failures go to the injected RxErrorHandler, while both
 * code-related subscribers show a null message instead. The injected references are cleared in
 * onDestroy.
 */
package com.ixbero.fupin.mvp.presenter.user;

import android.app.Application;
import android.content.Context;

import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.mvp.contract.user.RegisterContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WCheckRegisterEntity;
import com.ixbero.fupin.mvp.model.entity.user.WCheckRegisterResult;
import com.ixbero.fupin.mvp.model.entity.user.WRegisterData;
import com.ixbero.fupin.mvp.model.entity.user.param.WCheckRegisterParam;
import com.ixbero.fupin.mvp.model.entity.user.param.WRegisterParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@PerComponent
public class RegisterPresenter extends BasePresenter<RegisterContract.RegisterModel, RegisterContract.RegisterView> {
    /**
     * Passed to every subscriber; only register's subscriber leaves final failures to it.
     */
    private RxErrorHandler errorHandler;
    /**
     * register uses it as the context for WRegisterParam, so register takes no Context argument;
     * null after onDestroy.
     */
    private Application application;
    private CoreManager cacheManager;

    @Inject
    public RegisterPresenter(RegisterContract.RegisterModel model, RegisterContract.RegisterView rootView,
                             RxErrorHandler errorHandler, Application application, CoreManager cacheManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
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

    public void register(String mobile, String verifyCode) {
        // Uses the application context, unlike the check in sendVerifyCode(Context, String), which
        // uses the caller's context.
        WRegisterParam param = new WRegisterParam(application, mobile, verifyCode);
        // The request runs on IO and results arrive on the main thread; a failing call is
        // attempted at most three times before the error handler sees it.
        model.register(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WRegisterData>(errorHandler) {
                    @Override
                    public void onNext(WRegisterData loginData) {
                        if (loginData.isSuccess()) {
                            // Success passes the WRegisterData to the view; a failed result is
                            // only shown as a message.
                            rootView.onRegisterResult(loginData);
                        } else {
                            rootView.showMessage(loginData.getMessage());
                        }
                    }
                });
    }

    /**
     * Requests an SMS code for sign-up. It is also chained from sendVerifyCode(Context, String)
     * when the number is new.
     */
    public void sendVerifyCode(String mobile) {
        model.sendVerifyCode(mobile)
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
                            rootView.onVerifyCodeResult(loginData);
                        } else {
                            rootView.showMessage(loginData.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Replaces the default handling: after the retries, the view receives
                        // showMessage(null) and the error handler is not involved.
                        rootView.showMessage(null);
                    }
                });
    }

    /**
     * Checks the number first: sign-up proceeds, and a code is sent, only for a number that is not
     * registered. This is the inverse of FindPassPresenter.checkRegistered.
     */
    public void sendVerifyCode(Context context, final String mobile) {
        WCheckRegisterParam param = new WCheckRegisterParam(
                context,
                mobile);
        // The same IO and main-thread split and the same retry limit apply to the check as to the
        // code request it may trigger.
        model.checkRegister(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WCheckRegisterResult>(errorHandler) {
                    @Override
                    public void onNext(WCheckRegisterResult loginData) {
                        if (loginData.isSuccess()) {
                            WCheckRegisterEntity e = loginData.getData();
                            // Only isRegister == 1 means the number is taken: the view is told
                            // true and no code is sent. Null data or any other value, for example
                            // 0, counts as new.
                            if(e != null && e.getIsRegister() == 1) {
                                rootView.onRegisterChecked(true);
                            }else{
                                rootView.onRegisterChecked(false);
                                // Runs after onRegisterChecked(false) as a separate request with
                                // its own retries. Its result arrives later through
                                // onVerifyCodeResult or a message.
                                sendVerifyCode(mobile);
                            }
                        } else {
                            rootView.showMessage(loginData.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed check sends no code; the view sees a null message.
                        rootView.showMessage(null);
                    }
                });
    }
}
