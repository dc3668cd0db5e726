/*
 * Dagger factory that makes PasswordRecoveryModel instances from providers of SdkConfig, Gson and
 * Application. The static create() only wraps the constructor.
 */
package com.ixbero.fupin.mvp.model.data.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PasswordRecoveryModelFactory implements Factory<PasswordRecoveryModel> {
    private final Provider<SdkConfig> sdkProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public PasswordRecoveryModelFactory(Provider<SdkConfig> sdkProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.sdkProvider = sdkProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public PasswordRecoveryModel newInstance() {
        // The three providers are read fresh on every call and passed in constructor order, so
        // each get() yields a separate model rather than a shared one.
        return new PasswordRecoveryModel(sdkProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static PasswordRecoveryModelFactory create(Provider<SdkConfig> sdkProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new PasswordRecoveryModelFactory(sdkProvider, gsonProvider, applicationProvider);
    }

    @Override
    public PasswordRecoveryModel get() {
        return newInstance();
    }
}
