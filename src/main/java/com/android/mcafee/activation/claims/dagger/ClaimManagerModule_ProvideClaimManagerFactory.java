/*
 * Produces a ClaimsManager through ClaimManagerModule.provideClaimManager from an Application, a
 * ClaimsApi and an ExternalDataProvider. get() resolves the three providers in that order and
 * routes them through the static provideClaimManager, which rejects a null result. create() does
 * the same work as the constructor. The static helper lets a caller pass concrete objects instead
 * of providers.
 */
package com.android.mcafee.activation.claims.dagger;

import android.app.Application;

import com.android.mcafee.activation.claims.ClaimsManager;
import com.android.mcafee.activation.claims.cloudservice.ClaimsApi;
import com.android.mcafee.activation.providers.ExternalDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class ClaimManagerModule_ProvideClaimManagerFactory implements Factory<ClaimsManager> {
  private final ClaimManagerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ClaimsApi> claimsApiProvider;

  private final Provider<ExternalDataProvider> externalDataProvider;

  public ClaimManagerModule_ProvideClaimManagerFactory(ClaimManagerModule module,
      Provider<Application> applicationProvider, Provider<ClaimsApi> claimsApiProvider,
      Provider<ExternalDataProvider> externalDataProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.claimsApiProvider = claimsApiProvider;
    this.externalDataProvider = externalDataProvider;
  }

  @Override
  public ClaimsManager get() {
    // All three providers are queried on each call. If any of them throws, the module is never
    // invoked, and no ClaimsManager is kept between calls.
    return provideClaimManager(module, applicationProvider.get(), claimsApiProvider.get(), externalDataProvider.get());
  }

  public static ClaimManagerModule_ProvideClaimManagerFactory create(ClaimManagerModule module,
      Provider<Application> applicationProvider, Provider<ClaimsApi> claimsApiProvider,
      Provider<ExternalDataProvider> externalDataProvider) {
    return new ClaimManagerModule_ProvideClaimManagerFactory(module, applicationProvider, claimsApiProvider, externalDataProvider);
  }

  public static ClaimsManager provideClaimManager(ClaimManagerModule instance,
      Application application, ClaimsApi claimsApi, ExternalDataProvider externalDataProvider) {
    // Throws a NullPointerException when the module returns null, so the ClaimsManager handed out
    // is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideClaimManager(application, claimsApi, externalDataProvider));
  }
}
