/*
 * Creates MainScanViewModel objects on demand for Dagger. Three providers supply the Application,
 * AppStateManager and FeatureManager. get() resolves all three and delegates construction to the
 * static newInstance, while create is the static entry point that wraps the providers in a new
 * factory.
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
public final class MainScanViewModel_Factory implements Factory<MainScanViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public MainScanViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public MainScanViewModel get() {
    // Every call yields a new view model; whether the three dependencies are shared between calls
    // depends on how each provider is scoped.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get());
  }

  public static MainScanViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new MainScanViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider);
  }

  public static MainScanViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager) {
    // Usable directly when the caller already holds the dependencies, bypassing the providers
    // entirely.
    return new MainScanViewModel(application, appStateManager, featureManager);
  }
}
