/*
 * Drives an account detail screen: it asks the injected model for a page of account entries and
 * for follow and unfollow actions, and reports each outcome to the View2. Every request runs the
 * same RxJava chain, with the work on the io scheduler, retries and delivery on the Android main
 * thread. Each chain then unwraps the WBaseResult into a success callback or a message. The
 * constructor's dependencies are held until onDestroy, so requests must be started before that.
 */
package com.ixbero.fupin.mvp.presenter2;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.mvp.user.AccountDetailContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.wpublish.WAccountDetailData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@PerComponent
public class AccountDetailPresenter extends BasePresenter<AccountDetailContract.Model, AccountDetailContract.View2> {

    private CoreManager helper;
    /**
     * Handed to every ErrorHandleSubscriber; it is nulled in onDestroy, so a request started after
     * that gets a null handler.
     */
    private RxErrorHandler errorHandler;
    private Application application;

    /**
     * Built by the injector; the model and view go to BasePresenter and are used below as model
     * and rootView.
     */
    @Inject
    public AccountDetailPresenter(AccountDetailContract.Model model, AccountDetailContract.View2 view,
                                  RxErrorHandler errorHandler, Application application, CoreManager helper) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.helper = helper;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the three references are dropped so the presenter no
        // longer holds the Application, handler or CoreManager.
        super.onDestroy();
        errorHandler = null;
        helper = null;
        application = null;
    }


    /**
     * Loads one page of account details, passing pageIndex to the model unchanged; hideLoading
     * runs in doFinally once the stream completes, fails or is disposed.
     */
    public void loadAccountDetails(int pageIndex) {
        // RetryWithDelay(2, 1) resubscribes up to two more times, one second apart, so one call
        // makes at most three attempts before onError; the first subscribeOn puts the request on
        // the io scheduler and observeOn moves onNext and onError to the main thread, where the
        // view is touched.
        model.loadAccountDetails(pageIndex)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> rootView.hideLoading())
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBaseResult<List<WAccountDetailData>>>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult<List<WAccountDetailData>> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failures after all retries are not passed to the RxErrorHandler; the
                        // view gets showMessage with a null text instead.
                        rootView.showMessage(null);
                    }

                    // A result whose isSuccess is false is not treated as an error: its getMsg
                    // text goes to showMessage and the data is ignored.
                    public void handleResult(WBaseResult<List<WAccountDetailData>> result) {
                        if (result.isSuccess()) {
                            rootView.showAccountDetails(result.getData());
                        } else {
                            rootView.showMessage(result.getMsg());
                        }
                    }
                });

    }

    /**
     * Follows the account and reports it back to the view by the same account id.
     */
    public void followAccount(String accountId) {
        model.followAccount(accountId)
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
                        // A failure here goes through the base subscriber to the RxErrorHandler,
                        // and the view gets no callback.
                        super.onError(throwable);
                    }

                    public void handleResult(WBaseResult result) {
                        if (result.isSuccess()) {
                            // accountId comes from the method argument, so the view can match each
                            // reply to the account it asked about.
                            rootView.onFollowed(accountId);
                        } else {
                            rootView.showMessage(result.getMsg());
                        }
                    }
                });
    }


    /**
     * Unfollows the account; success is reported with onUnfollowed and the account id.
     */
    public void unfollowAccount(String accountId) {
        model.unfollowAccount(accountId)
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
                        super.onError(throwable);
                    }

                    public void handleResult(WBaseResult result) {
                        if (result.isSuccess()) {
                            rootView.onUnfollowed(accountId);
                        } else {
                            rootView.showMessage(result.getMsg());
                        }
                    }
                });
    }
}
