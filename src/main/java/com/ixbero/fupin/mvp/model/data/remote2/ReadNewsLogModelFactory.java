/*
 * Creates ReadNewsLogModel objects for dependency injection from providers of the SDK config, Gson
 * and Application. get() reads every provider and constructs a new model on each call. Reuse
 * depends on the providers or on the scope the injector applies.
 */
package com.ixbero.fupin.mvp.model.data.remote2;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadNewsLogModelFactory implements Factory<ReadNewsLogModel> {
  /**
   * Supplies the SdkConfig given to the model as its first constructor argument.
   */
  private final Provider<SdkConfig> httpClientProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public ReadNewsLogModelFactory(Provider<SdkConfig> httpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReadNewsLogModel get() {
    // The argument order matches the ReadNewsLogModel constructor: config, Gson, Application.
    return new ReadNewsLogModel(httpClientProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same three providers.
   */
  public static ReadNewsLogModelFactory create(Provider<SdkConfig> httpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ReadNewsLogModelFactory(httpClientProvider, gsonProvider, applicationProvider);
  }
}
