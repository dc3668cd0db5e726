/*
 * Dagger factory for SubscribeDataSource. It keeps three providers, and each get goes through
 * createModel, which reads the client, Gson and Application providers in that order and constructs
 * a new SubscribeDataSource. The factory caches nothing, so repeated get calls produce separate
 * instances.
 */
package com.ixbero.fupin.mvp.model.data.remote2;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeDataSourceFactory implements Factory<SubscribeDataSource> {
  private final Provider<SdkConfig> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  @Override
  public SubscribeDataSource get() {
    return createModel();
  }

  public SubscribeDataSourceFactory(
      Provider<SdkConfig> clientProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public SubscribeDataSource createModel() {
    return new SubscribeDataSource(
        clientProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same providers.
   */
  public static SubscribeDataSourceFactory create(
      Provider<SdkConfig> clientProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SubscribeDataSourceFactory(clientProvider, gsonProvider, applicationProvider);
  }
}
