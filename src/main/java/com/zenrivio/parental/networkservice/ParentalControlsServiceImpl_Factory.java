/*
 * Builds ParentalControlsServiceImpl objects from four providers: an Application, a
 * ConfigProvider, an AppStateManager and an OkHttpClient. get() asks every provider for a value
 * and passes the values, in that fixed order, to the static newInstance, which calls the
 * constructor directly. create only wraps the providers, so no dependency is resolved until get()
 * runs.
 */
package com.zenrivio.parental.networkservice;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.parental.networkservice.provider.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ParentalControlsServiceImpl_Factory implements Factory<ParentalControlsServiceImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ParentalControlsServiceImpl_Factory(Provider<Application> applicationProvider,
      Provider<ConfigProvider> configProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ParentalControlsServiceImpl get() {
    // Each call resolves all four providers again and returns a new service object. Java evaluates
    // the arguments left to right, so the providers are queried in the order they are declared.
    return newInstance(applicationProvider.get(), configProvider.get(), appStateManagerProvider.get(), okHttpClientProvider.get());
  }

  public static ParentalControlsServiceImpl_Factory create(
      Provider<Application> applicationProvider, Provider<ConfigProvider> configProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ParentalControlsServiceImpl_Factory(applicationProvider, configProvider, appStateManagerProvider, okHttpClientProvider);
  }

  public static ParentalControlsServiceImpl newInstance(Application application,
      ConfigProvider configProvider, AppStateManager appStateManager, OkHttpClient okHttpClient) {
    // Callers that already hold the four objects can use this directly and skip the providers
    // entirely.
    return new ParentalControlsServiceImpl(application, configProvider, appStateManager, okHttpClient);
  }
}
