/*
 * Creates IdentitySettingDetailsViewModel objects through the constructor alone. get() reads the
 * application, feature manager and app state manager providers and passes them to newInstance in
 * that order. No fields are set afterwards.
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
public final class IdentitySettingDetailsViewModel_Factory implements Factory<IdentitySettingDetailsViewModel> {
  /**
   * The factory keeps providers, not values, so each get() asks them again.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public IdentitySettingDetailsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public IdentitySettingDetailsViewModel get() {
    // The argument order here must match newInstance: feature manager before app state manager.
    // Each call makes a new view model.
    return newInstance(applicationProvider.get(), featureManagerProvider.get(), appStateManagerProvider.get());
  }

  public static IdentitySettingDetailsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new IdentitySettingDetailsViewModel_Factory(applicationProvider, featureManagerProvider, appStateManagerProvider);
  }

  /**
   * Called with the providers' values, this gives the same result as get(), because no fields are
   * injected.
   */
  public static IdentitySettingDetailsViewModel newInstance(Application application,
      FeatureManager featureManager, AppStateManager appStateManager) {
    return new IdentitySettingDetailsViewModel(application, featureManager, appStateManager);
  }
}
