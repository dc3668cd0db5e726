/*
 * Supplies AccountDetailPresenter instances to the injector by pulling one value from each of five
 * providers and passing them to the presenter's constructor. No instance is cached here, so each
 * get() builds a new presenter.
 */
package com.ixbero.fupin.mvp.presenter2;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.user.AccountDetailContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AccountDetailPresenterFactory implements Factory<AccountDetailPresenter> {
    /**
     * Holds the Model provider; each field's generic type, not its name, shows which constructor
     * argument it feeds.
     */
    private final Provider<AccountDetailContract.Model> viewProvider;

    private final Provider<AccountDetailContract.View2> modelProvider;

    private final Provider<RxErrorHandler> applicationProvider;

    private final Provider<Application> rootViewProvider;

    private final Provider<CoreManager> adapterProvider;

    public AccountDetailPresenterFactory(Provider<AccountDetailContract.Model> viewProvider, Provider<AccountDetailContract.View2> modelProvider, Provider<RxErrorHandler> applicationProvider, Provider<Application> rootViewProvider, Provider<CoreManager> adapterProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.applicationProvider = applicationProvider;
        this.rootViewProvider = rootViewProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public AccountDetailPresenter get() {
        return createPresenter();
    }

    /**
     * Calls get() on every provider in field order, Model, View2, RxErrorHandler, Application,
     * CoreManager, which is the constructor's parameter order; a provider that returns a shared
     * instance makes that dependency shared between presenters.
     */
    public AccountDetailPresenter createPresenter() {
        return new AccountDetailPresenter(viewProvider.get(), modelProvider.get(), applicationProvider.get(), rootViewProvider.get(), adapterProvider.get());
    }

    /**
     * Static entry point for the injector; it only wraps the constructor.
     */
    public static AccountDetailPresenterFactory create(Provider<AccountDetailContract.Model> viewProvider, Provider<AccountDetailContract.View2> modelProvider, Provider<RxErrorHandler> applicationProvider, Provider<Application> rootViewProvider, Provider<CoreManager> adapterProvider) {
        return new AccountDetailPresenterFactory(viewProvider, modelProvider, applicationProvider, rootViewProvider, adapterProvider);
    }
}
