/*
 * Builds ChannelPresenter instances from five Providers, one for each constructor argument, in the
 * Dagger Factory style. Each get() call goes through newPresenter, which asks every provider for a
 * value and constructs a new presenter. The factory itself keeps no presenter between calls. The
 * static create method builds the factory from the same five providers.
 */
package com.ixbero.fupin.mvp.factory;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.core.ChannelContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChannelPresenterFactory
        implements Factory<ChannelPresenter> {
    /**
     * The providers are stored rather than resolved, so dependencies are looked up each time a
     * presenter is built, not when the factory is made.
     */
    private final Provider<ChannelContract.Model> modelProvider;

    private final Provider<ChannelContract.View2> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<CoreManager> cacheProvider;

    public ChannelPresenterFactory(Provider<ChannelContract.Model> modelProvider,
                                   Provider<ChannelContract.View2> viewProvider,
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
     * Delegates to newPresenter, so every call returns a distinct ChannelPresenter.
     */
    @Override
    public ChannelPresenter get() {
        return newPresenter();
    }

    /**
     * Each provider's get() runs once per presenter, in constructor order: model, view, error
     * handler, application, cache.
     */
    public ChannelPresenter newPresenter() {
        return new ChannelPresenter(
                modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                cacheProvider.get());
    }

    /**
     * Equivalent to calling the constructor; it adds no checks and no caching.
     */
    public static ChannelPresenterFactory create(Provider<ChannelContract.Model> modelProvider,
                                                 Provider<ChannelContract.View2> viewProvider,
                                                 Provider<RxErrorHandler> errorHandlerProvider,
                                                 Provider<Application> applicationProvider,
                                                 Provider<CoreManager> cacheProvider) {
        return new ChannelPresenterFactory(modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                cacheProvider);
    }
}
