package com.ixbero.fupin.mvp.model.data.publish;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import javax.inject.Provider;

/**
 * Creates a new PublishRecommendModel per get() call, with no caching in this factory.
 */
public final class PublishRecommendModelFactory implements a.a.e {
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

  @Override
  public Object b() {
    // The generic accessor forwards to the typed get().
    return get();
  }

  public PublishRecommendModel get() {
    // Provider values are fetched fresh each time, config first, then Gson, then Application.
    return new PublishRecommendModel(requestProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static PublishRecommendModelFactory create(
      Provider<SdkConfig> requestProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PublishRecommendModelFactory(requestProvider, gsonProvider, applicationProvider);
  }
}
