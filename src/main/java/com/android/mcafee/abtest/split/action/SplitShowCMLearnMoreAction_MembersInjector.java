/*
 * Supplies a SplitShowCMLearnMoreAction with its AppStateManager and ConfigManager after the
 * object is created. The providers are stored when this injector is made. injectMembers then pulls
 * one value from each provider and passes it to a static setter that assigns the matching field.
 * The setters are public and static, so a caller can also set either field with a value it already
 * holds.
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
public final class SplitShowCMLearnMoreAction_MembersInjector implements MembersInjector<SplitShowCMLearnMoreAction> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Keeps the providers without resolving them; resolution happens once per injectMembers call.
   */
  public SplitShowCMLearnMoreAction_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<SplitShowCMLearnMoreAction> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new SplitShowCMLearnMoreAction_MembersInjector(appStateManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(SplitShowCMLearnMoreAction instance) {
    // The app state manager is written before the config manager. If the config provider fails,
    // the instance is left with only mAppStateManager updated.
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.abtest.split.action.SplitShowCMLearnMoreAction.mAppStateManager")
  public static void injectMAppStateManager(SplitShowCMLearnMoreAction instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  /**
   * Assigns the field directly, which needs mConfigManager to be visible within this package.
   */
  @InjectedFieldSignature("com.android.mcafee.abtest.split.action.SplitShowCMLearnMoreAction.mConfigManager")
  public static void injectMConfigManager(SplitShowCMLearnMoreAction instance,
      ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }
}
