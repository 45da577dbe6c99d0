/*
 * Produces LocationPermissionSettingsViewModel objects from an Application and an AppStateManager.
 * get fetches both from their providers, the application first, and passes them to newInstance,
 * which calls the two-argument constructor. create wraps the two providers in a new factory.
 */
package com.zenrivio.vpn.ui.setupvpn;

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
public final class LocationPermissionSettingsViewModel_Factory implements Factory<LocationPermissionSettingsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public LocationPermissionSettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public LocationPermissionSettingsViewModel get() {
    // A new view model is constructed on every call to get. This class caches nothing, so any
    // reuse across calls has to come from whoever holds the factory.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static LocationPermissionSettingsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new LocationPermissionSettingsViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  public static LocationPermissionSettingsViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new LocationPermissionSettingsViewModel(application, appStateManager);
  }
}
