/*
 * Builds NewsRepository objects for dependency injection, resolving SdkConfig, Gson and
 * Application from their providers each time a repository is created.
 */
package com.ixbero.fupin.mvp.model.data.detail;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dependency factory for NewsRepository. It creates a new instance on every get() call.
 */
public final class NewsRepositoryFactory implements Factory<NewsRepository> {
  /**
   * Only the providers are held, so whether dependencies are shared or fresh depends on how each
   * provider is scoped.
   */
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
    // Delegates to createInstance, which builds a new repository on every call.
    return createInstance();
  }

  public NewsRepository createInstance() {
    // Provider values go in constructor order: SdkConfig, Gson, Application.
    return new NewsRepository(sdkProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static wiring entry point. It does the same as calling the constructor with these providers.
   */
  public static NewsRepositoryFactory create(Provider<SdkConfig> sdkProvider,
                                             Provider<Gson> gsonProvider,
                                             Provider<Application> applicationProvider) {
    return new NewsRepositoryFactory(sdkProvider, gsonProvider, applicationProvider);
  }
}
