/*
 * Creates UserModel objects for dependency injection from providers of the SDK config, Gson and
 * Application. Each get() call asks all three providers and returns a new model. Sharing, if any,
 * comes from the providers or the injector's scope.
 */
package com.ixbero.fupin.mvp.model.data.remote2;

import android.app.Application;

import com.google.gson.Gson;
import com.dravator.xinhuasdk.config.SdkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModelFactory implements Factory<UserModel> {
  /**
   * Supplies the SdkConfig that is the model's first constructor argument.
   */
  private final Provider<SdkConfig> httpClientProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public UserModelFactory(Provider<SdkConfig> httpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserModel get() {
    // The arguments follow the UserModel constructor's order: config, Gson, Application.
    return new UserModel(httpClientProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut for the constructor with the same providers.
   */
  public static UserModelFactory create(Provider<SdkConfig> httpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new UserModelFactory(httpClientProvider, gsonProvider, applicationProvider);
  }
}
