/*
 * Builds WxLivePresenter instances for dagger from ReportContract model and view providers plus
 * error handler, application and cache providers. get delegates to newPresenter, which reads every
 * provider and constructs a new presenter on each call. create is a static equivalent of the
 * constructor.
 */
package com.ixbero.fupin.mvp.presenter;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.contract.ReportContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The factory's type argument is WxLivePresenter, and its model and view providers are typed by
 * ReportContract, so those are the model and view the presenter receives.
 */
public final class NewsListPresenterFactory implements Factory<WxLivePresenter> {
    private final Provider<ReportContract.ReportModel> modelProvider;

    private final Provider<ReportContract.ReportView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<CoreManager> cacheProvider;

    public NewsListPresenterFactory(
            Provider<ReportContract.ReportModel> modelProvider,
            Provider<ReportContract.ReportView> viewProvider,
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
    public WxLivePresenter get() {
        return newPresenter();
    }

    /**
     * A new WxLivePresenter is built per call, with provider values passed in the constructor's
     * order: model, view, error handler, application, cache.
     */
    public WxLivePresenter newPresenter() {
        return new WxLivePresenter(
                modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                cacheProvider.get());
    }


    /**
     * Same result as calling the constructor with these five providers.
     */
    public static NewsListPresenterFactory create(
            Provider<ReportContract.ReportModel> modelProvider,
            Provider<ReportContract.ReportView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<CoreManager> cacheProvider) {
        return new NewsListPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                cacheProvider);
    }

}
