/*
 * Produces OnboardThreatListViewModel instances through Dagger's Factory interface. Construction
 * is split into two steps: get() pulls an Application, an AppStateManager and a FeatureManager
 * from the stored providers, then newInstance calls the constructor with them. create offers a
 * static way to build the factory itself.
 */
package com.zenrivio.onboarding.scan.ui.viewmodels;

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
public final class OnboardThreatListViewModel_Factory implements Factory<OnboardThreatListViewModel> {
  /**
   * Set once in the constructor and never reassigned, as with the other two providers.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public OnboardThreatListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public OnboardThreatListViewModel get() {
    // A provider that throws stops the call at that point; later providers in the argument list
    // are then not asked.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get());
  }

  public static OnboardThreatListViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new OnboardThreatListViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider);
  }

  public static OnboardThreatListViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager) {
    return new OnboardThreatListViewModel(application, appStateManager, featureManager);
  }
}
