/*
 * Injects a LocationPermissionDeviceSettingsSetupScreen with a ViewModel factory, a
 * PermissionUtils and an AppStateManager, each drawn from a provider stored at construction.
 * injectMembers reads the providers in the order factory, permission helper, state manager. It
 * hands each value to a static method that assigns one field of the screen. Those static methods
 * take no provider, so one field can be set by hand when only one dependency has to change.
 */
package com.zenrivio.vpn.ui.setupvpn;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LocationPermissionDeviceSettingsSetupScreen_MembersInjector implements MembersInjector<LocationPermissionDeviceSettingsSetupScreen> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * The providers are only stored here. Nothing is fetched until injectMembers runs, so building
   * the injector does not touch the dependencies themselves.
   */
  public LocationPermissionDeviceSettingsSetupScreen_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<LocationPermissionDeviceSettingsSetupScreen> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new LocationPermissionDeviceSettingsSetupScreen_MembersInjector(viewModelFactoryProvider, permissionUtilsProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(LocationPermissionDeviceSettingsSetupScreen instance) {
    // Every call fetches values from the providers again. Injecting the same screen twice
    // overwrites all three fields with whatever the providers return at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.LocationPermissionDeviceSettingsSetupScreen.viewModelFactory")
  public static void injectViewModelFactory(LocationPermissionDeviceSettingsSetupScreen instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The value is assigned as given, null included, to a field that must be visible within this
    // package.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.LocationPermissionDeviceSettingsSetupScreen.mPermissionUtils")
  public static void injectMPermissionUtils(LocationPermissionDeviceSettingsSetupScreen instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.LocationPermissionDeviceSettingsSetupScreen.mAppStateManager")
  public static void injectMAppStateManager(LocationPermissionDeviceSettingsSetupScreen instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
