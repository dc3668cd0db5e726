/*
 * Loads categories and accounts for an account-browsing view, and subscribes or unsubscribes
 * accounts, all through the injected AccountContract model. Each method runs the model's
 * Observable on the io scheduler, retries it twice with a one-second delay, and delivers the reply
 * on the main thread to a handleResult inside an anonymous ErrorHandleSubscriber. List replies go
 * to view methods. Subscription replies either notify the view with the account id or show a toast
 * through ToastUtils. loadAccountDetails is a thin wrapper over searchAccounts.
 */
package com.ixbero.fupin.mvp.presenter.news2;

import android.app.Application;
import android.content.Context;

import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.mvp.contract2.AccountContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.wpublish.WAccountDetailData;
import com.ixbero.fupin.mvp.model.entity.wpublish.WClassifyData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@PerComponent
public class ClassifyPresenter extends BasePresenter<AccountContract.AccountModel, AccountContract.AccountView> {

    /**
     * Given to each ErrorHandleSubscriber in this class and set to null in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private CoreManager appManager;

    @Inject
    public ClassifyPresenter(AccountContract.AccountModel model, AccountContract.AccountView view, RxErrorHandler handler, Application application, CoreManager appManager) {
        super(model, view);
        this.errorHandler = handler;
        this.application = application;
        this.appManager = appManager;
    }


    /**
     * Calls the base teardown before releasing the three references stored by the constructor.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }


    /**
     * For any mode other than 1 the method returns without a request, so neither the view's list
     * nor hideLoading is touched. For example, loadClassify(ctx, id, 0) does nothing.
     */
    public void loadClassify(Context context, String id, int mode) {

        // 只有 mode 为 1 时才加载全部分类
        if (mode == 1) {
            // The first subscribeOn(io) decides where getAllClassifyList runs. The second
            // subscribeOn(mainThread) only moves doOnSubscribe, and observeOn puts the handlers
            // and doFinally on the UI thread.
            model.getAllClassifyList()
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 1))
                    .doOnSubscribe(disposable -> {
                    }).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {

                        rootView.hideLoading();
                    })
                    .compose(RxUtils.bindLifecycle(rootView))
                    .subscribe(new ErrorHandleSubscriber<WBaseResult>(errorHandler) {
                        @Override
                        public void onNext(WBaseResult wBaseResult) {
                            // The cast is unchecked because the subscriber uses the raw
                            // WBaseResult type, so it cannot fail at this point.
                            handleResult((WBaseResult<List<WClassifyData>>) wBaseResult);

                        }


                        @Override
                        public void onError(Throwable t) {
                            // The error is not passed to the base ErrorHandleSubscriber; the view
                            // only receives showMessage(null).
                            rootView.showMessage(null);

                        }

                        public void handleResult(WBaseResult<List<WClassifyData>> result) {
                            // Success needs a non-null result with isSuccess true, and getData()
                            // is passed on without a null check.
                            if (result != null && result.isSuccess()) {
                                rootView.showClassifyList(result.getData());
                            } else {
                                rootView.showMessage(result.getMsg());

                            }

                        }
                    });
        }
    }

    /**
     * Lists the accounts of one category by passing null as the search name, so the results arrive
     * through appendAccountList exactly as a search's would.
     */
    public void loadAccountDetails(Context context, String id) {
        searchAccounts(context, id, null);
    }


    /**
     * classifyId and searchName go unchanged to getAccountList. The chain is the same as
     * loadClassify's, with hideLoading in doFinally.
     */
    public void searchAccounts(final Context context, String classifyId, final String searchName) {

        model.getAccountList(classifyId, searchName)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                    rootView.hideLoading();
                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBaseResult>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult wBaseResult) {
                        handleResult((WBaseResult<List<WAccountDetailData>>) wBaseResult);

                    }


                    @Override
                    public void onError(Throwable t) {
                        rootView.showMessage(null);

                    }

                    public void handleResult(WBaseResult<List<WAccountDetailData>> result) {
                        if (result != null && result.isSuccess()) {
                            rootView.appendAccountList(result.getData());
                        } else {
                            // A null reply shows a fixed fallback string instead of a server
                            // message. This branch reads getMessage(), while loadClassify reads
                            // getMsg().
                            rootView.showMessage(result == null ? "网络不可用" : result.getMessage());

                        }

                    }
                });
    }


    /**
     * accountId is final so the anonymous subscriber can capture it and pass it back through
     * showSubscribeResult, which tells the view which account the reply belongs to.
     */
    public void subscribeAccount(final String accountId) {
        model.subscribeAccount(accountId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBaseResult>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult wBaseResult) {

                        // No cast is needed because only isSuccess and getMessage are read from
                        // the reply.
                        handleResult(wBaseResult);

                    }


                    @Override
                    public void onError(Throwable t) {
                        // Transport errors bypass the view and show the R.string.net_error toast
                        // directly through ToastUtils.
                        ToastUtils.show(R.string.net_error);

                    }

                    public void handleResult(WBaseResult result) {
                        if (result != null && result.isSuccess()) {
                            rootView.showSubscribeResult(accountId);

                        } else {
                            // A failed reply shows the server message as a toast, or a fixed
                            // fallback text when the reply is null.
                            ToastUtils.show(result != null ? result.getMessage() : "订阅失败");

                        }

                    }
                });
    }

    /**
     * Mirror of subscribeAccount; success is reported through showUnsubscribeResult.
     */
    public void unsubscribeAccount(final String accountId) {
        model.unsubscribeAccount(accountId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WBaseResult>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult wBaseResult) {

                        handleResult(wBaseResult);

                    }


                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.show(R.string.net_error);

                    }

                    public void handleResult(WBaseResult result) {
                        if (result != null && result.isSuccess()) {
                            rootView.showUnsubscribeResult(accountId);

                        } else {

                            // The ternary tests null the other way round from subscribeAccount's,
                            // but the outcome matches: fallback text for a null reply, server
                            // message otherwise.
                            ToastUtils.show(result == null ? "退订失败" : result.getMessage());
                        }

                    }
                });


    }
}
