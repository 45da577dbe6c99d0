/*
 * Builds LocationPermissionViewModel instances from an Application and an AppStateManager. get
 * reads both providers and forwards the values to newInstance, which calls the constructor with
 * them in the same order. The static create and newInstance let a caller start from providers or
 * from plain values.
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
public final class LocationPermissionViewModel_Factory implements Factory<LocationPermissionViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public LocationPermissionViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public LocationPermissionViewModel get() {
    // Both providers are asked for a value each time, so each call yields a separate view model
    // built from whatever the providers return then.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static LocationPermissionViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new LocationPermissionViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  public static LocationPermissionViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new LocationPermissionViewModel(application, appStateManager);
  }
}
