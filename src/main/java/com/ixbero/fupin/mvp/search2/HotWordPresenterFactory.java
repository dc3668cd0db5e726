package com.ixbero.fupin.mvp.search2;

import a.a.e;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.search.SearchContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Provider-backed factory: b() builds a new HotWordPresenter from the five providers on every
 * call, without caching.
 */
public final class HotWordPresenterFactory implements e {
    private final Provider<SearchContract.Model> searchModelProvider;
    private final Provider<SearchContract.View2> searchViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<CoreManager> appManagerProvider;

    public HotWordPresenterFactory(Provider<SearchContract.Model> searchModelProvider, Provider<SearchContract.View2> searchViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<CoreManager> appManagerProvider) {
        this.searchModelProvider = searchModelProvider;
        this.searchViewProvider = searchViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public Object b() {
        return createHotWordPresenter();
    }

    /**
     * Each argument is taken from its provider at call time, in the same order as the presenter
     * constructor.
     */
    public HotWordPresenter createHotWordPresenter() {
        return new HotWordPresenter(searchModelProvider.b(), searchViewProvider.b(), errorHandlerProvider.b(), applicationProvider.b(), appManagerProvider.b());
    }

    /**
     * Static creator that mirrors the constructor so callers can build the factory from providers.
     */
    public static HotWordPresenterFactory newInstance(Provider<SearchContract.Model> searchModelProvider, Provider<SearchContract.View2> searchViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<CoreManager> appManagerProvider) {
        return new HotWordPresenterFactory(searchModelProvider, searchViewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
    }
}
