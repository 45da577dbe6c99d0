/*
 * Builds an InitializeManager by collecting an Application, an InitializeApi and an
 * ExternalDataProvider from their providers and passing all three to the module's
 * getInitializeManager method. Nothing is cached: every get() fetches the three dependencies again
 * and calls the module once. A null result from the module is rejected, not returned.
 */
package com.android.mcafee.activation.initialize.dagger;

import android.app.Application;

import com.android.mcafee.activation.initialize.InitializeManager;
import com.android.mcafee.activation.initialize.cloudservice.InitializeApi;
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
public final class InitializeManagerModule_GetInitializeManagerFactory implements Factory<InitializeManager> {
  private final InitializeManagerModule module;

  private final Provider<Application> applicationProvider;

  // Called anew on every get() of this factory; whether that yields a shared or fresh
  // InitializeApi is decided by the provider, not here.
  private final Provider<InitializeApi> initializeApiProvider;

  private final Provider<ExternalDataProvider> externalDataProvider;

  public InitializeManagerModule_GetInitializeManagerFactory(InitializeManagerModule module,
      Provider<Application> applicationProvider, Provider<InitializeApi> initializeApiProvider,
      Provider<ExternalDataProvider> externalDataProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.initializeApiProvider = initializeApiProvider;
    this.externalDataProvider = externalDataProvider;
  }

  @Override
  public InitializeManager get() {
    // Dependencies are fetched left to right (application, API, external data). If any provider
    // throws, the later ones are not asked and the module is never called.
    return getInitializeManager(module, applicationProvider.get(), initializeApiProvider.get(), externalDataProvider.get());
  }

  // Equivalent to the constructor and just as unchecked: a null provider is stored as is and fails
  // only when get() dereferences it.
  public static InitializeManagerModule_GetInitializeManagerFactory create(
      InitializeManagerModule module, Provider<Application> applicationProvider,
      Provider<InitializeApi> initializeApiProvider,
      Provider<ExternalDataProvider> externalDataProvider) {
    return new InitializeManagerModule_GetInitializeManagerFactory(module, applicationProvider, initializeApiProvider, externalDataProvider);
  }

  public static InitializeManager getInitializeManager(InitializeManagerModule instance,
      Application application, InitializeApi initializeApi,
      ExternalDataProvider externalDataProvider) {
    // The module's result passes through checkNotNullFromProvides, so a null InitializeManager
    // raises a NullPointerException here, not at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.getInitializeManager(application, initializeApi, externalDataProvider));
  }
}
