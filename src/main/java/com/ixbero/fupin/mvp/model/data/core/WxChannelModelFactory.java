/*
 * Dagger factory that stores providers for SdkConfig, Gson and Application and combines them into
 * a WxChannelModel on request.
 */
package com.ixbero.fupin.mvp.model.data.core;

import dagger.internal.Factory;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import javax.inject.Provider;

public final class WxChannelModelFactory implements Factory<WxChannelModel> {
  private final Provider<SdkConfig> requestProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public WxChannelModelFactory(
      Provider<SdkConfig> requestProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.requestProvider = requestProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }


  /**
   * No caching happens here: each get returns a fresh model, pulling one value from every
   * provider, and the argument order must match the WxChannelModel constructor.
   */
  public WxChannelModel get() {
    return new WxChannelModel(requestProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static WxChannelModelFactory create(
      Provider<SdkConfig> requestProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Static entry point that does the same as calling the constructor.
    return new WxChannelModelFactory(requestProvider, gsonProvider, applicationProvider);
  }
}
