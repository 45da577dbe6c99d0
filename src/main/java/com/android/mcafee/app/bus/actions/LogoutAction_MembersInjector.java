/*
 * Fills the eight dependency fields of a LogoutAction from Dagger providers. The constructor or
 * the static create factory stores the providers once and never replaces them. Each injectMembers
 * call then asks every provider for one value and hands it to a matching public static setter,
 * which writes it straight into the target object. Those setters can also be called on their own
 * to set one field without building an injector. Nothing here checks for null, so a null provider
 * or instance shows up as a NullPointerException only when injection runs.
 */
package com.android.mcafee.app.bus.actions;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.network.NetworkCache;
import com.android.mcafee.notificationRoomStorage.NotificationDBManager;
import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;
import com.zenrivio.android.security.store.MMSSecureKeyStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LogoutAction_MembersInjector implements MembersInjector<LogoutAction> {
  /**
   * All eight provider fields are final and set only in the constructor, so the injector keeps the
   * same sources for its whole life. Whether get() returns a fresh object or a shared one is
   * decided by each provider, not by this class.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<MMSSecureKeyStore> mmsSecureKeyStoreProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<NotificationDBManager> notificationDBManagerProvider;

  private final Provider<NetworkCache> networkCacheProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until
   * injectMembers runs. The argument order matches the field order and create's parameters.
   */
  public LogoutAction_MembersInjector(Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<MMSSecureKeyStore> mmsSecureKeyStoreProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<NotificationDBManager> notificationDBManagerProvider,
      Provider<NetworkCache> networkCacheProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.mmsSecureKeyStoreProvider = mmsSecureKeyStoreProvider;
    this.configManagerProvider = configManagerProvider;
    this.notificationDBManagerProvider = notificationDBManagerProvider;
    this.networkCacheProvider = networkCacheProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and returns the injector typed
   * as the MembersInjector interface, so callers rely only on that type.
   */
  public static MembersInjector<LogoutAction> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<MMSSecureKeyStore> mmsSecureKeyStoreProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<NotificationDBManager> notificationDBManagerProvider,
      Provider<NetworkCache> networkCacheProvider) {
    return new LogoutAction_MembersInjector(appStateManagerProvider, ledgerManagerProvider, appLocalStateManagerProvider, commonPhoneUtilsProvider, mmsSecureKeyStoreProvider, configManagerProvider, notificationDBManagerProvider, networkCacheProvider);
  }

  @Override
  public void injectMembers(LogoutAction instance) {
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
    injectMCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectMMmsSecureKeyStore(instance, mmsSecureKeyStoreProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
    injectMNotificationDBManager(instance, notificationDBManagerProvider.get());
    injectMNetworkCache(instance, networkCacheProvider.get());
  }

  /**
   * The annotation string records the field this setter writes. Because another class assigns the
   * field directly, that field in LogoutAction cannot be private.
   */
  @InjectedFieldSignature("com.android.mcafee.app.bus.actions.LogoutAction.mAppStateManager")
  public static void injectMAppStateManager(LogoutAction instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.app.bus.actions.LogoutAction.mLedgerManager")
  public static void injectMLedgerManager(LogoutAction instance, LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.android.mcafee.app.bus.actions.LogoutAction.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(LogoutAction instance,
      AppLocalStateManager mAppLocalStateManager) {
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.app.bus.actions.LogoutAction.mCommonPhoneUtils")
  public static void injectMCommonPhoneUtils(LogoutAction instance,
      CommonPhoneUtils mCommonPhoneUtils) {
    instance.mCommonPhoneUtils = mCommonPhoneUtils;
  }

  /**
   * The value is passed through unchanged, null included; no copy or check is made before it lands
   * in the field.
   */
  @InjectedFieldSignature("com.android.mcafee.app.bus.actions.LogoutAction.mMmsSecureKeyStore")
  public static void injectMMmsSecureKeyStore(LogoutAction instance,
      MMSSecureKeyStore mMmsSecureKeyStore) {
    instance.mMmsSecureKeyStore = mMmsSecureKeyStore;
  }

  @InjectedFieldSignature("com.android.mcafee.app.bus.actions.LogoutAction.mConfigManager")
  public static void injectMConfigManager(LogoutAction instance, ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }

  @InjectedFieldSignature("com.android.mcafee.app.bus.actions.LogoutAction.mNotificationDBManager")
  public static void injectMNotificationDBManager(LogoutAction instance,
      NotificationDBManager mNotificationDBManager) {
    instance.mNotificationDBManager = mNotificationDBManager;
  }

  /**
   * This is the last setter injectMembers reaches, so this field stays unset whenever any earlier
   * provider throws.
   */
  @InjectedFieldSignature("com.android.mcafee.app.bus.actions.LogoutAction.mNetworkCache")
  public static void injectMNetworkCache(LogoutAction instance, NetworkCache mNetworkCache) {
    instance.mNetworkCache = mNetworkCache;
  }
}
