/*
 * Creates PushMessageModel objects for dependency injection from providers of the SDK config, Gson
 * and Application. Each get() call pulls from all three providers and returns a new model. Any
 * sharing of one model comes from the providers or the injector's scope.
 */
package com.ixbero.fupin.mvp.model.data.remote2;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushMessageModelFactory implements Factory<PushMessageModel> {
  /**
   * Supplies the SdkConfig passed as the first constructor argument.
   */
  private final Provider<SdkConfig> httpClientProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public PushMessageModelFactory(Provider<SdkConfig> httpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PushMessageModel get() {
    // The arguments follow the PushMessageModel constructor's order: config, Gson, Application.
    return new PushMessageModel(httpClientProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut that forwards to the constructor with the same providers.
   */
  public static PushMessageModelFactory create(Provider<SdkConfig> httpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PushMessageModelFactory(httpClientProvider, gsonProvider, applicationProvider);
  }
}
