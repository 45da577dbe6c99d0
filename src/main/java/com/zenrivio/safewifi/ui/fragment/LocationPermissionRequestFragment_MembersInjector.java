/*
 * Fills three fields of LocationPermissionRequestFragment, holding PermissionUtils,
 * AppStateManager and AppLocalStateManager, from providers given at construction. injectMembers
 * takes one value from each provider and passes it through a static setter for that field. The
 * setters are public and static, so a single field can also be set without running the whole
 * injection.
 */
package com.zenrivio.safewifi.ui.fragment;

import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LocationPermissionRequestFragment_MembersInjector implements MembersInjector<LocationPermissionRequestFragment> {
  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  /**
   * Providers are stored rather than their values, so nothing is fetched until injectMembers runs.
   */
  public LocationPermissionRequestFragment_MembersInjector(
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
  }

  public static MembersInjector<LocationPermissionRequestFragment> create(
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    // Arguments go through in the same positional order as the constructor's parameters.
    return new LocationPermissionRequestFragment_MembersInjector(permissionUtilsProvider, appStateManagerProvider, appLocalStateManagerProvider);
  }

  @Override
  public void injectMembers(LocationPermissionRequestFragment instance) {
    // The order is fixed: permission utilities, then app state, then local state. If a provider
    // throws partway through, the fields before it are already written and the later ones keep
    // their previous values.
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.LocationPermissionRequestFragment.mPermissionUtils")
  public static void injectMPermissionUtils(LocationPermissionRequestFragment instance,
      PermissionUtils mPermissionUtils) {
    // Assigns the field directly, so it must not be private in the fragment.
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.LocationPermissionRequestFragment.mAppStateManager")
  public static void injectMAppStateManager(LocationPermissionRequestFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.LocationPermissionRequestFragment.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(LocationPermissionRequestFragment instance,
      AppLocalStateManager mAppLocalStateManager) {
    // Last field written by injectMembers.
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }
}
