/*
 * Dagger factory for UserModel that holds providers of SdkConfig, Gson and Application. The static
 * create() only calls the constructor.
 */
package com.ixbero.fupin.mvp.model.data.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserModelFactory implements Factory<UserModel> {
    private final Provider<SdkConfig> sdkProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public UserModelFactory(Provider<SdkConfig> sdkProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.sdkProvider = sdkProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public UserModel newInstance() {
        // Each provider is asked for a value on every call, in constructor order, so every call
        // builds a separate UserModel.
        return new UserModel(sdkProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static UserModelFactory create(Provider<SdkConfig> sdkProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new UserModelFactory(sdkProvider, gsonProvider, applicationProvider);
    }

    @Override
    public UserModel get() {
        return newInstance();
    }
}
