/*
 * Dagger factory that builds a ChannelQueryRepository from three providers, one for each
 * constructor argument. get and provideInstance both construct a new repository on every call,
 * taking a fresh value from each provider. create is a static shorthand for the constructor.
 */
package com.ixbero.fupin.mvp.model.data.repository;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelQueryRepositoryFactory implements Factory<ChannelQueryRepository> {
  private final Provider<SdkConfig> sdkProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ChannelQueryRepositoryFactory(Provider<SdkConfig> sdkProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.sdkProvider = sdkProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChannelQueryRepository get() {
    return provideInstance();
  }

  public ChannelQueryRepository provideInstance() {
    // The factory caches nothing, so two get calls give two repositories, each built from whatever
    // its providers return at that moment.
    return new ChannelQueryRepository(sdkProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static ChannelQueryRepositoryFactory create(Provider<SdkConfig> sdkProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ChannelQueryRepositoryFactory(sdkProvider, gsonProvider, applicationProvider);
  }
}
