/*
 * Builds PolicyPresenter instances for Dagger. It holds one provider per constructor argument and
 * defers every lookup until get() runs.
 */
package com.ixbero.fupin.mvp.presenter2;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.user.PolicyContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory that creates a {@link PolicyPresenter} from its providers.
 */
public final class PolicyPresenterFactory implements Factory<PolicyPresenter> {
    private final Provider<PolicyContract.Model> modelProvider;
    private final Provider<PolicyContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<CoreManager> appManagerProvider;

    public PolicyPresenterFactory(Provider<PolicyContract.Model> modelProvider,
                                  Provider<PolicyContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
                                  Provider<Application> applicationProvider, Provider<CoreManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public PolicyPresenter get() {
        // Resolves all five providers on every call and returns a fresh presenter. The argument
        // order must match the PolicyPresenter constructor: model, view, error handler,
        // application, core manager.
        return new PolicyPresenter(modelProvider.get(), viewProvider.get(),
                errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    }

    public static PolicyPresenterFactory create(Provider<PolicyContract.Model> modelProvider,
                                                Provider<PolicyContract.View2> viewProvider,
                                                Provider<RxErrorHandler> errorHandlerProvider,
                                                Provider<Application> applicationProvider,
                                                Provider<CoreManager> appManagerProvider) {
        // Static entry point that forwards the providers unchanged to the constructor.
        return new PolicyPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, appManagerProvider);
    }
}
