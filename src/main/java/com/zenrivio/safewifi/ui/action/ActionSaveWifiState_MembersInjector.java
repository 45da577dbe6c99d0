/*
 * Injects an AppStateManager into mAppStateManager and an AppLocalStateManager into
 * mAppLocalStateManager of an existing ActionSaveWifiState. Both providers are stored at
 * construction, and each is asked once per injectMembers() call, app state first. The two static
 * setters can also be called by themselves with values already in hand.
 */
package com.zenrivio.safewifi.ui.action;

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
public final class ActionSaveWifiState_MembersInjector implements MembersInjector<ActionSaveWifiState> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  // The two providers have different types, so swapping them fails to compile.
  public ActionSaveWifiState_MembersInjector(Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
  }

  public static MembersInjector<ActionSaveWifiState> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    return new ActionSaveWifiState_MembersInjector(appStateManagerProvider, appLocalStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionSaveWifiState instance) {
    // If the first provider throws, neither field changes. If the second throws, only
    // mAppStateManager has been updated.
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.ActionSaveWifiState.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(ActionSaveWifiState instance,
      AppLocalStateManager mAppLocalStateManager) {
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.ActionSaveWifiState.mAppStateManager")
  public static void injectMAppStateManager(ActionSaveWifiState instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
