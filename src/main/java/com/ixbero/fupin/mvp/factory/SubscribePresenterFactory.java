/*
 * Builds SubscribePresenter instances from five Providers that line up with its constructor, in
 * the Dagger Factory style. get() delegates to newPresenter, which resolves each provider and
 * constructs a new presenter per call. The factory stores only the providers, never a presenter,
 * and create is a static shortcut to the same constructor.
 */
package com.ixbero.fupin.mvp.factory;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.channel.ChannelSubscribeContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SubscribePresenterFactory
        implements Factory<SubscribePresenter> {
    /**
     * Providers are held unresolved, so each presenter receives whatever they supply at build
     * time.
     */
    private final Provider<ChannelSubscribeContract.Model> modelProvider;

    private final Provider<ChannelSubscribeContract.View2> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<CoreManager> cacheProvider;

    public SubscribePresenterFactory(Provider<ChannelSubscribeContract.Model> modelProvider,
                                     Provider<ChannelSubscribeContract.View2> viewProvider,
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
     * Returns a new SubscribePresenter on every call through newPresenter.
     */
    @Override
    public SubscribePresenter get() {
        return newPresenter();
    }

    /**
     * Resolves each provider once, in constructor order: model, view, error handler, application,
     * cache.
     */
    public SubscribePresenter newPresenter() {
        return new SubscribePresenter(
                modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                cacheProvider.get());
    }

    /**
     * Equivalent to the constructor, with no checks or caching added.
     */
    public static SubscribePresenterFactory create(Provider<ChannelSubscribeContract.Model> modelProvider,
                                                   Provider<ChannelSubscribeContract.View2> viewProvider,
                                                   Provider<RxErrorHandler> errorHandlerProvider,
                                                   Provider<Application> applicationProvider,
                                                   Provider<CoreManager> cacheProvider) {
        return new SubscribePresenterFactory(modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                cacheProvider);
    }
}
