/*
 * Fills the six injected fields of a BackgroundInitializer from providers. The constructor, or the
 * static create method, stores one javax.inject Provider per field. injectMembers then calls get
 * on each provider in a fixed order and passes each result to a static inject method, which
 * assigns the matching field directly. The static inject methods can also be called alone to set
 * one field. Calling injectMembers again replaces all six values with whatever the providers
 * return at that moment.
 */
package com.android.mcafee.init;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.notification.AppNotificationManager;
import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.subscription.Subscription;
import com.zenrivio.android.debug.FileLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BackgroundInitializer_MembersInjector implements MembersInjector<BackgroundInitializer> {
  /**
   * Each provider is final and set once in the constructor, but get is called on it only when
   * injectMembers runs, so a provider that builds a new object per call gives each injected
   * instance its own value.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<AppNotificationManager> appNotificationManagerProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<FileLogger.ClearPolicy> clearPolicyProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * The arguments are stored as given with no null check. A null provider fails only later, when
   * injectMembers calls get on it.
   */
  public BackgroundInitializer_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppNotificationManager> appNotificationManagerProvider,
      Provider<Subscription> subscriptionProvider, Provider<FileLogger.ClearPolicy> clearPolicyProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.appNotificationManagerProvider = appNotificationManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.clearPolicyProvider = clearPolicyProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<BackgroundInitializer> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppNotificationManager> appNotificationManagerProvider,
      Provider<Subscription> subscriptionProvider, Provider<FileLogger.ClearPolicy> clearPolicyProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new BackgroundInitializer_MembersInjector(appStateManagerProvider, ledgerManagerProvider, appNotificationManagerProvider, subscriptionProvider, clearPolicyProvider, configManagerProvider);
  }

  /**
   * Fields are set in declaration order, from the state manager to the config manager. If one
   * provider's get throws, the fields before it stay assigned and the ones after it keep their
   * earlier values.
   */
  @Override
  public void injectMembers(BackgroundInitializer instance) {
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMAppNotificationManager(instance, appNotificationManagerProvider.get());
    injectMSubscription(instance, subscriptionProvider.get());
    injectMClearPolicy(instance, clearPolicyProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package. The annotation
   * records which field this method fills.
   */
  @InjectedFieldSignature("com.android.mcafee.init.BackgroundInitializer.mAppStateManager")
  public static void injectMAppStateManager(BackgroundInitializer instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.init.BackgroundInitializer.mLedgerManager")
  public static void injectMLedgerManager(BackgroundInitializer instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.android.mcafee.init.BackgroundInitializer.mAppNotificationManager")
  public static void injectMAppNotificationManager(BackgroundInitializer instance,
      AppNotificationManager mAppNotificationManager) {
    instance.mAppNotificationManager = mAppNotificationManager;
  }

  @InjectedFieldSignature("com.android.mcafee.init.BackgroundInitializer.mSubscription")
  public static void injectMSubscription(BackgroundInitializer instance,
      Subscription mSubscription) {
    instance.mSubscription = mSubscription;
  }

  @InjectedFieldSignature("com.android.mcafee.init.BackgroundInitializer.mClearPolicy")
  public static void injectMClearPolicy(BackgroundInitializer instance, FileLogger.ClearPolicy mClearPolicy) {
    instance.mClearPolicy = mClearPolicy;
  }

  @InjectedFieldSignature("com.android.mcafee.init.BackgroundInitializer.mConfigManager")
  public static void injectMConfigManager(BackgroundInitializer instance,
      ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }
}
