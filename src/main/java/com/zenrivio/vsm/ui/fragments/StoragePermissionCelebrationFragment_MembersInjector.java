/*
 * Sets three dependency fields, AppStateManager, PermissionUtils and FeatureManager, on an
 * existing StoragePermissionCelebrationFragment. The constructor or create captures the Providers
 * once. Later, injectMembers asks each Provider for a value and passes it to the matching public
 * static setter, which assigns the field directly. No ViewModelProvider.Factory is supplied to
 * this fragment.
 */
package com.zenrivio.vsm.ui.fragments;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Only final Provider references are kept, so the injector can be reused for any number of
 * fragments.
 */
@QualifierMetadata
@DaggerGenerated
public final class StoragePermissionCelebrationFragment_MembersInjector implements MembersInjector<StoragePermissionCelebrationFragment> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public StoragePermissionCelebrationFragment_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<StoragePermissionCelebrationFragment> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new StoragePermissionCelebrationFragment_MembersInjector(appStateManagerProvider, permissionUtilsProvider, featureManagerProvider);
  }

  /**
   * Writes AppStateManager, then PermissionUtils, then FeatureManager. An exception from
   * permissionUtilsProvider.get() leaves mAppStateManager set and mFeatureManager unchanged.
   */
  @Override
  public void injectMembers(StoragePermissionCelebrationFragment instance) {
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.StoragePermissionCelebrationFragment.mAppStateManager")
  public static void injectMAppStateManager(StoragePermissionCelebrationFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  /**
   * Values are stored without a null check, and the direct assignment requires mPermissionUtils to
   * be visible from this package.
   */
  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.StoragePermissionCelebrationFragment.mPermissionUtils")
  public static void injectMPermissionUtils(StoragePermissionCelebrationFragment instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  /**
   * Can be called alone to replace just mFeatureManager without touching the other two fields.
   */
  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.StoragePermissionCelebrationFragment.mFeatureManager")
  public static void injectMFeatureManager(StoragePermissionCelebrationFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
