/*
 * Injects two state managers into an existing ActionLaunchDisconnectWifiSuccess: an
 * AppStateManager into appStateManager and an AppLocalStateManager into mAppLocalStateManager.
 * injectMembers() takes one value from each stored provider, in that order, and hands each to its
 * static setter. Those setters can also be called on their own with values the caller supplies.
 * Creating the injector resolves nothing; each provider is asked only when injectMembers() runs.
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
public final class ActionLaunchDisconnectWifiSuccess_MembersInjector implements MembersInjector<ActionLaunchDisconnectWifiSuccess> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  public ActionLaunchDisconnectWifiSuccess_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
  }

  public static MembersInjector<ActionLaunchDisconnectWifiSuccess> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    return new ActionLaunchDisconnectWifiSuccess_MembersInjector(appStateManagerProvider, appLocalStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionLaunchDisconnectWifiSuccess instance) {
    // The fields are set one after another with no rollback. If the second provider throws,
    // appStateManager is already set and mAppLocalStateManager keeps its previous value.
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.ActionLaunchDisconnectWifiSuccess.appStateManager")
  public static void injectAppStateManager(ActionLaunchDisconnectWifiSuccess instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.action.ActionLaunchDisconnectWifiSuccess.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(ActionLaunchDisconnectWifiSuccess instance,
      AppLocalStateManager mAppLocalStateManager) {
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }
}
