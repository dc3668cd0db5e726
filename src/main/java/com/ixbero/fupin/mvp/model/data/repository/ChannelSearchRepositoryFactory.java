/*
 * Factory that produces ChannelSearchRepository instances from three providers, which line up with
 * the constructor's SdkConfig, Gson and Application arguments. get returns what provideInstance
 * builds, and provideInstance constructs a new repository each time, so nothing is shared between
 * calls. create is a static way to make the factory.
 */
package com.ixbero.fupin.mvp.model.data.repository;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelSearchRepositoryFactory implements Factory<ChannelSearchRepository> {
  private final Provider<SdkConfig> sdkProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ChannelSearchRepositoryFactory(Provider<SdkConfig> sdkProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.sdkProvider = sdkProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChannelSearchRepository get() {
    return provideInstance();
  }

  public ChannelSearchRepository provideInstance() {
    // Each provider's get is called once per repository, in constructor argument order.
    return new ChannelSearchRepository(sdkProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static ChannelSearchRepositoryFactory create(Provider<SdkConfig> sdkProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ChannelSearchRepositoryFactory(sdkProvider, gsonProvider, applicationProvider);
  }
}
