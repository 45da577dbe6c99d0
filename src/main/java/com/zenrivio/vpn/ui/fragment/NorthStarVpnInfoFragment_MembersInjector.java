/*
 * Fills four fields of a NorthStarVpnInfoFragment from providers held since construction: the
 * view-model factory, a Subscription, a LedgerManager and a ConfigManager. injectMembers asks each
 * provider for a value on every call and writes it through the matching static setter, in the
 * order shown. Each static setter assigns one field directly, so those fields must be reachable
 * from this package. A setter can also be called on its own to set one dependency without touching
 * the others.
 */
package com.zenrivio.vpn.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.providers.ConfigManager;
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
public final class NorthStarVpnInfoFragment_MembersInjector implements MembersInjector<NorthStarVpnInfoFragment> {
  // One provider per injected field; they are stored rather than resolved at construction, so
  // values are fetched only when injectMembers runs.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public NorthStarVpnInfoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<NorthStarVpnInfoFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Subscription> subscriptionProvider, Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    // Only wraps the four providers; nothing is fetched until injectMembers.
    return new NorthStarVpnInfoFragment_MembersInjector(viewModelFactoryProvider, subscriptionProvider, ledgerManagerProvider, configManagerProvider);
  }

  // Calls get() once per provider per call and assigns in sequence; if one provider throws, for
  // example ledgerManagerProvider, viewModelFactory and subscription are already set while
  // mLedgerManager and mConfigManager stay as they were.
  @Override
  public void injectMembers(NorthStarVpnInfoFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSubscription(instance, subscriptionProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
  }

  // The annotation records the fully qualified name of the field this setter writes; the three
  // setters below follow the same pattern.
  @InjectedFieldSignature("com.zenrivio.vpn.ui.fragment.NorthStarVpnInfoFragment.viewModelFactory")
  public static void injectViewModelFactory(NorthStarVpnInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.fragment.NorthStarVpnInfoFragment.subscription")
  public static void injectSubscription(NorthStarVpnInfoFragment instance,
      Subscription subscription) {
    instance.subscription = subscription;
  }

  // Writes mLedgerManager, the field behind the setter's name with the leading m kept.
  @InjectedFieldSignature("com.zenrivio.vpn.ui.fragment.NorthStarVpnInfoFragment.mLedgerManager")
  public static void injectMLedgerManager(NorthStarVpnInfoFragment instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  // Last in the injection order, so it is set only if every earlier provider returned without
  // throwing.
  @InjectedFieldSignature("com.zenrivio.vpn.ui.fragment.NorthStarVpnInfoFragment.mConfigManager")
  public static void injectMConfigManager(NorthStarVpnInfoFragment instance,
      ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }
}
