/*
 * Dagger factory for ReportDataSource. It keeps one provider for each constructor argument, and
 * each get() pulls SdkConfig, Gson and Application from them and calls the constructor in that
 * order.
 */
package com.ixbero.fupin.mvp.model.data.remote;

import android.app.Application;

import com.dravator.xinhuasdk.config.SdkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportDataSourceFactory implements Factory<ReportDataSource> {
    private final Provider<SdkConfig> sdkProvider;

    private final Provider<com.google.gson.Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public ReportDataSourceFactory(Provider<SdkConfig> sdkProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.sdkProvider = sdkProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ReportDataSource get() {
        // Each call constructs a new ReportDataSource, and no instance is kept.
        return new ReportDataSource(this.sdkProvider.get(), this.gsonProvider.get(), this.applicationProvider.get());
    }

    /**
     * Static helper that does the same as the constructor.
     */
    public static ReportDataSourceFactory create(Provider<SdkConfig> sdkProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ReportDataSourceFactory(sdkProvider, gsonProvider, applicationProvider);
    }
}
