/*
 * Dagger factory for PublishRecommendModel: stores three providers and builds a model from them
 * whenever get is called.
 */
package com.ixbero.fupin.mvp.model.data.publish;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishRecommendModelFactory implements Factory<PublishRecommendModel> {
  /**
   * Provides the SdkConfig that the model's PublishAccountApi calls come from, whatever the field
   * name suggests.
   */
  private final Provider<SdkConfig> requestProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PublishRecommendModelFactory(
      Provider<SdkConfig> requestProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.requestProvider = requestProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a new PublishRecommendModel each time, calling every provider once in the order
   * SdkConfig, Gson, Application; keeping one instance per component is not handled in this class.
   */
  @Override
  public PublishRecommendModel get() {
    return new PublishRecommendModel(requestProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static PublishRecommendModelFactory create(
      Provider<SdkConfig> requestProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Static entry point that does the same as calling the constructor.
    return new PublishRecommendModelFactory(requestProvider, gsonProvider, applicationProvider);
  }
}
