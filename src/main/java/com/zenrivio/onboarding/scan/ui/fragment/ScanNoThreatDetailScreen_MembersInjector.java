/*
 * Fills the three dependency fields of ScanNoThreatDetailScreen from Dagger providers. A component
 * builds the injector through create or the constructor, keeping one Provider per field. It later
 * calls injectMembers on an existing target, which pulls one value from each provider and hands it
 * to the matching static setter. The static setters can also be called on their own to set a
 * single field, for example with a test double.
 */
package com.zenrivio.onboarding.scan.ui.fragment;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ScanNoThreatDetailScreen_MembersInjector implements MembersInjector<ScanNoThreatDetailScreen> {
  /**
   * The provider fields are final and never replaced, so every injectMembers call on this injector
   * reads from the same three sources.
   */
  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ScanNoThreatDetailScreen_MembersInjector(
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ScanNoThreatDetailScreen> create(
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new ScanNoThreatDetailScreen_MembersInjector(permissionUtilsProvider, featureManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(ScanNoThreatDetailScreen instance) {
    // Fields are set in the order permission utilities, feature manager, app state manager. If one
    // get() throws, the fields before it are already assigned and the rest keep their previous
    // values.
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.ScanNoThreatDetailScreen.mPermissionUtils")
  public static void injectMPermissionUtils(ScanNoThreatDetailScreen instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.ScanNoThreatDetailScreen.mFeatureManager")
  public static void injectMFeatureManager(ScanNoThreatDetailScreen instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.ScanNoThreatDetailScreen.mAppStateManager")
  public static void injectMAppStateManager(ScanNoThreatDetailScreen instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
