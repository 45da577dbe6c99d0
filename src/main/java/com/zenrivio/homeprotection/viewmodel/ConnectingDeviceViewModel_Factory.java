/*
 * Supplies ConnectingDeviceViewModel instances to Dagger by holding three providers and drawing
 * one value from each whenever an instance is requested. create wraps the providers in a factory,
 * get resolves them and hands the values to newInstance, and newInstance calls the constructor
 * directly so code can also build the view model from values it already has.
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
public final class ConnectingDeviceViewModel_Factory implements Factory<ConnectingDeviceViewModel> {
  /**
   * Kept unresolved; no dependency is fetched until get runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ShpManager> shpManagerProvider;

  public ConnectingDeviceViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<ShpManager> shpManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.shpManagerProvider = shpManagerProvider;
  }

  @Override
  public ConnectingDeviceViewModel get() {
    // Every call asks each provider again and returns a separate view model; argument order must
    // match the constructor: application, state manager, then ShpManager.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), shpManagerProvider.get());
  }

  public static ConnectingDeviceViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<ShpManager> shpManagerProvider) {
    return new ConnectingDeviceViewModel_Factory(applicationProvider, appStateManagerProvider, shpManagerProvider);
  }

  public static ConnectingDeviceViewModel newInstance(Application application,
      AppStateManager appStateManager, ShpManager shpManager) {
    return new ConnectingDeviceViewModel(application, appStateManager, shpManager);
  }
}
