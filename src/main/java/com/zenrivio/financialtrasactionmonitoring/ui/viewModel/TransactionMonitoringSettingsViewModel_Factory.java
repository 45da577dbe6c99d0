/*
 * Builds TransactionMonitoringSettingsViewModel objects for Dagger in two stages. The view model
 * is constructed from an Application and an AppStateManager, and its entitledFeatures field is
 * then set through the members injector. Three providers are held, one for each dependency.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.viewModel;

import android.app.Application;

import com.android.mcafee.entitlement.EntitledFeatures;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionMonitoringSettingsViewModel_Factory implements Factory<TransactionMonitoringSettingsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Used only for field injection after construction, never as a constructor argument.
   */
  private final Provider<EntitledFeatures> entitledFeaturesProvider;

  @Override
  public TransactionMonitoringSettingsViewModel get() {
    // The constructor runs first, so entitledFeatures is not yet assigned while it executes, and
    // the constructor must not rely on it.
    TransactionMonitoringSettingsViewModel instance = newInstance(applicationProvider.get(), appStateManagerProvider.get());
    // This uses the static injector method directly, so no injector object is created for each
    // call.
    TransactionMonitoringSettingsViewModel_MembersInjector.injectEntitledFeatures(instance, entitledFeaturesProvider.get());
    return instance;
  }

  public TransactionMonitoringSettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<EntitledFeatures> entitledFeaturesProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.entitledFeaturesProvider = entitledFeaturesProvider;
  }

  public static TransactionMonitoringSettingsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<EntitledFeatures> entitledFeaturesProvider) {
    return new TransactionMonitoringSettingsViewModel_Factory(applicationProvider, appStateManagerProvider, entitledFeaturesProvider);
  }

  /**
   * Skips field injection, so a caller using this alone must assign entitledFeatures itself before
   * the view model uses it.
   */
  public static TransactionMonitoringSettingsViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new TransactionMonitoringSettingsViewModel(application, appStateManager);
  }
}
