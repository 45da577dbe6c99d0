/*
 * Fills the three dependency fields of a WifiScanStartInfoFragment. Providers are stored at
 * construction and read only inside injectMembers, which calls get() on each one and assigns the
 * value through a static inject method. Unlike the other fragments here, this one is given no
 * ViewModelProvider.Factory.
 */
package com.zenrivio.safewifi.ui.fragment;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class WifiScanStartInfoFragment_MembersInjector implements MembersInjector<WifiScanStartInfoFragment> {
  /**
   * The three providers are final and are set only by the constructor.
   */
  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public WifiScanStartInfoFragment_MembersInjector(
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<WifiScanStartInfoFragment> create(
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new WifiScanStartInfoFragment_MembersInjector(permissionUtilsProvider, appStateManagerProvider, featureManagerProvider);
  }

  /**
   * Sets mPermissionUtils, then mAppStateManager, then mFeatureManager. If a get() throws partway,
   * the fields already assigned keep their values and the remaining ones stay unset.
   */
  @Override
  public void injectMembers(WifiScanStartInfoFragment instance) {
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  /**
   * The annotation string names the field written below, and it must match that field.
   */
  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiScanStartInfoFragment.mPermissionUtils")
  public static void injectMPermissionUtils(WifiScanStartInfoFragment instance,
      PermissionUtils mPermissionUtils) {
    // Stores the value without a check, so a null argument leaves the field null.
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiScanStartInfoFragment.mAppStateManager")
  public static void injectMAppStateManager(WifiScanStartInfoFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.WifiScanStartInfoFragment.mFeatureManager")
  public static void injectMFeatureManager(WifiScanStartInfoFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
