/*
 * Fills five fields of a VPNBandwidthBottomSheet from providers captured at construction:
 * CommonPhoneUtils, UserInfoProvider, AppStateManager, LedgerManager and ConfigManager.
 * injectMembers fetches one value from each provider per call and passes it to the matching static
 * setter, in the order shown. Each setter assigns a single field directly, so those fields must be
 * reachable from this package, and a setter can be used alone to replace one dependency. No state
 * is shared between calls apart from the stored providers.
 */
package com.zenrivio.vpn.ui.fragment;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VPNBandwidthBottomSheet_MembersInjector implements MembersInjector<VPNBandwidthBottomSheet> {
  // Each field wraps one dependency; the providers are kept so that every injection fetches values
  // at that moment instead of at construction.
  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  // Provides the UserInfoProvider value itself; this Provider wrapper is distinct from the
  // UserInfoProvider type it yields, and injectUserInfoProvider receives the unwrapped value.
  private final Provider<UserInfoProvider> userInfoProviderSource;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public VPNBandwidthBottomSheet_MembersInjector(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<UserInfoProvider> userInfoProviderSource,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.userInfoProviderSource = userInfoProviderSource;
    this.appStateManagerProvider = appStateManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<VPNBandwidthBottomSheet> create(
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<UserInfoProvider> userInfoProviderSource,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    // Only stores the five providers; none is called here.
    return new VPNBandwidthBottomSheet_MembersInjector(commonPhoneUtilsProvider, userInfoProviderSource, appStateManagerProvider, ledgerManagerProvider, configManagerProvider);
  }

  // Assignments run in this order with one get() each; if appStateManagerProvider throws,
  // commonPhoneUtils and userInfoProvider are already set, but appStateManager, mLedgerManager and
  // mConfigManager are not.
  @Override
  public void injectMembers(VPNBandwidthBottomSheet instance) {
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectUserInfoProvider(instance, userInfoProviderSource.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
  }

  // The annotation names the field this setter writes; every setter here assigns exactly the field
  // it names.
  @InjectedFieldSignature("com.zenrivio.vpn.ui.fragment.VPNBandwidthBottomSheet.commonPhoneUtils")
  public static void injectCommonPhoneUtils(VPNBandwidthBottomSheet instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  // Receives the value already taken from userInfoProviderSource, not the provider itself.
  @InjectedFieldSignature("com.zenrivio.vpn.ui.fragment.VPNBandwidthBottomSheet.userInfoProvider")
  public static void injectUserInfoProvider(VPNBandwidthBottomSheet instance,
      UserInfoProvider userInfoProvider) {
    instance.userInfoProvider = userInfoProvider;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.fragment.VPNBandwidthBottomSheet.appStateManager")
  public static void injectAppStateManager(VPNBandwidthBottomSheet instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  // Writes mLedgerManager; the setter keeps the field's m prefix in its name.
  @InjectedFieldSignature("com.zenrivio.vpn.ui.fragment.VPNBandwidthBottomSheet.mLedgerManager")
  public static void injectMLedgerManager(VPNBandwidthBottomSheet instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  // Final step of injectMembers, reached only after the four earlier providers have returned.
  @InjectedFieldSignature("com.zenrivio.vpn.ui.fragment.VPNBandwidthBottomSheet.mConfigManager")
  public static void injectMConfigManager(VPNBandwidthBottomSheet instance,
      ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }
}
