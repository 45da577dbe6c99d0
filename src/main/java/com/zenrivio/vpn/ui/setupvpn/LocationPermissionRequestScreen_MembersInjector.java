/*
 * Assigns a PermissionUtils and an AppStateManager to a LocationPermissionRequestScreen. It takes
 * no ViewModel factory, only these two providers. injectMembers fetches the permission helper
 * first and then the state manager, and each static setter writes one field of the screen.
 */
package com.zenrivio.vpn.ui.setupvpn;

import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LocationPermissionRequestScreen_MembersInjector implements MembersInjector<LocationPermissionRequestScreen> {
  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public LocationPermissionRequestScreen_MembersInjector(
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<LocationPermissionRequestScreen> create(
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new LocationPermissionRequestScreen_MembersInjector(permissionUtilsProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(LocationPermissionRequestScreen instance) {
    // If the permission provider throws, nothing is assigned. If the state manager provider
    // throws, mPermissionUtils is already set and mAppStateManager keeps its previous value.
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.LocationPermissionRequestScreen.mPermissionUtils")
  public static void injectMPermissionUtils(LocationPermissionRequestScreen instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.setupvpn.LocationPermissionRequestScreen.mAppStateManager")
  public static void injectMAppStateManager(LocationPermissionRequestScreen instance,
      AppStateManager mAppStateManager) {
    // This is a plain field write with no check, so the screen's mAppStateManager must be visible
    // within this package.
    instance.mAppStateManager = mAppStateManager;
  }
}
