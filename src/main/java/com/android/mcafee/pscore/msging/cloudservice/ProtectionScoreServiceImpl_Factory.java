/*
 * Builds ProtectionScoreServiceImpl objects by calling its constructor directly with an
 * Application, a ProtectionScoreApi and an ExternalDataProvider. get() pulls all three from the
 * stored providers on each call and hands them to newInstance. The static create and newInstance
 * methods let callers build the factory, or the service itself, without going through get().
 */
package com.android.mcafee.pscore.msging.cloudservice;

import android.app.Application;

import com.android.mcafee.pscore.msging.providers.ExternalDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProtectionScoreServiceImpl_Factory implements Factory<ProtectionScoreServiceImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<ProtectionScoreApi> apiProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  public ProtectionScoreServiceImpl_Factory(Provider<Application> applicationProvider,
      Provider<ProtectionScoreApi> apiProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    this.applicationProvider = applicationProvider;
    this.apiProvider = apiProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
  }

  @Override
  public ProtectionScoreServiceImpl get() {
    // Arguments are resolved left to right, so the Application provider runs first, and nothing is
    // cached here, so every call constructs a new service.
    return newInstance(applicationProvider.get(), apiProvider.get(), externalDataProviderProvider.get());
  }

  public static ProtectionScoreServiceImpl_Factory create(
      Provider<Application> applicationProvider, Provider<ProtectionScoreApi> apiProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    return new ProtectionScoreServiceImpl_Factory(applicationProvider, apiProvider, externalDataProviderProvider);
  }

  // Passes its arguments straight to the constructor with no null check, unlike the module-backed
  // factories that wrap results in checkNotNullFromProvides.
  public static ProtectionScoreServiceImpl newInstance(Application application,
      ProtectionScoreApi api, ExternalDataProvider externalDataProvider) {
    return new ProtectionScoreServiceImpl(application, api, externalDataProvider);
  }
}
