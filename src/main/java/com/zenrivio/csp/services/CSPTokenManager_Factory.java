/*
 * Dagger-generated factory that builds a CSPTokenManager from a CspApiClient.Builder, an
 * ExternalDataProvider and an AppStateManager. get() pulls one value from each of the three
 * providers and passes them, in constructor order, to newInstance, which calls the constructor
 * directly. create wraps the providers, so the component keeps a single factory and asks it again
 * for each instance it needs.
 */
package com.zenrivio.csp.services;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.csp.common.api.CspApiClient;
import com.zenrivio.csp.data.ExternalDataProvider;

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
public final class CSPTokenManager_Factory implements Factory<CSPTokenManager> {
  private final Provider<CspApiClient.Builder> apiClientBuilderProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public CSPTokenManager_Factory(Provider<CspApiClient.Builder> apiClientBuilderProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.apiClientBuilderProvider = apiClientBuilderProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public CSPTokenManager get() {
    // All three providers are queried on every call, and a new CSPTokenManager is constructed each
    // time; any sharing of dependencies comes from the providers' scoping.
    return newInstance(apiClientBuilderProvider.get(), externalDataProviderProvider.get(), appStateManagerProvider.get());
  }

  public static CSPTokenManager_Factory create(
      Provider<CspApiClient.Builder> apiClientBuilderProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new CSPTokenManager_Factory(apiClientBuilderProvider, externalDataProviderProvider, appStateManagerProvider);
  }

  // Static entry point that bypasses the providers, for callers that already hold the three
  // dependencies.
  public static CSPTokenManager newInstance(CspApiClient.Builder apiClientBuilder,
      ExternalDataProvider externalDataProvider, AppStateManager appStateManager) {
    return new CSPTokenManager(apiClientBuilder, externalDataProvider, appStateManager);
  }
}
