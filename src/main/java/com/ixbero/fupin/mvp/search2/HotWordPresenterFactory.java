/*
 * Dagger Factory for HotWordPresenter. It keeps one Provider for each constructor argument, and
 * each build pulls a value from every provider and hands them to the constructor in order: search
 * model, search view, error handler, Application, CoreManager. newInstance is a static shortcut to
 * the constructor. Any scoping must come from the component that uses this factory.
 */
package com.ixbero.fupin.mvp.search2;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.search.SearchContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Provider-backed factory: get() builds a new HotWordPresenter from the five providers on every
 * call, without caching.
 */
public final class HotWordPresenterFactory implements Factory<HotWordPresenter> {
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
    public HotWordPresenter get() {
        // get forwards to createHotWordPresenter, so injection and direct calls share one
        // construction path.
        return createHotWordPresenter();
    }

    public HotWordPresenter createHotWordPresenter() {
        // Each provider is queried exactly once per presenter. The argument order must stay in
        // step with HotWordPresenter's constructor.
        return new HotWordPresenter(searchModelProvider.get(), searchViewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    }

    /**
     * Static creation point that forwards the five providers unchanged.
     */
    public static HotWordPresenterFactory newInstance(Provider<SearchContract.Model> searchModelProvider, Provider<SearchContract.View2> searchViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<CoreManager> appManagerProvider) {
        return new HotWordPresenterFactory(searchModelProvider, searchViewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
    }
}
