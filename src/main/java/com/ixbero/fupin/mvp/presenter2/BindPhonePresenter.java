/*
 * Presenter for the phone-binding flow. Four requests go through the model: sending a verification
 * code, binding a phone with a code, checking a phone number, and changing the phone with a
 * fetched code. Each runs the same chain: io-scheduler subscription, retry up to two more times
 * one second apart, main-thread delivery, lifecycle composition and an ErrorHandleSubscriber on
 * errorHandler. Three of the requests split results on isSuccess, sending success to a dedicated
 * view callback and failure to showMessage. checkPhone forwards every result unchanged. None of
 * them override onError or hide loading, so transport errors go to errorHandler.
 */
package com.ixbero.fupin.mvp.presenter2;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.user.WBindPhoneData;
import com.ixbero.fupin.mvp.model.entity.user.WCheckPhoneData;
import com.ixbero.fupin.mvp.user.PhoneBindContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * The model slot is typed as PhoneBindContract.FirstPresenter. All four request methods call it as
 * the model, so it must implement sendCode, bindPhone, checkPhone and verifyCode.
 */
@PerComponent
public class BindPhonePresenter extends BasePresenter<PhoneBindContract.FirstPresenter, PhoneBindContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private CoreManager appManager;

    @Inject
    public BindPhonePresenter(PhoneBindContract.FirstPresenter model, PhoneBindContract.View2 rootView, RxErrorHandler handler, Application application, CoreManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.appManager = appManager;
    }

    /**
     * Clears the three references after BasePresenter's own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        application = null;
    }

    /**
     * Asks the model to send a verification code to phone. A successful result goes to
     * onSendCodeResult, so the view should wait for that callback before treating a code as sent.
     */
    public void requestCode(String phone) {
        model.sendCode(phone).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {}).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                }).compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The cast depends on sendCode emitting a WBaseResult.
                        showCodeResult((WBaseResult) o);
                    }

                    public void showCodeResult(WBaseResult result) {
                        if (result.isSuccess()) {
                            rootView.onSendCodeResult(result);
                        } else {
                            rootView.showMessage(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Binds phone using the code the user entered. The result is cast to WBindPhoneData, so the
     * model must emit that type. Success reaches onBindPhone and failure shows the server message.
     */
    public void bindPhone(String phone, String code) {
        model.bindPhone(phone, code).subscribeOn(Schedulers.io())
            .retryWhen(new RetryWithDelay(2, 1))
            .doOnSubscribe(disposable -> {}).subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> {
            }).compose(RxUtils.bindLifecycle(rootView))
            .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                @Override
                public void onNext(Object o) {
                    showBindResult((WBindPhoneData) o);
                }

                public void showBindResult(WBindPhoneData result) {
                    if (result.isSuccess()) {
                        rootView.onBindPhone(result);
                    } else {
                        rootView.showMessage(result.getMessage());
                    }
                }
            });
    }

    /**
     * Checks phone through the model. Unlike the other three methods, there is no isSuccess test,
     * so the view must inspect the WCheckPhoneData itself.
     */
    public void checkPhone(String phone) {
        model.checkPhone(phone).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {}).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                }).compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        showCheckResult((WCheckPhoneData) o);
                    }

                    public void showCheckResult(WCheckPhoneData result) {
                        // Forwarded whether the server reported success or not.
                        rootView.onCheckPhone(result);
                    }
                });
    }

    /**
     * Changes the phone number through the model's verifyCode (the change-phone request) with the
     * fetched code. Success goes to onVerifyCodeResult.
     */
    public void changePhone(String phone, String fetchCode) {
        // Passes phone and fetchCode to the model unchanged.
        model.verifyCode(phone, fetchCode).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {}).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                }).compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        showModifyResult((WBaseResult) o);
                    }

                    public void showModifyResult(WBaseResult result) {
                        if (result.isSuccess()) {
                            rootView.onVerifyCodeResult(result);
                        } else {
                            rootView.showMessage(result.getMessage());
                        }
                    }
                });
    }
}
