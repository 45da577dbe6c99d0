/*
 * Supplies a CspApiClient.Builder to the dependency graph by calling the CSPManagerModule method
 * with the Application taken from its provider. Both get() and the static provideCSPClientBuilder
 * go through one path, so a caller that already holds an Application can skip the provider.
 * Nothing is cached here: every get() asks the provider and the module again.
 */
package com.zenrivio.csp.services.dagger;

import android.app.Application;

import com.zenrivio.csp.common.api.CspApiClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CSPManagerModule_ProvideCSPClientBuilderFactory implements Factory<CspApiClient.Builder> {
  private final CSPManagerModule module;

  private final Provider<Application> applicationProvider;

  public CSPManagerModule_ProvideCSPClientBuilderFactory(CSPManagerModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CspApiClient.Builder get() {
    return provideCSPClientBuilder(module, applicationProvider.get());
  }

  public static CSPManagerModule_ProvideCSPClientBuilderFactory create(CSPManagerModule module,
      Provider<Application> applicationProvider) {
    return new CSPManagerModule_ProvideCSPClientBuilderFactory(module, applicationProvider);
  }

  public static CspApiClient.Builder provideCSPClientBuilder(CSPManagerModule module,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // consumers never receive a null builder.
    return Preconditions.checkNotNullFromProvides(module.provideCSPClientBuilder(application));
  }
}
