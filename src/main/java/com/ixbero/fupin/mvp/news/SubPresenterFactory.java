/*
 * Produces NewsPresenter instances for Dagger from providers of the news-interaction model and
 * view, the RxErrorHandler, the Application and the CoreManager. Construction only stores the
 * providers. Each get call then reads every provider once and builds a new presenter from the
 * results, so no presenter is kept between calls.
 */
package com.ixbero.fupin.mvp.news;

import dagger.internal.Factory;

import android.app.Application;

import com.dravator.xinhuasdk.core.CoreManager;
import com.ixbero.fupin.mvp.newsdetail.NewsInteractionContract;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SubPresenterFactory implements Factory<NewsPresenter> {
    private final Provider<NewsInteractionContract.Model> modelProvider;
    private final Provider<NewsInteractionContract.View2> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<CoreManager> sdkProvider;



    public SubPresenterFactory(Provider<NewsInteractionContract.Model> modelProvider, Provider<NewsInteractionContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<CoreManager> sdkProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.sdkProvider = sdkProvider;
    }

    /**
     * Values go to NewsPresenter in the same order as this factory's constructor parameters.
     */
    public NewsPresenter get() {
        return new NewsPresenter(this.modelProvider.get(), this.viewProvider.get(), this.errorHandlerProvider.get(), this.applicationProvider.get(), this.sdkProvider.get());
    }

    /**
     * Static form of the constructor; returns a new factory on each call.
     */
    public static SubPresenterFactory create(Provider<NewsInteractionContract.Model> modelProvider, Provider<NewsInteractionContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<CoreManager> sdkProvider) {
        return new SubPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, sdkProvider);
    }


}
