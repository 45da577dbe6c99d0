/*
 * Gives an ActionUpdateAutoScanSetting its AppStateManager after construction. It holds a single
 * provider and queries it once per injectMembers call.
 */
package com.zenrivio.wifi;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionUpdateAutoScanSetting_MembersInjector implements MembersInjector<ActionUpdateAutoScanSetting> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public ActionUpdateAutoScanSetting_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ActionUpdateAutoScanSetting> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new ActionUpdateAutoScanSetting_MembersInjector(appStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionUpdateAutoScanSetting instance) {
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.wifi.ActionUpdateAutoScanSetting.mAppStateManager")
  public static void injectMAppStateManager(ActionUpdateAutoScanSetting instance,
      AppStateManager mAppStateManager) {
    // Direct field write. Renaming mAppStateManager or making it private breaks this method and
    // its signature string.
    instance.mAppStateManager = mAppStateManager;
  }
}
