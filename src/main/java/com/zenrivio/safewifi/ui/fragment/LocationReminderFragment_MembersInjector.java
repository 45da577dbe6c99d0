/*
 * Fills three fields of LocationReminderFragment, holding PermissionUtils, AppLocalStateManager
 * and AppStateManager, from providers stored at construction. injectMembers asks each provider
 * once per call and hands the result to that field's static setter, which can also be called on
 * its own.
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
public final class LocationReminderFragment_MembersInjector implements MembersInjector<LocationReminderFragment> {
  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Parameters have distinct types, so a call that mixes up their order fails to compile instead
   * of wiring the wrong field.
   */
  public LocationReminderFragment_MembersInjector(
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<LocationReminderFragment> create(
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new LocationReminderFragment_MembersInjector(permissionUtilsProvider, appLocalStateManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(LocationReminderFragment instance) {
    // Local state is written before app state here, the reverse of
    // LocationPermissionRequestFragment's injector. If a provider throws, the fields already set
    // stay set.
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.LocationReminderFragment.mPermissionUtils")
  public static void injectMPermissionUtils(LocationReminderFragment instance,
      PermissionUtils mPermissionUtils) {
    // Plain assignment; the fragment's field has to be accessible from this package.
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.LocationReminderFragment.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(LocationReminderFragment instance,
      AppLocalStateManager mAppLocalStateManager) {
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.LocationReminderFragment.mAppStateManager")
  public static void injectMAppStateManager(LocationReminderFragment instance,
      AppStateManager mAppStateManager) {
    // Runs last, so mAppStateManager is the final field set during injection.
    instance.mAppStateManager = mAppStateManager;
  }
}
