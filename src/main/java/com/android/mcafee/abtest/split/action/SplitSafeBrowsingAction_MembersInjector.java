/*
 * Writes an AppStateManager and a ConfigManager into an existing SplitSafeBrowsingAction. The two
 * providers are kept from construction and are read only when injectMembers runs, so every
 * instance injected triggers a fresh get() on each. Each value then goes through its static
 * setter, which assigns the field directly.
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
public final class SplitSafeBrowsingAction_MembersInjector implements MembersInjector<SplitSafeBrowsingAction> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public SplitSafeBrowsingAction_MembersInjector(Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<SplitSafeBrowsingAction> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new SplitSafeBrowsingAction_MembersInjector(appStateManagerProvider, configManagerProvider);
  }

  /**
   * A second call on the same instance overwrites both fields with whatever the providers return
   * at that time.
   */
  @Override
  public void injectMembers(SplitSafeBrowsingAction instance) {
    // If the instance is null, appStateManagerProvider.get() still runs first, and the assignment
    // inside the setter then throws NullPointerException.
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.abtest.split.action.SplitSafeBrowsingAction.mAppStateManager")
  public static void injectMAppStateManager(SplitSafeBrowsingAction instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  /**
   * Can be called alone to swap just the config manager, leaving mAppStateManager as it is.
   */
  @InjectedFieldSignature("com.android.mcafee.abtest.split.action.SplitSafeBrowsingAction.mConfigManager")
  public static void injectMConfigManager(SplitSafeBrowsingAction instance,
      ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }
}
