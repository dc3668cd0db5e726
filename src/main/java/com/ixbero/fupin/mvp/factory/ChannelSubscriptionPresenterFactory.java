/*
 * Builds ChannelSubscriptionPresenter instances from five Providers, one for each constructor
 * argument, in the Dagger Factory style. get() goes through newPresenter, which resolves every
 * provider and constructs a new presenter each time. The factory itself keeps no instance. The
 * static create method wraps the same five providers in a new factory.
 */
package com.ixbero.fupin.mvp.factory;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.channel.ChannelOptionContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChannelSubscriptionPresenterFactory
        implements Factory<ChannelSubscriptionPresenter> {
    /**
     * Stored as providers, so the model and the other dependencies are fetched when a presenter is
     * built rather than when the factory is created.
     */
    private final Provider<ChannelOptionContract.Model> modelProvider;

    private final Provider<ChannelOptionContract.View2> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<CoreManager> cacheProvider;

    public ChannelSubscriptionPresenterFactory(Provider<ChannelOptionContract.Model> modelProvider,
                                               Provider<ChannelOptionContract.View2> viewProvider,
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
     * Never reuses a presenter; each call returns a new one from newPresenter.
     */
    @Override
    public ChannelSubscriptionPresenter get() {
        return newPresenter();
    }

    /**
     * Each provider is asked exactly once per presenter, in constructor order: model, view, error
     * handler, application, cache.
     */
    public ChannelSubscriptionPresenter newPresenter() {
        return new ChannelSubscriptionPresenter(
                modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                cacheProvider.get());
    }

    /**
     * A static alternative to the constructor with identical behaviour and no extra checks.
     */
    public static ChannelSubscriptionPresenterFactory create(Provider<ChannelOptionContract.Model> modelProvider,
                                                             Provider<ChannelOptionContract.View2> viewProvider,
                                                             Provider<RxErrorHandler> errorHandlerProvider,
                                                             Provider<Application> applicationProvider,
                                                             Provider<CoreManager> cacheProvider) {
        return new ChannelSubscriptionPresenterFactory(modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                cacheProvider);
    }
}
