/*
 * Supplies PDCSettingsViewModel objects for Dagger. get() takes an Application and an
 * AppStateManager from the stored providers and passes both through newInstance to the
 * constructor. No fields are set after construction, and create wraps the two providers in a new
 * factory.
 */
package com.zenrivio.pdc.ui.viewmodel;

import android.app.Application;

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
public final class PDCSettingsViewModel_Factory implements Factory<PDCSettingsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public PDCSettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public PDCSettingsViewModel get() {
    // Returns a new view model each time; neither provider is read until this call.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static PDCSettingsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new PDCSettingsViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  // Constructs the view model from resolved objects without touching any provider.
  public static PDCSettingsViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new PDCSettingsViewModel(application, appStateManager);
  }
}
