/*
 * Fills four fields of a VPNNoSubscriptionIntroFragment from providers kept since construction: an
 * AppStateManager, a Subscription, a LedgerManager and a ConfigManager. On each injectMembers
 * call, every provider is asked for a value once, and the value is written through a static setter
 * in the order shown. The setters assign the fields directly, so those fields must be reachable
 * from this package. Any setter can also be called by itself with a ready value.
 */
package com.zenrivio.vpn.ui.fragment;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.subscription.Subscription;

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
public final class VPNNoSubscriptionIntroFragment_MembersInjector implements MembersInjector<VPNNoSubscriptionIntroFragment> {
  // Providers are stored unresolved, so each injection gets whatever the provider returns at that
  // time.
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public VPNNoSubscriptionIntroFragment_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider, Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<VPNNoSubscriptionIntroFragment> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    // Wraps the given providers without calling any of them.
    return new VPNNoSubscriptionIntroFragment_MembersInjector(appStateManagerProvider, subscriptionProvider, ledgerManagerProvider, configManagerProvider);
  }

  // mAppStateManager is written first and mConfigManager last; a provider that throws stops the
  // sequence, so for example a failing subscriptionProvider leaves only mAppStateManager set.
  @Override
  public void injectMembers(VPNNoSubscriptionIntroFragment instance) {
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectSubscription(instance, subscriptionProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
  }

  // Writes mAppStateManager, the field with the m prefix, while the provider field drops it.
  @InjectedFieldSignature("com.zenrivio.vpn.ui.fragment.VPNNoSubscriptionIntroFragment.mAppStateManager")
  public static void injectMAppStateManager(VPNNoSubscriptionIntroFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  // Assigns the subscription field; this field has no m prefix, unlike the other three.
  @InjectedFieldSignature("com.zenrivio.vpn.ui.fragment.VPNNoSubscriptionIntroFragment.subscription")
  public static void injectSubscription(VPNNoSubscriptionIntroFragment instance,
      Subscription subscription) {
    instance.subscription = subscription;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.fragment.VPNNoSubscriptionIntroFragment.mLedgerManager")
  public static void injectMLedgerManager(VPNNoSubscriptionIntroFragment instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  // Reached only after the three earlier providers have returned.
  @InjectedFieldSignature("com.zenrivio.vpn.ui.fragment.VPNNoSubscriptionIntroFragment.mConfigManager")
  public static void injectMConfigManager(VPNNoSubscriptionIntroFragment instance,
      ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }
}
