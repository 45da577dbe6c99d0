/*
 * Sets the mAppStateManager field of VersionUpgradeBottomSheet from a Dagger provider. Dagger
 * builds the injector through create, and injectMembers reads the provider once for each bottom
 * sheet passed in. The value then goes to the static setter that writes the field.
 */
package com.android.mcafee.ui.north_star.dashboard;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VersionUpgradeBottomSheet_MembersInjector implements MembersInjector<VersionUpgradeBottomSheet> {
  /**
   * Read only during injectMembers, never at construction, so building the injector does not
   * create an AppStateManager.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  public VersionUpgradeBottomSheet_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<VersionUpgradeBottomSheet> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new VersionUpgradeBottomSheet_MembersInjector(appStateManagerProvider);
  }

  @Override
  public void injectMembers(VersionUpgradeBottomSheet instance) {
    // The bottom sheet's mAppStateManager has no injected value until this runs, so code that runs
    // earlier cannot rely on it.
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.north_star.dashboard.VersionUpgradeBottomSheet.mAppStateManager")
  public static void injectMAppStateManager(VersionUpgradeBottomSheet instance,
      AppStateManager mAppStateManager) {
    // A null instance throws NullPointerException here, after the provider has already been read.
    instance.mAppStateManager = mAppStateManager;
  }
}
