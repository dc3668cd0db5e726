/*
 * Dagger factory for LoginModel that holds providers for SdkConfig, Gson and Application. create()
 * is a static alias for the constructor, and get() simply defers to newInstance().
 */
package com.ixbero.fupin.mvp.model.data.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LoginModelFactory implements Factory<LoginModel> {
    private final Provider<SdkConfig> sdkProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public LoginModelFactory(Provider<SdkConfig> sdkProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.sdkProvider = sdkProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public LoginModel newInstance() {
        // Each provider is queried once per call, in constructor order, so every call returns a
        // new LoginModel.
        return new LoginModel(sdkProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static LoginModelFactory create(Provider<SdkConfig> sdkProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new LoginModelFactory(sdkProvider, gsonProvider, applicationProvider);
    }

    @Override
    public LoginModel get() {
        return newInstance();
    }
}
