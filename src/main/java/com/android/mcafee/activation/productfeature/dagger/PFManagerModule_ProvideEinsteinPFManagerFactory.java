/*
 * Builds a FeatureListManager by gathering an Application, a FeatureListApi, an
 * ExternalDataProvider and a FeatureManager from their providers and passing them to
 * PFManagerModule.provideEinsteinPFManager. get resolves the four inputs in argument order and
 * then calls the static helper. That helper can also be used on its own with ready-made arguments
 * and a module instance.
 */
package com.android.mcafee.activation.productfeature.dagger;

import android.app.Application;

import com.android.mcafee.activation.productfeature.FeatureListManager;
import com.android.mcafee.activation.productfeature.cloudservice.FeatureListApi;
import com.android.mcafee.activation.providers.ExternalDataProvider;
import com.android.mcafee.features.FeatureManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PFManagerModule_ProvideEinsteinPFManagerFactory implements Factory<FeatureListManager> {
  /**
   * Module whose provideEinsteinPFManager method does the actual construction. This factory adds
   * only the dependency lookup and the null check.
   */
  private final PFManagerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<FeatureListApi> featureListApiProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public PFManagerModule_ProvideEinsteinPFManagerFactory(PFManagerModule module,
      Provider<Application> applicationProvider,
      Provider<FeatureListApi> featureListApiProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.featureListApiProvider = featureListApiProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static PFManagerModule_ProvideEinsteinPFManagerFactory create(
      PFManagerModule module, Provider<Application> applicationProvider,
      Provider<FeatureListApi> featureListApiProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new PFManagerModule_ProvideEinsteinPFManagerFactory(module, applicationProvider, featureListApiProvider, externalDataProviderProvider, featureManagerProvider);
  }

  @Override
  public FeatureListManager get() {
    // All providers are resolved left to right before the module method runs. An exception from
    // any provider ends the call before a manager is built.
    return provideEinsteinPFManager(module, applicationProvider.get(), featureListApiProvider.get(), externalDataProviderProvider.get(), featureManagerProvider.get());
  }

  public static FeatureListManager provideEinsteinPFManager(PFManagerModule instance,
      Application application, FeatureListApi featureListApi,
      ExternalDataProvider externalDataProvider, FeatureManager featureManager) {
    // A null from the module method is turned into a NullPointerException here instead of becoming
    // a null binding.
    return Preconditions.checkNotNullFromProvides(instance.provideEinsteinPFManager(application, featureListApi, externalDataProvider, featureManager));
  }
}
