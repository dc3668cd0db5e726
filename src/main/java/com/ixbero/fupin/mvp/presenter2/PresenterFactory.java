/*
 * Builds BindPhonePresenter instances for Dagger from five stored providers. Nothing is resolved
 * until get() is called.
 */
package com.ixbero.fupin.mvp.presenter2;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.user.PhoneBindContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory that creates a {@link BindPhonePresenter} from its providers.
 */
public final class PresenterFactory implements Factory<BindPhonePresenter> {
    /**
     * Typed as PhoneBindContract.FirstPresenter; its value is passed as the first
     * BindPhonePresenter constructor argument.
     */
    private final Provider<PhoneBindContract.FirstPresenter> modelProvider;
    private final Provider<PhoneBindContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<CoreManager> appManagerProvider;

    public PresenterFactory(Provider<PhoneBindContract.FirstPresenter> modelProvider,
                            Provider<PhoneBindContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
                            Provider<Application> applicationProvider, Provider<CoreManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public BindPhonePresenter get() {
        // Every call resolves each provider and constructs a new BindPhonePresenter in the order
        // model, view, error handler, application, core manager; any sharing of instances is up to
        // the caller.
        return new BindPhonePresenter(modelProvider.get(), viewProvider.get(),
                errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    }

    public static PresenterFactory create(Provider<PhoneBindContract.FirstPresenter> modelProvider,
                                          Provider<PhoneBindContract.View2> viewProvider,
                                          Provider<RxErrorHandler> errorHandlerProvider,
                                          Provider<Application> applicationProvider,
                                          Provider<CoreManager> appManagerProvider) {
        // Static twin of the constructor with the same provider order.
        return new PresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, appManagerProvider);
    }
}
