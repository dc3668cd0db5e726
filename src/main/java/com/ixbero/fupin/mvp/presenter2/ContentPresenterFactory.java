/*
 * Feeds the injector PushMessagePresenter instances built from a Model, a View2, an
 * RxErrorHandler, an Application and a CoreManager, taken in that order from the held providers.
 */
package com.ixbero.fupin.mvp.presenter2;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.user.PushMessageContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a PushMessagePresenter from five providers; each call to get() or createPresenter() asks
 * every provider again, so scoping is decided by the providers passed in.
 */
public final class ContentPresenterFactory implements Factory<PushMessagePresenter> {
    /**
     * Supplies the Model, the first argument to PushMessagePresenter; each field's generic type,
     * not its name, shows which argument it feeds.
     */
    private final Provider<PushMessageContract.Model> errorHandlerProvider;

    private final Provider<PushMessageContract.View2> modelProvider;

    private final Provider<RxErrorHandler> applicationProvider;

    private final Provider<Application> rootViewProvider;

    private final Provider<CoreManager> adapterProvider;

    public ContentPresenterFactory(Provider<PushMessageContract.Model> errorHandlerProvider, Provider<PushMessageContract.View2> modelProvider, Provider<RxErrorHandler> applicationProvider, Provider<Application> rootViewProvider, Provider<CoreManager> adapterProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.modelProvider = modelProvider;
        this.applicationProvider = applicationProvider;
        this.rootViewProvider = rootViewProvider;
        this.adapterProvider = adapterProvider;
    }

    /**
     * Required by Dagger's Factory contract; it delegates so both entry points build presenters
     * the same way.
     */
    @Override
    public PushMessagePresenter get() {
        return createPresenter();
    }

    public PushMessagePresenter createPresenter() {
        // The five get() results are passed by position, so the field order and the
        // PushMessagePresenter constructor's parameter order must change together.
        return new PushMessagePresenter(errorHandlerProvider.get(), modelProvider.get(), applicationProvider.get(), rootViewProvider.get(), adapterProvider.get());
    }

    /**
     * Static factory that only forwards the five providers to the constructor.
     */
    public static ContentPresenterFactory create(Provider<PushMessageContract.Model> errorHandlerProvider, Provider<PushMessageContract.View2> modelProvider, Provider<RxErrorHandler> applicationProvider, Provider<Application> rootViewProvider, Provider<CoreManager> adapterProvider) {
        return new ContentPresenterFactory(errorHandlerProvider, modelProvider, applicationProvider, rootViewProvider, adapterProvider);
    }
}
