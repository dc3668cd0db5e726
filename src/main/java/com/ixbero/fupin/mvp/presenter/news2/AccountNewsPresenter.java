/*
 * Loads data for a news screen and passes the results to the view, using the injected
 * NewestNewsContract model. loadSubscribedAccounts sends its account list to showAccountList.
 * loadPublishNewest and loadOrderAccountNews each wrap the Context and a page number in a param
 * object, then send their news list to showNewsList and appendNewsList respectively. All three
 * share one RxJava chain: the request runs on the io scheduler, is retried twice, and is delivered
 * on the Android main thread to a small handleResult inside an anonymous ErrorHandleSubscriber.
 */
package com.ixbero.fupin.mvp.presenter.news2;

import android.app.Application;
import android.content.Context;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.mvp.contract2.NewestNewsContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.wpublish.WAccountDetailData;
import com.ixbero.fupin.mvp.model.entity.wpublish.WFupinAcountNewsData;
import com.ixbero.fupin.mvp.model.entity.wpublish.param.WOrderAccountNewsParam;
import com.ixbero.fupin.mvp.model.entity.wpublish.param.WPublishNewestParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@PerComponent
public class AccountNewsPresenter extends BasePresenter<NewestNewsContract.NewestNewsModel, NewestNewsContract.NewestNewsView> {

    /**
     * Given to each ErrorHandleSubscriber in this class and set to null in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private CoreManager appManager;

    @Inject
    public AccountNewsPresenter(NewestNewsContract.NewestNewsModel model, NewestNewsContract.NewestNewsView view, RxErrorHandler handler, Application application,CoreManager appManager) {
        super(model, view);
        this.errorHandler = handler;
        this.application = application;
        this.appManager = appManager;
    }


    /**
     * Runs the base teardown first, then drops the references the constructor stored, so they read
     * as null from then on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * Takes no page or param object and calls getNewsAccountList directly. Its doFinally is empty,
     * so this call does not call hideLoading.
     */
    public void loadSubscribedAccounts() {
        // subscribeOn(io) sits closest to the source, so the request runs on io. The later
        // subscribeOn(mainThread) only moves the doOnSubscribe callback, and observeOn(mainThread)
        // delivers onNext, onError and doFinally on the UI thread. RetryWithDelay(2, 1)
        // resubscribes up to two more times, one second apart, so one call can reach the server
        // three times before onError fires.
        model.getNewsAccountList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber< WBaseResult>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult wBaseResult) {
                        // The subscriber is declared on the raw WBaseResult, so this cast is
                        // unchecked. It never fails here, and a payload of a different element
                        // type would only surface when the view reads the list.
                        handleResult((WBaseResult<List<WAccountDetailData>>) wBaseResult);

                    }


                    @Override
                    public void onError(Throwable t) {
                        // Overriding without calling super means the error is not passed to the
                        // base ErrorHandleSubscriber handling; the view gets showMessage(null)
                        // instead.
                        rootView.showMessage(null);

                    }
                    public void handleResult(WBaseResult<List<WAccountDetailData> > result){
                        // Only a non-null result with non-null data and isSuccess true reaches
                        // showAccountList. A failed reply, or a successful one without data, goes
                        // to the else branch and shows getMsg().
                        if(result!=null&& result.getData()!=null&&result.isSuccess()){
                            rootView.showAccountList(result.getData());
                        }else {
                            rootView.showMessage(result.getMsg());

                        }

                    }
                });
    }
    /**
     * Page numbering is whatever WPublishNewestParam makes of currentPage. The chain matches
     * loadSubscribedAccounts, except that doFinally also hides the loading indicator.
     */
    public void loadPublishNewest(Context context,int currentPage ) {

        WPublishNewestParam param =  new WPublishNewestParam(context,currentPage);
        model.getNewestNews(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                    // doFinally runs once after completion, error or disposal, so hideLoading is
                    // reached on each of those paths.
                    rootView.hideLoading();
                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber< WBaseResult>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult wBaseResult) {
                        handleResult((WBaseResult<List<WFupinAcountNewsData> >) wBaseResult);

                    }


                    @Override
                    public void onError(Throwable t) {
                        rootView.showMessage(null);


                    }
                    public void handleResult(WBaseResult<List<WFupinAcountNewsData> > result){
                        // Branches on isSuccess alone, so a successful reply whose data is null
                        // still goes to showNewsList.
                        if(result.isSuccess()){
                            rootView.showNewsList(result.getData());
                        }else {
                            rootView.showMessage(result.getMsg());

                        }

                    }
                });
    }

    /**
     * Same chain as loadPublishNewest, with three differences: the model call is getOrderedNews,
     * the param is WOrderAccountNewsParam built from the same two arguments, and success calls
     * appendNewsList instead of showNewsList.
     */
    public void loadOrderAccountNews(Context context,int currentPage) {


        WOrderAccountNewsParam param =   new WOrderAccountNewsParam(context,currentPage);
        model.getOrderedNews(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                    rootView.hideLoading();
                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber< WBaseResult>(errorHandler) {
                    @Override
                    public void onNext(WBaseResult wBaseResult) {
                        handleResult((WBaseResult<List<WFupinAcountNewsData>>) wBaseResult);

                    }


                    @Override
                    public void onError(Throwable t) {
                        rootView.showMessage(null);

                    }
                    public void handleResult(WBaseResult<List<WFupinAcountNewsData>> result){
                        if(result.isSuccess()){
                            rootView.appendNewsList(result.getData());
                        }else {
                            rootView.showMessage(result.getMsg());

                        }

                    }
                });
    }
}
