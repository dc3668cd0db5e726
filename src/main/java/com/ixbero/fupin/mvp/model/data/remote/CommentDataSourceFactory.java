/*
 * Dagger factory for CommentDataSource. It holds one provider for each constructor argument, and
 * each get() pulls a value from every provider and passes them in the order SdkConfig, Gson,
 * Application.
 */
package com.ixbero.fupin.mvp.model.data.remote;

import android.app.Application;

import com.dravator.xinhuasdk.config.SdkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentDataSourceFactory implements Factory<CommentDataSource> {
    private final Provider<SdkConfig> sdkProvider;

    private final Provider<com.google.gson.Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public CommentDataSourceFactory(Provider<SdkConfig> sdkProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.sdkProvider = sdkProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public CommentDataSource get() {
        // Builds a new instance on every call, because this factory caches nothing.
        return new CommentDataSource(this.sdkProvider.get(), this.gsonProvider.get(), this.applicationProvider.get());
    }

    /**
     * Static entry point with the same effect as calling the constructor.
     */
    public static CommentDataSourceFactory create(Provider<SdkConfig> sdkProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new CommentDataSourceFactory(sdkProvider, gsonProvider, applicationProvider);
    }
}
