package com.ixbero.fupin.mvp.model.data.core;

import a.a.e;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import javax.inject.Provider;

/**
 * Creates a new WxModel on each get(); any component-level sharing comes from the caller, not from
 * this class.
 */
public final class WxModelFactory implements e {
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

  @Override
  public Object b() {
    // Forwards to get(), so this entry point also yields a new model per call.
    return get();
  }

  public WxModel get() {
    // Each provider is queried exactly once per model, in the constructor's argument order.
    return new WxModel(requestProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static WxModelFactory create(
      Provider<SdkConfig> requestProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new WxModelFactory(requestProvider, gsonProvider, applicationProvider);
  }
}
