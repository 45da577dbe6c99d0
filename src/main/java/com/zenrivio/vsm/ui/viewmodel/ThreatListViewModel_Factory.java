/*
 * Builds ThreatListViewModel instances from three providers: one each for the Application, the
 * AppStateManager and the FeatureManager. Each get call asks every provider for a value and passes
 * all three to the constructor through newInstance. create is a static way to build the factory
 * from the same providers. newInstance lets a caller that already holds the three values skip the
 * providers entirely.
 */
package com.zenrivio.vsm.ui.viewmodel;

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
public final class ThreatListViewModel_Factory implements Factory<ThreatListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public ThreatListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public ThreatListViewModel get() {
    // Nothing is cached here, so each call builds a new view model and queries each provider
    // again. Any sharing of the Application, AppStateManager or FeatureManager depends on what
    // those providers return.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get());
  }

  public static ThreatListViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new ThreatListViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider);
  }

  /**
   * The arguments go to the constructor in the same order they arrive here: application, then
   * appStateManager, then featureManager.
   */
  public static ThreatListViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager) {
    return new ThreatListViewModel(application, appStateManager, featureManager);
  }
}
