/*
 * Dagger-generated factory that builds a CSPManager from a CspApiClient.Builder and an
 * ExternalDataProvider. get() pulls one value from each provider and passes them to newInstance,
 * which calls the constructor directly. create wraps the providers, so the component holds one
 * factory for repeated use.
 */
package com.zenrivio.csp.services;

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
public final class CSPManager_Factory implements Factory<CSPManager> {
  private final Provider<CspApiClient.Builder> apiClientBuilderProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  public CSPManager_Factory(Provider<CspApiClient.Builder> apiClientBuilderProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    this.apiClientBuilderProvider = apiClientBuilderProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
  }

  @Override
  public CSPManager get() {
    // The providers are queried on every call, and newInstance always constructs a new object, so
    // any sharing of instances depends on the providers' own scoping.
    return newInstance(apiClientBuilderProvider.get(), externalDataProviderProvider.get());
  }

  public static CSPManager_Factory create(
      Provider<CspApiClient.Builder> apiClientBuilderProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    return new CSPManager_Factory(apiClientBuilderProvider, externalDataProviderProvider);
  }

  public static CSPManager newInstance(CspApiClient.Builder apiClientBuilder,
      ExternalDataProvider externalDataProvider) {
    return new CSPManager(apiClientBuilder, externalDataProvider);
  }
}
