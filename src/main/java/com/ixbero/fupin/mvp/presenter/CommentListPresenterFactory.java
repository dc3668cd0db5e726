/*
 * Builds CommentListPresenter instances for dagger from five providers. Each get call goes through
 * newPresenter, which reads every provider and constructs a new presenter, so this factory keeps
 * no instance between calls. create is a static shortcut for the constructor.
 */
package com.ixbero.fupin.mvp.presenter;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.contract.CommentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Providers are stored once and read again on every get, so whatever scoping they apply decides
 * whether the model, view and other arguments are shared between presenters.
 */
public final class CommentListPresenterFactory implements Factory<CommentListPresenter> {
    private final Provider<CommentContract.CommentModel> modelProvider;

    private final Provider<CommentContract.CommentView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<CoreManager> cacheProvider;

    public CommentListPresenterFactory(
            Provider<CommentContract.CommentModel> modelProvider,
            Provider<CommentContract.CommentView> viewProvider,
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
    public CommentListPresenter get() {
        return newPresenter();
    }

    /**
     * Provider values are passed in the presenter constructor's order: model, view, error handler,
     * application, cache. Swapping two providers of the same type would compile but inject the
     * wrong objects.
     */
    public CommentListPresenter newPresenter() {
        return new CommentListPresenter(
                modelProvider.get(),
                viewProvider.get(),
                errorHandlerProvider.get(),
                applicationProvider.get(),
                cacheProvider.get());
    }


    /**
     * Equivalent to calling the constructor with the same five providers.
     */
    public static CommentListPresenterFactory create(
            Provider<CommentContract.CommentModel> modelProvider,
            Provider<CommentContract.CommentView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider,
            Provider<CoreManager> cacheProvider) {
        return new CommentListPresenterFactory(
                modelProvider,
                viewProvider,
                errorHandlerProvider,
                applicationProvider,
                cacheProvider);
    }

}
