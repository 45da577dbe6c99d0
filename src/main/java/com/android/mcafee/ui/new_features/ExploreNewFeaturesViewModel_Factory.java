/*
 * Builds ExploreNewFeaturesViewModel instances from three Providers: the Application, a
 * FeatureManager and an AppStateManager. get reads each provider and passes the values to
 * newInstance, which calls the constructor. As a result, every get call returns a new view model.
 */
package com.android.mcafee.ui.new_features;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;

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
public final class ExploreNewFeaturesViewModel_Factory implements Factory<ExploreNewFeaturesViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ExploreNewFeaturesViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public ExploreNewFeaturesViewModel get() {
    // Providers are read in argument order: application, feature manager, then app state manager.
    return newInstance(applicationProvider.get(), featureManagerProvider.get(), appStateManagerProvider.get());
  }

  // Only stores the providers; none is read until get is called.
  public static ExploreNewFeaturesViewModel_Factory create(
          Provider<Application> applicationProvider, // NOPMD
          Provider<FeatureManager> featureManagerProvider,
          Provider<AppStateManager> appStateManagerProvider) {
    return new ExploreNewFeaturesViewModel_Factory(applicationProvider, featureManagerProvider, appStateManagerProvider);
  }

  // Takes resolved values rather than Providers, letting code that already holds them build the
  // view model without this factory.
  public static ExploreNewFeaturesViewModel newInstance(Application application,
      FeatureManager featureManager, AppStateManager appStateManager) {
    return new ExploreNewFeaturesViewModel(application, featureManager, appStateManager);
  }
}
