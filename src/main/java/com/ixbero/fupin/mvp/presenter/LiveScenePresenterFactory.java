/*
 * Builds LiveScenePresenter instances for dagger from model, view, error handler, application and
 * cache providers. get delegates to newPresenter, which reads each provider and constructs a new
 * presenter on every call. create is a static equivalent of the constructor.
 */
package com.ixbero.fupin.mvp.presenter;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.contract.LiveContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The providers are held for the factory's lifetime and read again on each get, so sharing of the
 * arguments depends on the providers' own scoping.
 */
public final class LiveScenePresenterFactory implements Factory<LiveScenePresenter> {
    private final Provider<LiveContract.LiveModel> modelProvider;

    private final Provider<LiveContract.LiveView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<CoreManager> cacheProvider;

    public LiveScenePresenterFactory(
            Provider<LiveContract.LiveModel> modelProvider,
            Provider<LiveContract.LiveView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<CoreManager> cacheProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public LiveScenePresenter get() {
        return newPresenter();
    }

    /**
     * Values are passed in the LiveScenePresenter constructor's order: model, view, error handler,
     * application, cache. Because every call builds a new presenter, separate get calls never
     * return the same instance.
     */
    public LiveScenePresenter newPresenter() {
        return new LiveScenePresenter(
                modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                cacheProvider.get());
    }


    /**
     * Same result as the constructor with these five providers.
     */
    public static LiveScenePresenterFactory create(
            Provider<LiveContract.LiveModel> modelProvider,
            Provider<LiveContract.LiveView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<CoreManager> cacheProvider) {
        return new LiveScenePresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                cacheProvider);
    }

}
