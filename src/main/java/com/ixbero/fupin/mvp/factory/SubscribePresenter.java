/*
 * Serves the my-subscriptions screen with five independent requests: the subscribed channels, an
 * alias lookup, a channel query, the subscription items shown on the page, and hot words. Each
 * method builds its own pipeline: network work on an I/O thread, up to two retries one second
 * apart, main-thread delivery, RxUtils.bindLifecycle with the view, and an ErrorHandleSubscriber.
 * No method calls another, and none ends the view's loading state. The alias lookup and the
 * channel query report nothing to the view on success, and their failures go to the injected
 * RxErrorHandler through super.onError instead of a view message.
 */
package com.ixbero.fupin.mvp.factory;

import android.app.Application;
import android.content.Context;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.mvp.channel.ChannelSubscribeContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.search.WxHotWordData;
import com.ixbero.fupin.mvp.model.entity.search.param.WxHotWordsParam;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxMySubscribeItemsResult;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxQChannelByAliasResult;
import com.ixbero.fupin.mvp.model.entity.wchannel.param.WAddSubscibeShowParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 我的订阅页逻辑处理
 */
@PerComponent
public class SubscribePresenter extends BasePresenter<ChannelSubscribeContract.Model, ChannelSubscribeContract.View2> {
    /**
     * Passed into every subscriber this class creates.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private CoreManager mCache;

    @Inject
    public SubscribePresenter(ChannelSubscribeContract.Model model, ChannelSubscribeContract.View2 rootView
            , RxErrorHandler mErrorHandler, Application mApplication, CoreManager mCache) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mCache = mCache;
    }

    /**
     * Releases the injected references after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mCache = null;
        mApplication = null;
    }

    /**
     * 加载已订阅的板块
     */
    public void loadSubscribedChannels() {
        // The request takes no argument, so what it returns depends entirely on the model.
        model.loadMyChannels()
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
                        handleSubscribedChannels((WBaseResult<List<WxChannelData>>) result);
                    }

                    // No super call, so the error handler is bypassed and a null message is shown.
                    @Override
                    public void onError(Throwable t) {
                        rootView.showMessage(null);
                    }

                    // On success getData() goes straight to showChannelList; on failure the text
                    // comes from getMessage().
                    public void handleSubscribedChannels(WBaseResult<List<WxChannelData>> value) {
                        if (value.isSuccess()) {
                            rootView.showChannelList(value.getData());
                        } else {
                            rootView.showMessage(value.getMessage());
                        }
                    }
                });
    }

    /**
     * 按别名查询板块，结果暂不处理
     */
    public void checkChannelAlias(String channelAlias) {
        // The result is checked but not acted on. Even a successful lookup produces no view call,
        // so the only visible effect of this method comes from the error path.
        model.loadChannelDetailByAlias(channelAlias)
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
                        handleAliasCheck((WxQChannelByAliasResult) result);
                    }

                    // Delegating to super hands the failure to the injected RxErrorHandler rather
                    // than to the view.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }

                    public void handleAliasCheck(WxQChannelByAliasResult value) {
                        if (value != null && value.isSuccess()) {
                        }
                    }
                });
    }

    /**
     * 查询板块列表，结果暂不处理
     */
    public void queryChannelsByKeyword(String keyword) {
        // The keyword is passed to loadChannelsByColumn unchanged. As with checkChannelAlias, a
        // success leads to no view update, and an error goes through super to the error handler.
        model.loadChannelsByColumn(keyword)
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
                        handleChannelsByColumn((WBaseResult<List<WxChannelData>>) result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    public void handleChannelsByColumn(WBaseResult<List<WxChannelData>> value) {
                        if (value != null && value.isSuccess()) {
                        }
                    }
                });
    }

    /**
     * Builds a WAddSubscibeShowParam from the Context with the fixed second argument "root", then
     * calls model.addSubscribeShow. Errors show a null message.
     */
    public void loadSubscribeItems(Context context) {
        WAddSubscibeShowParam param = new WAddSubscibeShowParam(context, "root");
        model.addSubscribeShow(param)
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
                        handleSubscribeItems((WxMySubscribeItemsResult) result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        rootView.showMessage(null);
                    }

                    // Success hands the whole WxMySubscribeItemsResult to showMySubscribeItems
                    // rather than unwrapping its data; otherwise its getMessage() text is shown.
                    public void handleSubscribeItems(WxMySubscribeItemsResult data) {
                        if (data != null && data.isSuccess()) {
                            rootView.showMySubscribeItems(data);
                        } else {
                            rootView.showMessage(data.getMessage());
                        }
                    }
                });
    }

    /**
     * A WxHotWordsParam is built from the Context on every call. A successful result shows the
     * words.
     */
    public void loadHotWords(Context context) {
        WxHotWordsParam param = new WxHotWordsParam(context);
        model.loadHotWords(param)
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
                        handleHotWords((WBaseResult<List<WxHotWordData>>) result);
                    }

                    // The handler is empty and does not call super, so a stream failure after
                    // retries leaves the view unchanged.
                    @Override
                    public void onError(Throwable t) {
                    }

                    // A result that is not successful is dropped without any message.
                    public void handleHotWords(WBaseResult<List<WxHotWordData>> data) {
                        if (data != null && data.isSuccess()) {
                            rootView.showHotWords(data.getData());
                        }
                    }
                });
    }
}
