/*
 * Injects an AppStateManager and a FeatureManager into an existing SBPermissionRevokedAction. The
 * constructor keeps the two providers, and injectMembers resolves each one and hands the value to
 * a static setter that writes the field (mAppStateManager, then mFeatureManager).
 */
package com.zenrivio.safebrowsing.action;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SBPermissionRevokedAction_MembersInjector implements MembersInjector<SBPermissionRevokedAction> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public SBPermissionRevokedAction_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<SBPermissionRevokedAction> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new SBPermissionRevokedAction_MembersInjector(appStateManagerProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(SBPermissionRevokedAction instance) {
    // The state manager is resolved and stored before the feature manager. A failure in the second
    // provider leaves only mAppStateManager set.
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  /**
   * The annotation string names the exact target field, so it has to change together with the
   * field name in SBPermissionRevokedAction.
   */
  @InjectedFieldSignature("com.zenrivio.safebrowsing.action.SBPermissionRevokedAction.mAppStateManager")
  public static void injectMAppStateManager(SBPermissionRevokedAction instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.action.SBPermissionRevokedAction.mFeatureManager")
  public static void injectMFeatureManager(SBPermissionRevokedAction instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
