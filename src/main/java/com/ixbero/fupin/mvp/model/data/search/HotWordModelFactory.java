/*
 * Creates HotWordModel objects for dependency injection from providers of the SDK config, Gson and
 * Application. get() pulls from every provider and constructs a new model on each call. Any reuse
 * depends on the providers or the scope the injector applies.
 */
package com.ixbero.fupin.mvp.model.data.search;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotWordModelFactory implements Factory<HotWordModel> {
  /**
   * Supplies the SdkConfig passed as the model's first constructor argument.
   */
  private final Provider<SdkConfig> httpClientProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public HotWordModelFactory(Provider<SdkConfig> httpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HotWordModel get() {
    // The argument order matches the HotWordModel constructor: config, Gson, Application.
    return new HotWordModel(httpClientProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same three providers.
   */
  public static HotWordModelFactory create(Provider<SdkConfig> httpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HotWordModelFactory(httpClientProvider, gsonProvider, applicationProvider);
  }
}
