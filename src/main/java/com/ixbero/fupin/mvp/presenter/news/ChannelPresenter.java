/*
 * Loads a channel by its alias and then the channels under it, passing each result to the view.
 * loadChannelByAlias fetches the channel on an IO thread. When the call succeeds with a channel,
 * it starts loadChannelList with that channel's id and then shows the channel. Both requests retry
 * through RetryWithDelay, deliver on the main thread and report failure through showMessage. The
 * model, view and error handler come in through the constructor, and onDestroy drops the handler
 * after the base teardown.
 */
package com.ixbero.fupin.mvp.presenter.news;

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

@PerComponent
public class ChannelPresenter extends BasePresenter<ChannelContract.Model, ChannelContract.View2> {

    private RxErrorHandler errorHandler;
    private Application application;
    private CoreManager appManager;

    @Inject
    public ChannelPresenter(ChannelContract.Model model, ChannelContract.View2 view,
                            RxErrorHandler errorHandler,
                            Application application, CoreManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.appManager = appManager;
    }

    /**
     * Runs the base teardown first, then clears the injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
    }


    /**
     * The first subscribeOn(io), nearest the source, picks the thread for the model call; the
     * later subscribeOn(mainThread) only moves the doOnSubscribe hook. This chain has no
     * hideLoading in doFinally; on success, the follow-up list request is the one that hides
     * loading.
     */
    public void loadChannelByAlias(String alias) {
        ((ChannelContract.Model) model).loadChannelByAlias(alias)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw, so each item arrives as Object and is cast to the
                        // alias result type.
                        handleChannelByAlias((WxQChannelByAliasResult) o);
                    }

                    // This override does not call super, so the error never reaches errorHandler;
                    // the view gets showMessage(null) instead.
                    @Override
                    public void onError(Throwable t) {
                        ((ChannelContract.View2) rootView).showMessage(null);
                    }

                    // There are three outcomes. Success with a channel requests that channel's
                    // child list and shows the channel. Success without a channel shows
                    // showMessage(null). Any other result shows its getMsg text.
                    public void handleChannelByAlias(WxQChannelByAliasResult result) {
                        if (result != null && result.isSuccess()) {
                            if (result.channel != null) {
                                String parentId = result.channel.getId();
                                // The child list is requested by the parent channel's id and shown
                                // later by its own subscriber.
                                loadChannelList(parentId);
                                ((ChannelContract.View2) rootView).showChannel(result.getChannel());
                            } else {
                                ((ChannelContract.View2) rootView).showMessage(null);
                            }
                        } else {
                            ((ChannelContract.View2) rootView).showMessage(result.getMsg());
                        }
                    }

                });

    }

    /**
     * Fetches the channels whose parent is parentId. hideLoading in doFinally runs after success,
     * error or disposal alike.
     */
    public void loadChannelList(String parentId) {
        ((ChannelContract.Model) model).loadChannelList(parentId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((ChannelContract.View2) rootView).hideLoading()).compose(RxUtils.bindLifecycle(rootView))
                .subscribe(new ErrorHandleSubscriber(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        handleChannelList((WBaseResult<List<WxChannelData>>) o);
                    }

                    @Override
                    public void onError(Throwable t) {
                        ((ChannelContract.View2) rootView).showMessage(null);
                    }

                    // A success passes getData to the view as it is, even if empty; otherwise the
                    // result's getMsg text is shown.
                    public void handleChannelList(WBaseResult<List<WxChannelData>> result) {
                        if (result != null && result.isSuccess()) {
                            ((ChannelContract.View2) rootView).showChannelList(result.getData());
                        } else {
                            ((ChannelContract.View2) rootView).showMessage(result.getMsg());
                        }
                    }

                });

    }

}
