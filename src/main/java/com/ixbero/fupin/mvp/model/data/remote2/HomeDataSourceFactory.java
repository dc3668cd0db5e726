/*
 * Builds PushMessageModel instances from three providers, following the same pattern as the Dagger
 * factories beside it. Each call reads the client, Gson and Application providers in that order.
 */
package com.ixbero.fupin.mvp.model.data.remote2;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import javax.inject.Provider;

public final class HomeDataSourceFactory implements a.a.e {
  private final Provider<SdkConfig> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HomeDataSourceFactory(
      Provider<SdkConfig> clientProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Delegates to createModel, so each call constructs a new PushMessageModel; callers that need
   * the typed result can call createModel directly, since here it comes back as Object.
   */
  @Override
  public Object get() {
    return createModel();
  }

  public PushMessageModel createModel() {
    return new PushMessageModel(
        clientProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static HomeDataSourceFactory create(
      Provider<SdkConfig> clientProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HomeDataSourceFactory(clientProvider, gsonProvider, applicationProvider);
  }
}
