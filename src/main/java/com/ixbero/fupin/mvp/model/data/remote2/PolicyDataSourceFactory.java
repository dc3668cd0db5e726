/*
 * Dagger factory for PolicyDataSource. The static create and the public constructor both just
 * store three providers, and get delegates to createModel, which reads one value from each
 * provider and passes them to the PolicyDataSource constructor. Nothing is cached, so each get
 * yields a new instance.
 */
package com.ixbero.fupin.mvp.model.data.remote2;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PolicyDataSourceFactory implements Factory<PolicyDataSource> {
  private final Provider<SdkConfig> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  @Override
  public PolicyDataSource get() {
    return createModel();
  }

  public PolicyDataSourceFactory(
      Provider<SdkConfig> clientProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Provider order must match the constructor's parameters: client, Gson, Application.
   */
  public PolicyDataSource createModel() {
    return new PolicyDataSource(
        clientProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static PolicyDataSourceFactory create(
      Provider<SdkConfig> clientProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PolicyDataSourceFactory(clientProvider, gsonProvider, applicationProvider);
  }
}
