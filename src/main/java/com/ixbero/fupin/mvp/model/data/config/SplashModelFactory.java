/*
 * Dagger factory for SplashModel: the constructor or create stores three providers, and get
 * combines their values into a model.
 */
package com.ixbero.fupin.mvp.model.data.config;

import dagger.internal.Factory;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import javax.inject.Provider;

public final class SplashModelFactory implements Factory<SplashModel> {
  /**
   * Supplies the SdkConfig that the model obtains its ConfigApi service from, despite the field's
   * name.
   */
  private final Provider<SdkConfig> requestProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SplashModelFactory(
      Provider<SdkConfig> requestProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.requestProvider = requestProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }


  /**
   * Every call builds a new SplashModel and takes one value from each provider, in the
   * constructor's order SdkConfig, Gson, Application; no instance is cached here.
   */
  public SplashModel get() {
    return new SplashModel(requestProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static SplashModelFactory create(
      Provider<SdkConfig> requestProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SplashModelFactory(requestProvider, gsonProvider, applicationProvider);
  }
}
