/*
 * Builds ChannelSearchPresenter instances from five Providers that match its constructor
 * arguments, in the Dagger Factory style. get() delegates to newPresenter, which pulls one value
 * from each provider and constructs a new presenter on every call. The factory itself holds no
 * presenter, and create is a static route to the same constructor.
 */
package com.ixbero.fupin.mvp.factory;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.channel.HotWordContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChannelSearchPresenterFactory
        implements Factory<ChannelSearchPresenter> {
    /**
     * Providers are kept unresolved, so each presenter gets whatever they return at build time.
     */
    private final Provider<HotWordContract.Model> modelProvider;

    private final Provider<HotWordContract.View2> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<CoreManager> cacheProvider;

    public ChannelSearchPresenterFactory(Provider<HotWordContract.Model> modelProvider,
                                         Provider<HotWordContract.View2> viewProvider,
                                         Provider<RxErrorHandler> errorHandlerProvider,
                                         Provider<Application> applicationProvider,
                                         Provider<CoreManager> cacheProvider) {

        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Every call builds a new ChannelSearchPresenter through newPresenter.
     */
    @Override
    public ChannelSearchPresenter get() {
        return newPresenter();
    }

    /**
     * Calls each provider's get() once, in constructor order: model, view, error handler,
     * application, cache.
     */
    public ChannelSearchPresenter newPresenter() {
        return new ChannelSearchPresenter(
                modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                cacheProvider.get());
    }

    /**
     * Same as the constructor; there is no validation or caching.
     */
    public static ChannelSearchPresenterFactory create(Provider<HotWordContract.Model> modelProvider,
                                                       Provider<HotWordContract.View2> viewProvider,
                                                       Provider<RxErrorHandler> errorHandlerProvider,
                                                       Provider<Application> applicationProvider,
                                                       Provider<CoreManager> cacheProvider) {
        return new ChannelSearchPresenterFactory(modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                cacheProvider);
    }
}
