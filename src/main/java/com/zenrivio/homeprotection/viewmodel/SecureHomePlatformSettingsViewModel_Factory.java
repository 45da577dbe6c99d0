/*
 * Supplies SecureHomePlatformSettingsViewModel objects to Dagger. It stores three providers, and
 * on every request get takes one value from each and forwards them to newInstance, a direct
 * constructor call. create is the static entry point for building the factory from providers,
 * while newInstance lets code with concrete application, AppStateManager and ShpManager values
 * build the view model without providers.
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
public final class SecureHomePlatformSettingsViewModel_Factory implements Factory<SecureHomePlatformSettingsViewModel> {
  /**
   * Stored as given and only queried inside get.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ShpManager> shpManagerProvider;

  public SecureHomePlatformSettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<ShpManager> shpManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.shpManagerProvider = shpManagerProvider;
  }

  @Override
  public SecureHomePlatformSettingsViewModel get() {
    // Resolves all three providers anew each time, so every call returns a distinct view model
    // built from whatever those providers currently give.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), shpManagerProvider.get());
  }

  public static SecureHomePlatformSettingsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<ShpManager> shpManagerProvider) {
    return new SecureHomePlatformSettingsViewModel_Factory(applicationProvider, appStateManagerProvider, shpManagerProvider);
  }

  public static SecureHomePlatformSettingsViewModel newInstance(Application application,
      AppStateManager appStateManager, ShpManager shpManager) {
    return new SecureHomePlatformSettingsViewModel(application, appStateManager, shpManager);
  }
}
