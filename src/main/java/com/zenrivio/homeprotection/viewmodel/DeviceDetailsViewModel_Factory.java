/*
 * Builds DeviceDetailsViewModel objects on request for Dagger from three stored providers. create
 * makes the factory, get pulls the application, the AppStateManager and the ShpManager from their
 * providers, and newInstance passes those values straight to the view model's constructor, which
 * also lets callers outside the graph construct one from values they already hold.
 */
package com.zenrivio.homeprotection.viewmodel;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.homeprotection.ShpManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceDetailsViewModel_Factory implements Factory<DeviceDetailsViewModel> {
  /**
   * Providers are stored as given and only queried inside get.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ShpManager> shpManagerProvider;

  public DeviceDetailsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<ShpManager> shpManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.shpManagerProvider = shpManagerProvider;
  }

  @Override
  public DeviceDetailsViewModel get() {
    // A fresh view model is built on each call; whether the three dependencies are shared between
    // calls depends only on what the providers return.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), shpManagerProvider.get());
  }

  public static DeviceDetailsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<ShpManager> shpManagerProvider) {
    return new DeviceDetailsViewModel_Factory(applicationProvider, appStateManagerProvider, shpManagerProvider);
  }

  public static DeviceDetailsViewModel newInstance(Application application,
      AppStateManager appStateManager, ShpManager shpManager) {
    return new DeviceDetailsViewModel(application, appStateManager, shpManager);
  }
}
