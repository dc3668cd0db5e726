/*
 * Dagger Factory for AccountPresenter. It keeps one Provider for each constructor argument, and
 * each build pulls a value from every provider and passes them to the constructor in the same
 * order. The static newInstance only wraps the constructor. Nothing is cached here, so any scoping
 * must come from the component that uses this factory.
 */
package com.ixbero.fupin.mvp.presenter2;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.user.ResultContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Provider-backed factory: get() returns a new AccountPresenter on each call.
 */
public final class AccountPresenterFactory implements Factory<AccountPresenter> {
    private final Provider<ResultContract.Model> accountModelProvider;
    private final Provider<ResultContract.View2> accountViewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<CoreManager> appManagerProvider;

    public AccountPresenterFactory(Provider<ResultContract.Model> accountModelProvider, Provider<ResultContract.View2> accountViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<CoreManager> appManagerProvider) {
        this.accountModelProvider = accountModelProvider;
        this.accountViewProvider = accountViewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public AccountPresenter get() {
        // get delegates to createAccountPresenter, so injection and direct calls build the
        // presenter the same way.
        return createAccountPresenter();
    }

    public AccountPresenter createAccountPresenter() {
        // The argument order must match AccountPresenter's constructor: model, view, error
        // handler, Application, then CoreManager. Each provider is queried once per presenter
        // built.
        return new AccountPresenter(accountModelProvider.get(), accountViewProvider.get(), errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    }

    /**
     * Static creation point that just forwards the five providers to the constructor.
     */
    public static AccountPresenterFactory newInstance(Provider<ResultContract.Model> accountModelProvider, Provider<ResultContract.View2> accountViewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<CoreManager> appManagerProvider) {
        return new AccountPresenterFactory(accountModelProvider, accountViewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
    }
}
