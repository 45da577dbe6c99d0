/*
 * Builds VpnProtectMeSettingViewModel objects from an Application and an AppStateManager delivered
 * by two Providers. get resolves both on each call and forwards them to newInstance, which invokes
 * the constructor. No members injector step follows, so the constructor receives every dependency
 * this factory handles.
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
public final class VpnProtectMeSettingViewModel_Factory implements Factory<VpnProtectMeSettingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public VpnProtectMeSettingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public VpnProtectMeSettingViewModel get() {
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static VpnProtectMeSettingViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new VpnProtectMeSettingViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  /**
   * Bypasses the Providers entirely, for callers that already have both objects; it returns a new
   * view model on every call.
   */
  public static VpnProtectMeSettingViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new VpnProtectMeSettingViewModel(application, appStateManager);
  }
}
