/*
 * Sets four fields of a NorthStarPDCUnlockIntroFragment from Providers fixed at construction:
 * subscription, productSettings, mLedgerManager and mConfigManager. injectMembers calls get() once
 * on each provider per call and assigns the values in that order. Each field also has a public
 * static setter, which can be called on its own to replace one value.
 */
package com.zenrivio.pdc.ui.fragment;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.productsettings.ProductSettings;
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
public final class NorthStarPDCUnlockIntroFragment_MembersInjector implements MembersInjector<NorthStarPDCUnlockIntroFragment> {
  // The provider fields are final and are read only when injectMembers runs.
  private final Provider<Subscription> subscriptionProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public NorthStarPDCUnlockIntroFragment_MembersInjector(
      Provider<Subscription> subscriptionProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.subscriptionProvider = subscriptionProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<NorthStarPDCUnlockIntroFragment> create(
      Provider<Subscription> subscriptionProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    // The argument order must match the constructor, because the arguments are matched by
    // position.
    return new NorthStarPDCUnlockIntroFragment_MembersInjector(subscriptionProvider, productSettingsProvider, ledgerManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(NorthStarPDCUnlockIntroFragment instance) {
    // Fields without the m prefix and fields with it are set alike. Each one gets the value from
    // its own provider.
    injectSubscription(instance, subscriptionProvider.get());
    injectProductSettings(instance, productSettingsProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
  }

  // The annotation records the exact field name. The direct write needs that field to be reachable
  // from this package.
  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.NorthStarPDCUnlockIntroFragment.subscription")
  public static void injectSubscription(NorthStarPDCUnlockIntroFragment instance,
      Subscription subscription) {
    instance.subscription = subscription;
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.NorthStarPDCUnlockIntroFragment.productSettings")
  public static void injectProductSettings(NorthStarPDCUnlockIntroFragment instance,
      ProductSettings productSettings) {
    instance.productSettings = productSettings;
  }

  // Stores whatever the provider returned, with no null check.
  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.NorthStarPDCUnlockIntroFragment.mLedgerManager")
  public static void injectMLedgerManager(NorthStarPDCUnlockIntroFragment instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  // A separate setter from AddOrEditLocationBottomSheet's injectMConfigManager, because each one
  // targets its own class's field.
  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.NorthStarPDCUnlockIntroFragment.mConfigManager")
  public static void injectMConfigManager(NorthStarPDCUnlockIntroFragment instance,
      ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }
}
