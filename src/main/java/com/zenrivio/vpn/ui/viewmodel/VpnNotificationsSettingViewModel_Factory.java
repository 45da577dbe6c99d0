/*
 * Creates VpnNotificationsSettingViewModel objects by resolving an Application and an
 * AppStateManager from two Providers and passing them to the constructor. create and the public
 * constructor only store the Providers, so nothing is fetched until get runs. newInstance serves
 * callers that already hold both values.
 */
package com.zenrivio.vpn.ui.viewmodel;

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
public final class VpnNotificationsSettingViewModel_Factory implements Factory<VpnNotificationsSettingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public VpnNotificationsSettingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public VpnNotificationsSettingViewModel get() {
    // No caching: each call builds a separate view model, and no field injection follows
    // construction.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static VpnNotificationsSettingViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new VpnNotificationsSettingViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  public static VpnNotificationsSettingViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new VpnNotificationsSettingViewModel(application, appStateManager);
  }
}
