/*
 * Dagger factory for PublishClassifyModel, holding providers for its three constructor
 * dependencies until get is called.
 */
package com.ixbero.fupin.mvp.model.data.publish;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishClassifyModelFactory implements Factory<PublishClassifyModel> {
  /**
   * Provides the SdkConfig that the model obtains PublishAccountApi from, though the field is
   * named for requests.
   */
  private final Provider<SdkConfig> requestProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PublishClassifyModelFactory(
      Provider<SdkConfig> requestProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.requestProvider = requestProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a new PublishClassifyModel on every call, querying each provider once in the order
   * SdkConfig, Gson, Application; nothing in this class keeps one model per component.
   */
  @Override
  public PublishClassifyModel get() {
    return new PublishClassifyModel(requestProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static PublishClassifyModelFactory create(
      Provider<SdkConfig> requestProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Static entry point that does the same as calling the constructor.
    return new PublishClassifyModelFactory(requestProvider, gsonProvider, applicationProvider);
  }
}
