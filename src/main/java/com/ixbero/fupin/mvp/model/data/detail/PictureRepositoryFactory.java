/*
 * Creates PictureRepository objects for dependency injection, getting SdkConfig, Gson and
 * Application from three providers each time one is built.
 */
package com.ixbero.fupin.mvp.model.data.detail;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dependency factory for PictureRepository. Each get() call builds a new instance from the
 * providers.
 */
public final class PictureRepositoryFactory implements Factory<PictureRepository> {
  /**
   * The providers are kept instead of their values, so their own scoping decides whether
   * repositories share dependencies.
   */
  private final Provider<SdkConfig> sdkProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public PictureRepositoryFactory(Provider<SdkConfig> sdkProvider,
                                  Provider<Gson> gsonProvider,
                                  Provider<Application> applicationProvider) {
    this.sdkProvider = sdkProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PictureRepository get() {
    // Delegates to createInstance, which builds a new repository on every call.
    return createInstance();
  }

  public PictureRepository createInstance() {
    // Arguments follow the constructor order: SdkConfig, Gson, Application.
    return new PictureRepository(sdkProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static wiring entry point that passes the providers to the constructor unchanged.
   */
  public static PictureRepositoryFactory create(Provider<SdkConfig> sdkProvider,
                                                Provider<Gson> gsonProvider,
                                                Provider<Application> applicationProvider) {
    return new PictureRepositoryFactory(sdkProvider, gsonProvider, applicationProvider);
  }
}
