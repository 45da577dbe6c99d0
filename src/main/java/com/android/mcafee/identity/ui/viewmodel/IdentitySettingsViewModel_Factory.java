/*
 * Creates IdentitySettingsViewModel objects through the constructor alone. get() reads the
 * application, app state manager and feature manager providers and passes them to newInstance. No
 * field injection follows.
 */
package com.android.mcafee.identity.ui.viewmodel;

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
public final class IdentitySettingsViewModel_Factory implements Factory<IdentitySettingsViewModel> {
  /**
   * Held as providers, so each get() reads them again.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public IdentitySettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public IdentitySettingsViewModel get() {
    // Unlike the setting details factory, the app state manager comes before the feature manager
    // here, matching this view model's constructor. Each call returns a new object.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get());
  }

  public static IdentitySettingsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new IdentitySettingsViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider);
  }

  /**
   * Given the providers' values, this is the same as get(), since nothing else is set.
   */
  public static IdentitySettingsViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager) {
    return new IdentitySettingsViewModel(application, appStateManager, featureManager);
  }
}
