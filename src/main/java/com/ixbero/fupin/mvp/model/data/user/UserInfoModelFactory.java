/*
 * Dagger factory for UserInfoModel, with providers of the SdkConfig, Gson and Application that the
 * model's constructor needs. create() is only a static wrapper around the constructor.
 */
package com.ixbero.fupin.mvp.model.data.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserInfoModelFactory implements Factory<UserInfoModel> {
    private final Provider<SdkConfig> sdkProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public UserInfoModelFactory(Provider<SdkConfig> sdkProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.sdkProvider = sdkProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public UserInfoModel newInstance() {
        // Reads every provider again on each call, so each call hands back a new UserInfoModel
        // built from the current provider values.
        return new UserInfoModel(sdkProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static UserInfoModelFactory create(Provider<SdkConfig> sdkProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new UserInfoModelFactory(sdkProvider, gsonProvider, applicationProvider);
    }

    @Override
    public UserInfoModel get() {
        return newInstance();
    }
}
