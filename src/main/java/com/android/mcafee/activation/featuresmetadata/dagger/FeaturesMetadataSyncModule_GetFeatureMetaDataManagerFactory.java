/*
 * Produces a FeaturesMetaDataManager by delegating to
 * FeaturesMetadataSyncModule.getFeatureMetaDataManager. The factory keeps the module instance plus
 * providers for the Application, a FeatureMetaDataApi and an AppStateManager. get() resolves all
 * three and passes them, with the module, to the static getFeatureMetaDataManager, which calls the
 * module method and rejects a null result. create and the constructor only store their arguments,
 * so no dependency is touched until get() runs.
 */
package com.android.mcafee.activation.featuresmetadata.dagger;

import android.app.Application;

import com.android.mcafee.activation.featuresmetadata.FeaturesMetaDataManager;
import com.android.mcafee.activation.featuresmetadata.cloudservice.FeatureMetaDataApi;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeaturesMetadataSyncModule_GetFeatureMetaDataManagerFactory implements Factory<FeaturesMetaDataManager> {
  /**
   * The module object is held directly rather than through a provider, so every get() calls the
   * same module instance.
   */
  private final FeaturesMetadataSyncModule featuresMetadataSyncModule;

  private final Provider<Application> applicationProvider;

  private final Provider<FeatureMetaDataApi> featureMetaDataApiProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public FeaturesMetadataSyncModule_GetFeatureMetaDataManagerFactory(
      FeaturesMetadataSyncModule featuresMetadataSyncModule,
      Provider<Application> applicationProvider,
      Provider<FeatureMetaDataApi> featureMetaDataApiProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.featuresMetadataSyncModule = featuresMetadataSyncModule;
    this.applicationProvider = applicationProvider;
    this.featureMetaDataApiProvider = featureMetaDataApiProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public FeaturesMetaDataManager get() {
    // Providers are resolved left to right in argument order, application first; if one throws,
    // the later ones are not asked and no manager is built.
    return getFeatureMetaDataManager(featuresMetadataSyncModule, applicationProvider.get(), featureMetaDataApiProvider.get(), appStateManagerProvider.get());
  }

  public static FeaturesMetadataSyncModule_GetFeatureMetaDataManagerFactory create(
      FeaturesMetadataSyncModule featuresMetadataSyncModule,
      Provider<Application> applicationProvider,
      Provider<FeatureMetaDataApi> featureMetaDataApiProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new FeaturesMetadataSyncModule_GetFeatureMetaDataManagerFactory(featuresMetadataSyncModule, applicationProvider, featureMetaDataApiProvider, appStateManagerProvider);
  }

  public static FeaturesMetaDataManager getFeatureMetaDataManager(
      FeaturesMetadataSyncModule instance, Application application,
      FeatureMetaDataApi featureMetaDataApi, AppStateManager appStateManager) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers always receive a non-null manager.
    return Preconditions.checkNotNullFromProvides(instance.getFeatureMetaDataManager(application, featureMetaDataApi, appStateManager));
  }
}
