/*
 * Dagger factory that keeps providers for SdkConfig, Gson and Application and builds a
 * PublishModel from them.
 */
package com.ixbero.fupin.mvp.model.data.publish;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishModelFactory implements Factory<PublishModel> {
  /**
   * Supplies the SdkConfig used for PublishAccountApi, despite being named for requests.
   */
  private final Provider<SdkConfig> requestProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PublishModelFactory(
      Provider<SdkConfig> requestProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.requestProvider = requestProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call creates a separate PublishModel, taking one value from every provider in constructor
   * order; no instance is reused.
   */
  @Override
  public PublishModel get() {
    return new PublishModel(requestProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static PublishModelFactory create(
      Provider<SdkConfig> requestProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Static entry point that does the same as calling the constructor.
    return new PublishModelFactory(requestProvider, gsonProvider, applicationProvider);
  }
}
