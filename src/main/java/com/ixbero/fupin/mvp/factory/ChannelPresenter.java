/*
 * Drives the channel screen: an alias is resolved to a channel on a background thread, and a
 * successful lookup starts a second request for that channel's list. Both results reach the view
 * on the main thread. Both requests use the same pipeline: I/O-thread subscription, a bounded
 * retry, main-thread delivery, RxUtils.bindLifecycle with the view, and an ErrorHandleSubscriber
 * whose overrides decide what the view sees. The injected error handler, application and
 * CoreManager are kept in fields and cleared in onDestroy.
 */
package com.ixbero.fupin.mvp.factory;

import android.app.Application;

import com.dravator.xinhuasdk.di.scope.PerComponent;
import com.dravator.xinhuasdk.core.CoreManager;
import com.dravator.xinhuasdk.mvp.BasePresenter;
import com.ixbero.fupin.app.util.RxUtils;
import com.ixbero.fupin.mvp.core.ChannelContract;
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
 * 板块列表
 */
@PerComponent
public class ChannelPresenter extends BasePresenter<ChannelContract.Model, ChannelContract.View2> {
    /**
     * Passed to each new ErrorHandleSubscriber, which receives the reference when the request
     * starts, so clearing this field later does not reach a subscriber that already exists.
     */
    private RxErrorHandler mErrorHandler;
    /**
     * Held from injection and released in onDestroy.
     */
    private Application mApplication;
    private CoreManager mCache;

    /**
     * All five dependencies come from injection; the model and view go to the base class, which
     * exposes them as model and rootView.
     */
    @Inject
    public ChannelPresenter(ChannelContract.Model model, ChannelContract.View2 rootView
            , RxErrorHandler mErrorHandler, Application mApplication, CoreManager mCache) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mCache = mCache;
    }

    /**
     * Runs the base teardown first, then releases the three references this class keeps itself.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mCache = null;
        mApplication = null;
    }

    /**
     * This is a two-step load: the alias lookup runs first, and only on success does
     * fetchChannelList start a second request; the channel itself is then shown. The view hides
     * its loading state only in that second step.
     */
    public void queryChannelByAlias(String alias) {
        // The first subscribeOn(Schedulers.io()) is nearest the source, so the network call runs
        // on an I/O thread; the later subscribeOn(mainThread) only decides where the doOnSubscribe
        // hook runs. RetryWithDelay(2, 1) re-subscribes up to two more times, one second apart, so
        // a lookup makes at most three attempts before onError.
        model.loadChannelByAlias(alias)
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
                    // The stream is loosely typed, so the item is cast here on the assumption that
                    // loadChannelByAlias emits a WxQChannelByAliasResult.
                    @Override
                    public void onNext(Object result) {
                        handleAliasResult((WxQChannelByAliasResult) result);
                    }

                    // Because super.onError is not called, the injected RxErrorHandler never sees
                    // this failure; once retries are used up the view just gets showMessage(null).
                    @Override
                    public void onError(Throwable t) {
                        rootView.showMessage(null);
                    }

                    // There are three outcomes. Success with a channel starts the list request and
                    // shows the channel. Success without a channel shows a null message. A failed
                    // result shows the server's message. List results are delivered through
                    // observeOn(mainThread), and this method is already running on the main
                    // thread, so showChannel reaches the view before showChannelList even though
                    // the request starts first.
                    public void handleAliasResult(WxQChannelByAliasResult data) {
                        if (data != null && data.isSuccess()) {
                            if (data.channel != null) {
                                fetchChannelList(data.channel.getId());
                                rootView.showChannel(data.getChannel());
                            } else {
                                rootView.showMessage(null);
                            }
                        } else {
                            rootView.showMessage(data.getMsg());
                        }
                    }
                });
    }

    /**
     * This request is retried only once, and it always ends the loading state, whether it succeeds
     * or fails.
     */
    private void fetchChannelList(String channelId) {
        // The id comes from the alias result. doFinally sits after observeOn, so hideLoading runs
        // on the main thread, and it fires on completion, on error and on disposal by the
        // lifecycle binding.
        model.loadChannelList(channelId)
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
                        handleChannelList((WBaseResult<List<WxChannelData>>) result);
                    }

                    // Overriding without super keeps the error handler out; the view gets a null
                    // message.
                    @Override
                    public void onError(Throwable t) {
                        rootView.showMessage(null);
                    }

                    // A successful result passes getData() straight to showChannelList; any other
                    // result shows its message.
                    public void handleChannelList(WBaseResult<List<WxChannelData>> data) {
                        if (data.isSuccess()) {
                            rootView.showChannelList(data.getData());
                        } else {
                            rootView.showMessage(data.getMsg());
                        }
                    }
                });
    }
}
