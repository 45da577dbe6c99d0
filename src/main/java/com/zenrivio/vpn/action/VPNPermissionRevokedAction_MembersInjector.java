/*
 * Fills the three injected fields of VPNPermissionRevokedAction (app state manager, app local
 * state manager and feature manager) from providers given at construction. A caller gets the
 * injector from create or the constructor, then calls injectMembers on an instance that is already
 * built. The static inject methods do the actual writes, and other code can call them directly
 * with ready values. The injector caches nothing, so every injectMembers call asks each provider
 * for a value again.
 */
package com.zenrivio.vpn.action;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VPNPermissionRevokedAction_MembersInjector implements MembersInjector<VPNPermissionRevokedAction> {
  // Stored only so injectMembers can ask it for a value; the injector keeps no other state besides
  // the three providers.
  private final Provider<AppStateManager> mAppStateManagerProvider;

  private final Provider<AppLocalStateManager> mAppLocalStateManagerProvider;

  private final Provider<FeatureManager> mFeatureManagerProvider;

  public VPNPermissionRevokedAction_MembersInjector(
      Provider<AppStateManager> mAppStateManagerProvider,
      Provider<AppLocalStateManager> mAppLocalStateManagerProvider,
      Provider<FeatureManager> mFeatureManagerProvider) {
    this.mAppStateManagerProvider = mAppStateManagerProvider;
    this.mAppLocalStateManagerProvider = mAppLocalStateManagerProvider;
    this.mFeatureManagerProvider = mFeatureManagerProvider;
  }

  public static MembersInjector<VPNPermissionRevokedAction> create(
      Provider<AppStateManager> mAppStateManagerProvider,
      Provider<AppLocalStateManager> mAppLocalStateManagerProvider,
      Provider<FeatureManager> mFeatureManagerProvider) {
    return new VPNPermissionRevokedAction_MembersInjector(mAppStateManagerProvider, mAppLocalStateManagerProvider, mFeatureManagerProvider);
  }

  // Reads the providers and writes the fields in declaration order. If one provider's get throws,
  // the fields before it are already set and the later ones keep their previous values.
  @Override
  public void injectMembers(VPNPermissionRevokedAction instance) {
    injectMAppStateManager(instance, mAppStateManagerProvider.get());
    injectMAppLocalStateManager(instance, mAppLocalStateManagerProvider.get());
    injectMFeatureManager(instance, mFeatureManagerProvider.get());
  }

  // Writes the field straight through the instance, so the target field must stay visible within
  // this package; making it private breaks this injector.
  @InjectedFieldSignature("com.zenrivio.vpn.action.VPNPermissionRevokedAction.mAppStateManager")
  public static void injectMAppStateManager(VPNPermissionRevokedAction instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.VPNPermissionRevokedAction.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(VPNPermissionRevokedAction instance,
      AppLocalStateManager mAppLocalStateManager) {
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }

  // Like the other setters, this overwrites any value already in the field and does not check for
  // null.
  @InjectedFieldSignature("com.zenrivio.vpn.action.VPNPermissionRevokedAction.mFeatureManager")
  public static void injectMFeatureManager(VPNPermissionRevokedAction instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
