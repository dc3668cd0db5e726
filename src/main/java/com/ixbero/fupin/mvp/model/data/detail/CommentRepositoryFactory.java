/*
 * Dependency factory that builds CommentRepository objects from three providers. It resolves
 * SdkConfig, Gson and Application each time createInstance runs, not when the factory itself is
 * created.
 */
package com.ixbero.fupin.mvp.model.data.detail;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dependency factory for CommentRepository. Each get() call returns a freshly built instance.
 */
public final class CommentRepositoryFactory implements Factory<CommentRepository> {
  /**
   * The providers are kept unresolved, so whether repositories share these dependencies depends on
   * each provider's own scoping.
   */
  private final Provider<SdkConfig> sdkProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public CommentRepositoryFactory(Provider<SdkConfig> sdkProvider, Provider<Gson> gsonProvider,
                                  Provider<Application> applicationProvider) {
    this.sdkProvider = sdkProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommentRepository get() {
    // Delegates to createInstance, which builds a new repository on every call.
    return createInstance();
  }

  public CommentRepository createInstance() {
    // The argument order must match the repository constructor: SdkConfig, then Gson, then
    // Application.
    return new CommentRepository(sdkProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point for wiring. It does the same as calling the constructor with these
   * providers.
   */
  public static CommentRepositoryFactory create(Provider<SdkConfig> sdkProvider,
                                                Provider<Gson> gsonProvider,
                                                Provider<Application> applicationProvider) {
    return new CommentRepositoryFactory(sdkProvider, gsonProvider, applicationProvider);
  }
}
