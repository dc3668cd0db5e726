/*
 * Factory that constructs a ChannelRepository from three providers that match the constructor's
 * arguments. get delegates to provideInstance, which builds a new repository on each call from the
 * providers' current values. create is a static form of the constructor.
 */
package com.ixbero.fupin.mvp.model.data.repository;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelRepositoryFactory implements Factory {
  private final Provider<SdkConfig> sdkProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ChannelRepositoryFactory(Provider<SdkConfig> sdkProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.sdkProvider = sdkProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public ChannelRepository provideInstance() {
    return new ChannelRepository(sdkProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static ChannelRepositoryFactory create(Provider<SdkConfig> sdkProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ChannelRepositoryFactory(sdkProvider, gsonProvider, applicationProvider);
  }
}
