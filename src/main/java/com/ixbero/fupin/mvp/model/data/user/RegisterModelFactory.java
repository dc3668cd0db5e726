/*
 * Dagger factory for RegisterModel, holding one provider each for the SdkConfig, Gson and
 * Application that its constructor takes. create() is a static shortcut to the constructor.
 */
package com.ixbero.fupin.mvp.model.data.user;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RegisterModelFactory implements Factory<RegisterModel> {
    private final Provider<SdkConfig> sdkProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public RegisterModelFactory(Provider<SdkConfig> sdkProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.sdkProvider = sdkProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public RegisterModel newInstance() {
        // Pulls a value from every provider each time it runs, so repeated calls build distinct
        // RegisterModel objects.
        return new RegisterModel(sdkProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static RegisterModelFactory create(Provider<SdkConfig> sdkProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new RegisterModelFactory(sdkProvider, gsonProvider, applicationProvider);
    }

    @Override
    public RegisterModel get() {
        return newInstance();
    }


}
