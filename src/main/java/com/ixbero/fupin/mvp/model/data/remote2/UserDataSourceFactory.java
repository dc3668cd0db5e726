/*
 * Dagger factory for UserDataSource. Either create or the constructor stores three providers, and
 * get calls createModel, which takes one value from each and builds a new UserDataSource. No
 * instance is kept, so every get gives a fresh object built from the current provider values.
 */
package com.ixbero.fupin.mvp.model.data.remote2;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataSourceFactory implements Factory<UserDataSource> {
  private final Provider<SdkConfig> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  @Override
  public UserDataSource get() {
    return createModel();
  }

  public UserDataSourceFactory(
      Provider<SdkConfig> clientProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Arguments follow the constructor's order: client, Gson, Application.
   */
  public UserDataSource createModel() {
    return new UserDataSource(
        clientProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static UserDataSourceFactory create(
      Provider<SdkConfig> clientProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UserDataSourceFactory(clientProvider, gsonProvider, applicationProvider);
  }
}
