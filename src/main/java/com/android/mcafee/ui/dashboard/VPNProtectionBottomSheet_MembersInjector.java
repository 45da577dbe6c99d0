/*
 * Fills five fields of a VPNProtectionBottomSheet: phone utilities, user info, app state, the
 * ledger manager and the config manager. The constructor keeps one provider per field, and create
 * only wraps that constructor. injectMembers reads each provider once and passes the value to a
 * static setter, which assigns the matching field. The setters are public and static, so other
 * code can set a single field from a value it already holds, without going through the providers.
 */
package com.android.mcafee.ui.dashboard;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VPNProtectionBottomSheet_MembersInjector implements MembersInjector<VPNProtectionBottomSheet> {
  /**
   * The five provider fields match the five setters below one to one, and the constructor and
   * create take them in the same order.
   */
  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * All five parameters have different types, so passing them in the wrong order fails to compile
   * instead of wiring the wrong dependency into a field.
   */
  public VPNProtectionBottomSheet_MembersInjector(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<VPNProtectionBottomSheet> create(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<UserInfoProvider> userInfoProviderProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    // Arguments pass straight through in declared order, and nothing is fetched from the providers
    // until injectMembers runs.
    return new VPNProtectionBottomSheet_MembersInjector(commonPhoneUtilsProvider, userInfoProviderProvider, appStateManagerProvider, ledgerManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(VPNProtectionBottomSheet instance) {
    // Fields are set in this fixed order, with one get() each. If any get() throws, the fields
    // before it are already assigned and the rest keep their previous values.
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectUserInfoProvider(instance, userInfoProviderProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    // The config manager is the last field written, so it is set only if all four earlier
    // providers returned without throwing.
    injectMConfigManager(instance, configManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.VPNProtectionBottomSheet.commonPhoneUtils")
  public static void injectCommonPhoneUtils(VPNProtectionBottomSheet instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.VPNProtectionBottomSheet.userInfoProvider")
  public static void injectUserInfoProvider(VPNProtectionBottomSheet instance,
      UserInfoProvider userInfoProvider) {
    instance.userInfoProvider = userInfoProvider;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.VPNProtectionBottomSheet.appStateManager")
  public static void injectAppStateManager(VPNProtectionBottomSheet instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  /**
   * The recorded field name keeps its m prefix, and the setter name follows it as
   * injectMLedgerManager.
   */
  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.VPNProtectionBottomSheet.mLedgerManager")
  public static void injectMLedgerManager(VPNProtectionBottomSheet instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.VPNProtectionBottomSheet.mConfigManager")
  public static void injectMConfigManager(VPNProtectionBottomSheet instance,
      ConfigManager mConfigManager) {
    // None of these setters checks for null; a null value from a provider is stored as is.
    instance.mConfigManager = mConfigManager;
  }
}
