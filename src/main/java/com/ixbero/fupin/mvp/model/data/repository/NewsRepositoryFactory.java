/*
 * Factory that builds NewsRepository instances from three providers, which match the constructor's
 * SdkConfig, Gson and Application arguments. get delegates to provideInstance, which constructs a
 * new repository on every call using each provider's current value. create is a static form of the
 * constructor.
 */
package com.ixbero.fupin.mvp.model.data.repository;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsRepositoryFactory implements Factory<NewsRepository> {
  private final Provider<SdkConfig> sdkProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NewsRepositoryFactory(Provider<SdkConfig> sdkProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.sdkProvider = sdkProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NewsRepository get() {
    return provideInstance();
  }

  public NewsRepository provideInstance() {
    // The factory caches nothing, so repeated get calls return distinct repositories.
    return new NewsRepository(sdkProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static NewsRepositoryFactory create(Provider<SdkConfig> sdkProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NewsRepositoryFactory(sdkProvider, gsonProvider, applicationProvider);
  }
}
