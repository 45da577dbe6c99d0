/*
 * Builds a PDManager through PDManagerModule.providePDManager from four inputs: the Application, a
 * PDApi, an ExternalDataProvider and a FeatureManager. Each input has its own Provider, stored at
 * construction. get resolves all four in argument order and passes them, together with the module
 * instance, to the static providePDManager. That static method can also be called with ready-made
 * values, and it throws if the module returns null.
 */
package com.android.mcafee.activation.pd.dagger;

import android.app.Application;

import com.android.mcafee.activation.pd.PDManager;
import com.android.mcafee.activation.pd.cloudservice.PDApi;
import com.android.mcafee.activation.providers.ExternalDataProvider;
import com.android.mcafee.features.FeatureManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PDManagerModule_ProvidePDManagerFactory implements Factory<PDManager> {
  private final PDManagerModule pdManagerModule;

  private final Provider<Application> applicationProvider;

  /**
   * Because this provider is resolved inside get, each PDManager built here triggers a PDApi
   * lookup at that moment, not when the factory is created.
   */
  private final Provider<PDApi> pdApiProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public PDManagerModule_ProvidePDManagerFactory(PDManagerModule pdManagerModule,
      Provider<Application> applicationProvider, Provider<PDApi> pdApiProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.pdManagerModule = pdManagerModule;
    this.applicationProvider = applicationProvider;
    this.pdApiProvider = pdApiProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public PDManager get() {
    // Arguments are evaluated left to right, so if an earlier provider throws, the later ones are
    // never asked and no PDManager is built.
    return providePDManager(pdManagerModule, applicationProvider.get(), pdApiProvider.get(), externalDataProviderProvider.get(), featureManagerProvider.get());
  }

  public static PDManagerModule_ProvidePDManagerFactory create(PDManagerModule pdManagerModule,
      Provider<Application> applicationProvider, Provider<PDApi> pdApiProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new PDManagerModule_ProvidePDManagerFactory(pdManagerModule, applicationProvider, pdApiProvider, externalDataProviderProvider, featureManagerProvider);
  }

  public static PDManager providePDManager(PDManagerModule pdManagerModule,
      Application application, PDApi pdApi, ExternalDataProvider externalDataProvider,
      FeatureManager featureManager) {
    // A null from the module method is turned into a NullPointerException here, so callers can
    // rely on a non-null PDManager.
    return Preconditions.checkNotNullFromProvides(pdManagerModule.providePDManager(application, pdApi, externalDataProvider, featureManager));
  }
}
