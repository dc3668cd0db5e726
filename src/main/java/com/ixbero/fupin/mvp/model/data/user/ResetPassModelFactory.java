/*
 * Dagger factory for ResetPassModel, built around providers of SdkConfig, Gson and Application.
 * The static create() just forwards to the constructor.
 */
package com.ixbero.fupin.mvp.model.data.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ResetPassModelFactory implements Factory<ResetPassModel> {
    private final Provider<SdkConfig> sdkProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ResetPassModelFactory(Provider<SdkConfig> sdkProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.sdkProvider = sdkProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public ResetPassModel newInstance() {
        // Asks each provider for a value on every call and passes the values in constructor order,
        // so no instance is reused between calls.
        return new ResetPassModel(sdkProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static ResetPassModelFactory create(Provider<SdkConfig> sdkProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ResetPassModelFactory(sdkProvider, gsonProvider, applicationProvider);
    }

    @Override
    public ResetPassModel get() {
        return newInstance();
    }
}
