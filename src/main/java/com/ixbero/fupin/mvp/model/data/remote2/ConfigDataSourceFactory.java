/*
 * Dagger factory for ConfigDataSource. The static create and the public constructor both store
 * three providers, and get goes through createModel, which pulls one value from every provider and
 * calls the ConfigDataSource constructor. Nothing is cached here, so each get returns a new
 * instance.
 */
package com.ixbero.fupin.mvp.model.data.remote2;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigDataSourceFactory implements Factory<ConfigDataSource> {
  private final Provider<SdkConfig> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  @Override
  public ConfigDataSource get() {
    return createModel();
  }

  public ConfigDataSourceFactory(
      Provider<SdkConfig> clientProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Providers are read in constructor order (client, then Gson, then Application), matching the
   * ConfigDataSource parameter list.
   */
  public ConfigDataSource createModel() {
    return new ConfigDataSource(
        clientProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static ConfigDataSourceFactory create(
      Provider<SdkConfig> clientProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ConfigDataSourceFactory(clientProvider, gsonProvider, applicationProvider);
  }
}
