/*
 * Presenter that loads search hot words through the model and shows them in the view. loadHotWords
 * returns at once when model is null. Otherwise it sends a WxHotWordsParam built from the context
 * through the usual chain: io-scheduler subscription, retry, main-thread delivery and lifecycle
 * composition. Loading is hidden in doFinally. A successful result passes its data list to
 * rootView.showHotWords, and a failed one shows its message. Transport errors raise a
 * network-error toast rather than going through the view.
 */
package com.ixbero.fupin.mvp.search2;

import android.app.Application;
import android.content.Context;

import com.pdmi.zgfp.R;
import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.dravator.xinhuasdk.utils.ToastUtils;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.search.WxHotWordData;
import com.ixbero.fupin.mvp.model.entity.search.param.WxHotWordsParam;
import com.ixbero.fupin.mvp.search.SearchContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@PerComponent
public class HotWordPresenter extends BasePresenter<SearchContract.Model, SearchContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private CoreManager appManager;

    /**
     * The constructor stores the injected collaborators, and super keeps model and rootView.
     */
    @Inject
    public HotWordPresenter(SearchContract.Model model, SearchContract.View2 rootView, RxErrorHandler handler, Application application, CoreManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.appManager = appManager;
    }

    /**
     * Clears the error handler, manager and Application after BasePresenter's teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        application = null;
    }

    public void loadHotWords(Context context) {
        // This guard makes a call with no model a no-op, so no request is sent and loading is not
        // hidden either.
        if (model == null) {
            return;
        }
        // The only request input is the context. No user id or IMEI is added here.
        WxHotWordsParam param = new WxHotWordsParam(context);
        model.loadHotWords(param).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {}).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after success, error or disposal, including the toast path in onError.
                    rootView.hideLoading();
                }).compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        showHotWords((WBaseResult<List<WxHotWordData>>) o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On a transport error this shows a toast instead of calling the view's
                        // showMessage. Loading is still hidden in doFinally.
                        ToastUtils.show(R.string.net_error);
                    }

                    public void showHotWords(WBaseResult<List<WxHotWordData>> result) {
                        // A result that is not a success shows its message and returns before
                        // showHotWords is called.
                        if (result == null || !result.isSuccess()) {
                            rootView.showMessage(result.getMessage());
                            return;
                        }
                        rootView.showHotWords(result.getData());
                    }
                });
    }

}
