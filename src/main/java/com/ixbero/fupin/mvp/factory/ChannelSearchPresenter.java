/*
 * Backs a channel search screen. An alias is resolved to a channel, which is shown and then either
 * listed on its own or expanded through a second request by its id. Hot words load on a separate,
 * independent request. Every request uses the same pipeline: network work on an I/O thread, up to
 * two retries one second apart, main-thread delivery, RxUtils.bindLifecycle with the view, and an
 * ErrorHandleSubscriber whose handlers update the view. None of these requests tells the view to
 * hide loading.
 */
package com.ixbero.fupin.mvp.factory;

import android.app.Application;
import android.content.Context;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.mvp.channel.HotWordContract;
import com.ixbero.fupin.mvp.model.entity.base.WBaseResult;
import com.ixbero.fupin.mvp.model.entity.search.WxHotWordData;
import com.ixbero.fupin.mvp.model.entity.search.param.WxHotWordsParam;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxChannelData;
import com.ixbero.fupin.mvp.model.entity.wchannel.WxQChannelByAliasResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 查询板块并获取热词
 */
@PerComponent
public class ChannelSearchPresenter extends BasePresenter<HotWordContract.Model, HotWordContract.View2> {
    /**
     * Handed to each new subscriber when a request starts.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private CoreManager mCache;

    @Inject
    public ChannelSearchPresenter(HotWordContract.Model model, HotWordContract.View2 rootView
            , RxErrorHandler mErrorHandler, Application mApplication, CoreManager mCache) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mCache = mCache;
    }

    /**
     * Clears the injected references after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mCache = null;
        mApplication = null;
    }


    /**
     * 根据别名查询板块并展示；不显示子板块时直接展示该板块，否则加载其板块列表
     */
    public void fetchChannelList(String params) {
        // Runs on an I/O thread and makes up to three attempts: the first call plus two retries
        // one second apart. Results are delivered on the main thread.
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

                    // Without a super call the RxErrorHandler is bypassed, and the view gets a
                    // null message.
                    @Override
                    public void onError(Throwable t) {
                        rootView.showMessage(null);
                    }

                    // Success is judged only by the presence of a channel, not by isSuccess. The
                    // channel is shown first in both branches. With isShowSub false, no second
                    // request is made: the view receives a one-element list holding that same
                    // channel. With isShowSub true, the channel's id goes to loadChannelList.
                    public void handleAliasResult(WxQChannelByAliasResult data) {
                        if (data != null && data.channel != null) {
                            rootView.showChannel(data.getChannel());
                            if (!data.channel.isShowSub()) {
                                List<WxChannelData> list = new ArrayList<>();
                                list.add(data.channel);
                                rootView.showChannelList(list);
                            } else {
                                loadChannelList(data.channel.getId());
                            }
                        } else {
                            rootView.showMessage(data.getMsg());
                        }
                    }
                });
    }

    /**
     * 加载板块列表
     */
    public void loadChannelList(String columnId) {
        // The argument reaches model.loadChannelsByColumn unchanged; from the alias flow it is the
        // channel's id rather than a separate column value.
        model.loadChannelsByColumn(columnId)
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
                        handleChannelList((WBaseResult<List<WxChannelData>>) result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        rootView.showMessage(null);
                    }

                    // On success the server's list goes to showChannelList; otherwise the result's
                    // message is shown.
                    public void handleChannelList(WBaseResult<List<WxChannelData>> data) {
                        if (data != null && data.isSuccess()) {
                            rootView.showChannelList(data.getData());
                        } else {
                            rootView.showMessage(data.getMsg());
                        }
                    }
                });
    }

    /**
     * 加载热词
     */
    public void loadHotWords(Context context) {
        // A new WxHotWordsParam is built from the caller's Context on every call.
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

                    // This override is empty and calls no super, so a failed hot-word load shows
                    // nothing and leaves the view as it was.
                    @Override
                    public void onError(Throwable t) {
                    }

                    // Only a successful result reaches the view; a failed one is dropped without a
                    // message.
                    public void handleHotWords(WBaseResult<List<WxHotWordData>> data) {
                        if (data != null && data.isSuccess()) {
                            rootView.showHotWords(data.getData());
                        }
                    }
                });
    }
}
