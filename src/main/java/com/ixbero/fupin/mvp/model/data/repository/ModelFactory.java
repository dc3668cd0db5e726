/*
 * Dependency factory for ChannelHotRepository. get and createInstance both build a new repository
 * from fresh calls to the SdkConfig, Gson and Application providers, and the static create method
 * is the wiring entry point.
 */
package com.ixbero.fupin.mvp.model.data.repository;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModelFactory implements Factory<ChannelHotRepository> {
  /**
   * Provider of the SdkConfig that goes to the repository as its first constructor argument.
   */
  private final Provider<SdkConfig> xinhuaProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public ModelFactory(Provider<SdkConfig> xinhuaProvider, Provider<Gson> gsonProvider,
                      Provider<Application> applicationProvider) {
    this.xinhuaProvider = xinhuaProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChannelHotRepository get() {
    // Nothing is cached, so each get returns a new repository.
    return createInstance();
  }

  public ChannelHotRepository createInstance() {
    return new ChannelHotRepository(xinhuaProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static ModelFactory create(Provider<SdkConfig> xinhuaProvider,
                                    Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ModelFactory(xinhuaProvider, gsonProvider, applicationProvider);
  }
}
