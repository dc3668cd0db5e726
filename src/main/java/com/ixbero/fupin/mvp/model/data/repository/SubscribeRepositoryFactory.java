/*
 * Factory that constructs SubscribeRepository instances from three providers, one per constructor
 * argument. get returns what provideInstance builds, and provideInstance creates a new repository
 * on each call, taking a fresh value from each provider. create is a static way to build the
 * factory.
 */
package com.ixbero.fupin.mvp.model.data.repository;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeRepositoryFactory implements Factory<SubscribeRepository> {
  private final Provider<SdkConfig> sdkProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SubscribeRepositoryFactory(Provider<SdkConfig> sdkProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.sdkProvider = sdkProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SubscribeRepository get() {
    return provideInstance();
  }

  public SubscribeRepository provideInstance() {
    // Each provider's get is called once per repository, in the order the constructor declares its
    // arguments.
    return new SubscribeRepository(sdkProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static SubscribeRepositoryFactory create(Provider<SdkConfig> sdkProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SubscribeRepositoryFactory(sdkProvider, gsonProvider, applicationProvider);
  }
}
