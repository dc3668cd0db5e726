/*
 * Dagger factory building WxModel from three stored providers; create returns a factory and get
 * produces the model.
 */
package com.ixbero.fupin.mvp.model.data.core;

import dagger.internal.Factory;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import javax.inject.Provider;

public final class WxModelFactory implements Factory<WxModel> {
  private final Provider<SdkConfig> requestProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WxModelFactory(
      Provider<SdkConfig> requestProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.requestProvider = requestProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }


  /**
   * A fresh WxModel per call, with each provider queried once in constructor order; WxModel
   * reaches its database through the Application, so applicationProvider must yield a usable one.
   */
  public WxModel get() {
    return new WxModel(requestProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static WxModelFactory create(
      Provider<SdkConfig> requestProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WxModelFactory(requestProvider, gsonProvider, applicationProvider);
  }
}
