/*
 * Creates UserInfoPresenter instances for the injector by reading one value from each of five held
 * providers per call. Nothing is cached, so each get() returns a new presenter, and which
 * dependencies are shared depends on the providers.
 */
package com.ixbero.fupin.mvp.presenter2;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.user.UserInfoContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserInfoPresenterFactory implements Factory<UserInfoPresenter> {
    /**
     * Feeds the UserInfoContract.Model, the presenter's first argument; the generic type of each
     * provider field, not its name, tells which argument it fills.
     */
    private final Provider<UserInfoContract.Model> viewProvider;

    private final Provider<UserInfoContract.View2> modelProvider;

    private final Provider<RxErrorHandler> applicationProvider;

    private final Provider<Application> rootViewProvider;

    private final Provider<CoreManager> adapterProvider;

    public UserInfoPresenterFactory(Provider<UserInfoContract.Model> viewProvider, Provider<UserInfoContract.View2> modelProvider, Provider<RxErrorHandler> applicationProvider, Provider<Application> rootViewProvider, Provider<CoreManager> adapterProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.applicationProvider = applicationProvider;
        this.rootViewProvider = rootViewProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public UserInfoPresenter get() {
        return createPresenter();
    }

    /**
     * Passes values by position in Model, View2, RxErrorHandler, Application, CoreManager order,
     * the order of the UserInfoPresenter constructor.
     */
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(viewProvider.get(), modelProvider.get(), applicationProvider.get(), rootViewProvider.get(), adapterProvider.get());
    }

    /**
     * Static entry point that only forwards the providers.
     */
    public static UserInfoPresenterFactory create(Provider<UserInfoContract.Model> viewProvider, Provider<UserInfoContract.View2> modelProvider, Provider<RxErrorHandler> applicationProvider, Provider<Application> rootViewProvider, Provider<CoreManager> adapterProvider) {
        return new UserInfoPresenterFactory(viewProvider, modelProvider, applicationProvider, rootViewProvider, adapterProvider);
    }
}
