/*
 * Supplies WifiNotificationSettingViewModel objects to the injection graph. It pulls an
 * Application, an AppStateManager and a PermissionUtils from three providers kept since
 * construction. Nothing is resolved until get() runs, so building the factory itself touches none
 * of the dependencies.
 */
package com.zenrivio.safewifi.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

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
public final class WifiNotificationSettingViewModel_Factory implements Factory<WifiNotificationSettingViewModel> {
  // The three provider fields are final, so one factory always draws from the same sources for
  // every view model it builds.
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  public WifiNotificationSettingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  @Override
  public WifiNotificationSettingViewModel get() {
    // The providers are read in constructor-argument order, and a new view model comes back on
    // every call.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), permissionUtilsProvider.get());
  }

  public static WifiNotificationSettingViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new WifiNotificationSettingViewModel_Factory(applicationProvider, appStateManagerProvider, permissionUtilsProvider);
  }

  // Builds a view model straight from already resolved dependencies, bypassing the providers.
  public static WifiNotificationSettingViewModel newInstance(Application application,
      AppStateManager appStateManager, PermissionUtils permissionUtils) {
    return new WifiNotificationSettingViewModel(application, appStateManager, permissionUtils);
  }
}
