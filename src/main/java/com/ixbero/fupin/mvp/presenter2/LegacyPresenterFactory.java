/*
 * Builds LegacyPresenter instances for the injector from five providers, calling each provider
 * once per presenter and keeping no instance, so every get() returns a new presenter.
 */
package com.ixbero.fupin.mvp.presenter2;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.user.BaseContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LegacyPresenterFactory implements Factory<LegacyPresenter> {
    /**
     * Carries the BaseContract.Model; here, as in the other fields, the generic type tells which
     * constructor argument the provider feeds.
     */
    private final Provider<BaseContract.Model> viewProvider;

    private final Provider<BaseContract.View2> modelProvider;

    private final Provider<RxErrorHandler> applicationProvider;

    private final Provider<Application> rootViewProvider;

    private final Provider<CoreManager> adapterProvider;

    public LegacyPresenterFactory(Provider<BaseContract.Model> viewProvider, Provider<BaseContract.View2> modelProvider, Provider<RxErrorHandler> applicationProvider, Provider<Application> rootViewProvider, Provider<CoreManager> adapterProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.applicationProvider = applicationProvider;
        this.rootViewProvider = rootViewProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public LegacyPresenter get() {
        return createPresenter();
    }

    /**
     * Values are passed by position in the order Model, View2, RxErrorHandler, Application,
     * CoreManager, which is the LegacyPresenter constructor's order.
     */
    public LegacyPresenter createPresenter() {
        return new LegacyPresenter(viewProvider.get(), modelProvider.get(), applicationProvider.get(), rootViewProvider.get(), adapterProvider.get());
    }

    /**
     * Static entry point that forwards the providers unchanged.
     */
    public static LegacyPresenterFactory create(Provider<BaseContract.Model> viewProvider, Provider<BaseContract.View2> modelProvider, Provider<RxErrorHandler> applicationProvider, Provider<Application> rootViewProvider, Provider<CoreManager> adapterProvider) {
        return new LegacyPresenterFactory(viewProvider, modelProvider, applicationProvider, rootViewProvider, adapterProvider);
    }
}
