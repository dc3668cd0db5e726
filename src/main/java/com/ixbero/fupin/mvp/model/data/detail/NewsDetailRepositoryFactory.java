/*
 * Supplies NewsDetailRepository objects for dependency injection, drawing SdkConfig, Gson and
 * Application from its providers each time createInstance builds one.
 */
package com.ixbero.fupin.mvp.model.data.detail;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dependency factory for NewsDetailRepository. It does not cache, so every get() call gives a new
 * instance.
 */
public final class NewsDetailRepositoryFactory implements Factory<NewsDetailRepository> {
  /**
   * The providers are stored instead of their values, so each new repository resolves them again
   * under the providers' own scoping.
   */
  private final Provider<SdkConfig> sdkProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public NewsDetailRepositoryFactory(Provider<SdkConfig> sdkProvider,
                                     Provider<Gson> gsonProvider,
                                     Provider<Application> applicationProvider) {
    this.sdkProvider = sdkProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NewsDetailRepository get() {
    // Delegates to createInstance, which builds a new repository on every call.
    return createInstance();
  }

  public NewsDetailRepository createInstance() {
    // Values are passed in constructor order: SdkConfig, Gson, Application.
    return new NewsDetailRepository(sdkProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static wiring entry point that forwards the three providers to the constructor unchanged.
   */
  public static NewsDetailRepositoryFactory create(
      Provider<SdkConfig> sdkProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NewsDetailRepositoryFactory(sdkProvider, gsonProvider, applicationProvider);
  }
}
