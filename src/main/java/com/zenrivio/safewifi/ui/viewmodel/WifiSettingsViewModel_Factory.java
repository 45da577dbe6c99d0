/*
 * Supplies WifiSettingsViewModel objects to the injection graph. On each get() call it resolves
 * providers of an Application, an AppStateManager, a TrustedWifiDBManager and a PermissionUtils.
 * The providers are captured once in final fields, so the factory holds no view model state of its
 * own. Each result is a fresh object built through newInstance.
 */
package com.zenrivio.safewifi.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;
import com.zenrivio.safewifi.ui.database.trustedwifi.TrustedWifiDBManager;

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
public final class WifiSettingsViewModel_Factory implements Factory<WifiSettingsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  // The parameter order here, in create() and in get() must stay aligned with the view model
  // constructor, since each provider is matched by position.
  public WifiSettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.trustedWifiDBManagerProvider = trustedWifiDBManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  @Override
  public WifiSettingsViewModel get() {
    // For example, two consecutive calls return two distinct view models, each built from whatever
    // the four providers hand back at that moment.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), trustedWifiDBManagerProvider.get(), permissionUtilsProvider.get());
  }

  public static WifiSettingsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<TrustedWifiDBManager> trustedWifiDBManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new WifiSettingsViewModel_Factory(applicationProvider, appStateManagerProvider, trustedWifiDBManagerProvider, permissionUtilsProvider);
  }

  // Builds the view model from already resolved dependencies without touching any provider.
  public static WifiSettingsViewModel newInstance(Application application,
      AppStateManager appStateManager, TrustedWifiDBManager trustedWifiDBManager,
      PermissionUtils permissionUtils) {
    return new WifiSettingsViewModel(application, appStateManager, trustedWifiDBManager, permissionUtils);
  }
}
