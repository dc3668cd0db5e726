/*
 * Turns a channel alias into a set of recommended channels for the view. The alias lookup runs
 * first, and on success its channel id drives a recommendation request whose results are shown as
 * options. The recommendation request can also be called directly with addToNav false, which shows
 * the results as a plain channel list instead. Both requests run on I/O threads with delayed
 * retries and report on the main thread through ErrorHandleSubscriber overrides; only the
 * recommendation step ends the view's loading state.
 */
package com.ixbero.fupin.mvp.factory;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.mvp.channel.ChannelOptionContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxQChannelByAliasResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 订阅逻辑处理
 */
@PerComponent
public class ChannelSubscriptionPresenter extends BasePresenter<ChannelOptionContract.Model, ChannelOptionContract.View2> {
    /**
     * Given to every new subscriber when a request starts.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private CoreManager mCache;

    @Inject
    public ChannelSubscriptionPresenter(ChannelOptionContract.Model model, ChannelOptionContract.View2 rootView
            , RxErrorHandler mErrorHandler, Application mApplication, CoreManager mCache) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mCache = mCache;
    }

    /**
     * Drops the injected references once the base class has torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mCache = null;
        mApplication = null;
    }

    /**
     * 通过别名查询板块，成功后加载该板块的列表并作为选项展示
     */
    public void subscribeChannelByAlias(String params) {
        // Makes up to three attempts, one second apart, on an I/O thread. Only the follow-up
        // request calls hideLoading, so a failed lookup ends here without leaving the loading
        // state.
        model.loadChannelByAlias(params)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object result) {
                        handleAliasResult((WxQChannelByAliasResult) result);
                    }

                    // With no super call the error handler is skipped, and a null message is
                    // shown.
                    @Override
                    public void onError(Throwable t) {
                        rootView.showMessage(null);
                    }

                    // A successful result always continues to fetchChannelItems with addToNav
                    // true, so this path ends in showChannelOptions. The channel itself is never
                    // shown here.
                    public void handleAliasResult(WxQChannelByAliasResult data) {
                        if (data != null && data.isSuccess()) {
                            fetchChannelItems(data.channel.getId(), true);
                        } else {
                            rootView.showMessage(data.getMsg());
                        }
                    }
                });
    }

    /**
     * 加载板块列表，addToNav 为 true 时作为选项展示，否则作为板块列表展示
     */
    public void fetchChannelItems(String alias, boolean addToNav) {
        // The first argument goes to model.loadRecommendChannels as given; from
        // subscribeChannelByAlias it is a channel id. This request gets one retry after a
        // one-second delay. doFinally is placed after observeOn, so hideLoading runs on the main
        // thread after success, error or disposal.
        model.loadRecommendChannels(alias)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> rootView.hideLoading())
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber(mErrorHandler) {
                    @Override
                    public void onNext(Object result) {
                        handleChannelItems((WBaseResult<List<WxChannelData>>) result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        rootView.showMessage(null);
                    }

                    // addToNav is captured by the anonymous subscriber, so the choice between
                    // showChannelOptions and showChannelList is fixed when the request starts.
                    public void handleChannelItems(WBaseResult<List<WxChannelData>> data) {
                        if (data.isSuccess()) {
                            if (addToNav) {
                                rootView.showChannelOptions(data.getData());
                            } else {
                                rootView.showChannelList(data.getData());
                            }
                        } else {
                            rootView.showMessage(data.getMsg());
                        }
                    }
                });
    }

}
