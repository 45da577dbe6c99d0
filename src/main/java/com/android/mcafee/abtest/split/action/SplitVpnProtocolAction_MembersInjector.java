/*
 * Injects an AppStateManager and a ConfigManager into a SplitVpnProtocolAction that has already
 * been constructed. create() and the constructor both only store the two providers. injectMembers
 * is where the providers are read, and each result is handed to a static setter that writes one
 * field. Any existing field values are overwritten.
 */
package com.android.mcafee.abtest.split.action;

import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SplitVpnProtocolAction_MembersInjector implements MembersInjector<SplitVpnProtocolAction> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public SplitVpnProtocolAction_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Same as calling the constructor; it returns the injector typed as a MembersInjector.
   */
  public static MembersInjector<SplitVpnProtocolAction> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new SplitVpnProtocolAction_MembersInjector(appStateManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(SplitVpnProtocolAction instance) {
    // Two provider lookups per call, in this order: app state manager first, then config manager.
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.abtest.split.action.SplitVpnProtocolAction.mAppStateManager")
  public static void injectMAppStateManager(SplitVpnProtocolAction instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  /**
   * Usable without a provider when a ConfigManager instance is already at hand.
   */
  @InjectedFieldSignature("com.android.mcafee.abtest.split.action.SplitVpnProtocolAction.mConfigManager")
  public static void injectMConfigManager(SplitVpnProtocolAction instance,
      ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }
}
