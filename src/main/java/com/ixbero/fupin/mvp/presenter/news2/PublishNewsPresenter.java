/*
 * Serves an account page: it loads the account's published article list and its detail record, and
 * follows or unfollows it, all through the injected PublishContract model. Each request runs on
 * io, is retried twice one second apart, and is delivered on the main thread. Every onError here
 * calls super, so transport errors go to ErrorHandleSubscriber's own handling with the injected
 * RxErrorHandler rather than to a local message. A successful reply goes to a view method for that
 * action, and a failed one shows the server's message.
 */
package com.ixbero.fupin.mvp.presenter.news2;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.mvp.contract2.PublishContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.wpublish.WAccountDetailData;
import com.ixbero.fupin.mvp.model.entity.wpublish.WPublishNewsListData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@PerComponent
public class PublishNewsPresenter extends BasePresenter<PublishContract.PublishModel, PublishContract.PublishView> {

    /**
     * Passed to each ErrorHandleSubscriber. Because every onError in this class calls super, this
     * handler is where transport errors end up.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private CoreManager appManager;

    @Inject
    public PublishNewsPresenter(PublishContract.PublishModel model, PublishContract.PublishView view, RxErrorHandler handler, Application application,CoreManager appManager) {
        super(model, view);
        this.errorHandler = handler;
        this.application = application;
        this.appManager = appManager;
    }


    /**
     * Base teardown first, then the stored references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

    /**获取文章列表*/
    public void loadPublishNews(int currentPage,String pageId) {
        // currentPage and pageId go to getPublishNewsList unchanged. hideLoading runs in doFinally
        // whether the call succeeds, fails or is disposed.
        model.getPublishNewsList(currentPage, pageId)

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
                        // The cast is unchecked because the subscriber is declared on the raw
                        // WBaseResult.
                        handleResult((WBaseResult<List<WPublishNewsListData>>) wBaseResult);

                    }


                    @Override
                    public void onError(Throwable t) {
                        // Leaves the error to ErrorHandleSubscriber, which passes it to the
                        // injected RxErrorHandler instead of the view.
                        super.onError(t);

                    }

                    public void handleResult(WBaseResult<List<WPublishNewsListData>> newestNewsListDataWBaseResult) {
                        // Only a non-null, successful reply reaches showPublishNews; otherwise the
                        // reply's getMsg() is shown.
                        if (newestNewsListDataWBaseResult != null && newestNewsListDataWBaseResult.isSuccess()) {
                            rootView.showPublishNews(newestNewsListDataWBaseResult.getData());
                        } else {
                            rootView.showMessage(newestNewsListDataWBaseResult.getMsg());

                        }

                    }
                });
    }
    /**关注账号*/
    public void loadNewsDetail(String pageId) {

        // Sends model.followAccount for pageId. Success calls showFollowResult with no argument,
        // so pageId is not passed back to the view.
        model.followAccount(pageId)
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
                    public void onNext(WBaseResult msgResult) {
                        handleResult(msgResult);
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }

                    public void handleResult(WBaseResult result) {
                        if (result != null && result.isSuccess()) {

                            rootView.showFollowResult();
                        } else {
                            rootView.showMessage(result.getMsg());
                        }
                    }
                });

    }
    /**取消关注账号*/
    public void loadAccountNews(String pageId) {

        // Unfollows the account identified by pageId; success is reported through
        // showUnfollowResult.
        model.unfollowAccount(pageId)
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
                    public void onNext(WBaseResult msgResult) {
                        handleResult(msgResult);
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }

                    public void handleResult(WBaseResult result) {
                        if (result != null && result.isSuccess()) {

                            rootView.showUnfollowResult();
                        } else {
                            rootView.showMessage(result.getMsg());
                        }
                    }
                });

    }
    /**获取账号详情*/
    public void loadAccountDetail(String pageId) {

        // The subscriber here is typed on WAccountDetailData, not WBaseResult, so no cast is
        // needed. The whole object, which carries its own isSuccess and getMsg, goes to
        // showAccountDetail.
        model.getAccountDetail(pageId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<WAccountDetailData>(errorHandler) {
                    @Override
                    public void onNext(WAccountDetailData wBaseResult) {
                        handleResult(wBaseResult);

                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }

                    public void handleResult(WAccountDetailData wAccountDetailDataWBaseResult) {
                        if (wAccountDetailDataWBaseResult != null && wAccountDetailDataWBaseResult.isSuccess()) {
                            rootView.showAccountDetail(wAccountDetailDataWBaseResult);

                        } else {
                            rootView.showMessage(wAccountDetailDataWBaseResult.getMsg());

                        }

                    }
                });
    }

}
