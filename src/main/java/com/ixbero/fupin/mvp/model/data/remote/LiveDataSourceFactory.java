/*
 * Dagger factory for LiveDataSource. It keeps providers for SdkConfig, Gson and Application, and
 * on each get() it takes one value from each and hands them to the constructor in that order.
 */
package com.ixbero.fupin.mvp.model.data.remote;

import android.app.Application;

import com.dravator.xinhuasdk.config.SdkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveDataSourceFactory implements Factory<LiveDataSource> {
    private final Provider<SdkConfig> sdkProvider;

    private final Provider<com.google.gson.Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public LiveDataSourceFactory(Provider<SdkConfig> sdkProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.sdkProvider = sdkProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public LiveDataSource get() {
        // A fresh LiveDataSource is created on every call, since nothing is cached here.
        return new LiveDataSource(this.sdkProvider.get(), this.gsonProvider.get(), this.applicationProvider.get());
    }

    /**
     * Static helper that does the same as the constructor.
     */
    public static LiveDataSourceFactory create(Provider<SdkConfig> sdkProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new LiveDataSourceFactory(sdkProvider, gsonProvider, applicationProvider);
    }
}
