/*
 * Assigns the AppStateManager of an existing ActionSaveVpnSettings. The stored Provider is
 * resolved once per injectMembers call, and the value is written straight into the field.
 */
package com.zenrivio.vpn.action;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ActionSaveVpnSettings_MembersInjector implements MembersInjector<ActionSaveVpnSettings> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public ActionSaveVpnSettings_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ActionSaveVpnSettings> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new ActionSaveVpnSettings_MembersInjector(appStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionSaveVpnSettings instance) {
    // Resolving here rather than in the constructor delays AppStateManager lookup until an
    // instance is injected.
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.ActionSaveVpnSettings.appStateManager")
  public static void injectAppStateManager(ActionSaveVpnSettings instance,
      AppStateManager appStateManager) {
    // Overwrites the field with the argument, null included.
    instance.appStateManager = appStateManager;
  }
}
