/*
 * Builds CommentPresenter instances for Dagger from five providers, one per constructor argument.
 * The constructor and the static create method only store the providers. No value is resolved
 * until get() is called.
 */
package com.ixbero.fupin.mvp.presenter2;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.user.CommentContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory that creates a {@link CommentPresenter} from its providers.
 */
public final class CommentPresenterFactory implements Factory<CommentPresenter> {
    private final Provider<CommentContract.Model> modelProvider;
    private final Provider<CommentContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<CoreManager> appManagerProvider;

    public CommentPresenterFactory(Provider<CommentContract.Model> modelProvider,
                                   Provider<CommentContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
                                   Provider<Application> applicationProvider, Provider<CoreManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public CommentPresenter get() {
        // Each call asks every provider for a value and constructs a new presenter, passing them
        // in constructor order: model, view, error handler, application, core manager. Reusing one
        // instance is left to whatever holds this factory.
        return new CommentPresenter(modelProvider.get(), viewProvider.get(),
                errorHandlerProvider.get(), applicationProvider.get(), appManagerProvider.get());
    }

    public static CommentPresenterFactory create(Provider<CommentContract.Model> modelProvider,
                                                Provider<CommentContract.View2> viewProvider,
                                                Provider<RxErrorHandler> errorHandlerProvider,
                                                Provider<Application> applicationProvider,
                                                Provider<CoreManager> appManagerProvider) {
        // Static twin of the constructor; it takes the same five providers in the same order.
        return new CommentPresenterFactory(modelProvider, viewProvider, errorHandlerProvider,
                applicationProvider, appManagerProvider);
    }
}
