/*
 * Backs password recovery: it checks that a mobile number is registered, has a verification code
 * sent to it, and resets the password with that code. checkRegistered chains into requestCode only
 * when the server reports the number as registered; resetPassword is called separately. Every call
 * runs its request on an IO thread with up to two retries and delivers results on the main thread.
 * Success goes to a dedicated view callback and a server failure goes to showMessage. The injected
 * handler, application and cache manager are cleared in onDestroy.
 */
package com.ixbero.fupin.mvp.presenter.user;

import android.app.Application;
import android.content.Context;

import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.mvp.contract.user.FindPassContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WCheckRegisterEntity;
import com.ixbero.fupin.mvp.model.entity.user.WCheckRegisterResult;
import com.ixbero.fupin.mvp.model.entity.user.WFindPassData;
import com.ixbero.fupin.mvp.model.entity.user.param.WCheckRegisterParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@PerComponent
public class FindPassPresenter extends BasePresenter<FindPassContract.FindPassModel, FindPassContract.FindPassView> {
    /**
     * Passed to every subscriber below; nulled in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private CoreManager cacheManager;

    @Inject
    public FindPassPresenter(FindPassContract.FindPassModel model, FindPassContract.FindPassView rootView, RxErrorHandler errorHandler,
                             Application application, CoreManager cacheManager) {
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

    /**
     * Asks the model to send a code to phone. checkRegistered also calls it after a positive
     * check, so one check can issue two requests in sequence.
     */
    public void requestCode(String phone) {
        // The source runs on IO because this subscribeOn is closest to it; the second subscribeOn
        // only affects doOnSubscribe. A failure is retried twice, so at most three attempts are
        // made before onError.
        model.sendVerifyCode(phone)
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
                        // Success hands the whole result to the view; any other result only shows
                        // the server message.
                        if (loginData.isSuccess()) {
                            rootView.onVerifyCodeResult(loginData);
                        } else {
                            rootView.showMessage(loginData.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This override replaces the default error handling. After the retries,
                        // the view gets showMessage(null) and the cause is not passed on.
                        rootView.showMessage(null);
                    }
                });
    }

    /**
     * The code is not checked locally; the model receives mobile, code and new password unchanged,
     * in one request.
     */
    public void resetPassword(String mobile, String verifyCode, String newPassword) {
        model.findPassword(mobile, verifyCode, newPassword)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WFindPassData>(errorHandler) {
                    @Override
                    public void onNext(WFindPassData loginData) {
                        // Only a successful result reaches onFindPassResult. Any other result is
                        // shown as a message, so the view gets no password-changed callback for
                        // it.
                        if (loginData.isSuccess()) {
                            rootView.onFindPassResult(loginData);
                        } else {
                            rootView.showMessage(loginData.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        rootView.showMessage(null);
                    }
                });
    }

    /**
     * Builds the check parameter from the caller's context, unlike requestCode, which sends only
     * the number.
     */
    public void checkRegistered(Context context, final String mobile) {
        WCheckRegisterParam param = new WCheckRegisterParam(
                context,
                mobile);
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
                            // Only isRegister == 1 counts as registered. Null data or any other
                            // value, such as 0, ends in onRegisterChecked(false) and no code is
                            // sent.
                            if(e != null && e.getIsRegister() == 1) {
                                // This is the opposite branch from RegisterPresenter.
                                rootView.onRegisterChecked(true);
                                // The view is told first. Then a separate code request starts,
                                // with its own retries and callbacks.
                                requestCode(mobile);
                            }else{
                                rootView.onRegisterChecked(false);
                            }
                        } else {
                            rootView.showMessage(loginData.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed check shows a null message after the retries and sends no code.
                        rootView.showMessage(null);
                    }
                });

    }
}
