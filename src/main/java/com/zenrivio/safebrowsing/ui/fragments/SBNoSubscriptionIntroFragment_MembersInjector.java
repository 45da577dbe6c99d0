/*
 * Fills the four dependency fields of an SBNoSubscriptionIntroFragment from Dagger providers. The
 * constructor and create only store the providers, and no values are asked for until injectMembers
 * runs. That method calls get() once on each provider and passes the result to a static setter,
 * which writes the matching field directly. Because the setters assign the fields themselves,
 * those fields must stay visible to this package. A setter can also be called alone to set one
 * field without touching the others.
 */
package com.zenrivio.safebrowsing.ui.fragments;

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
public final class SBNoSubscriptionIntroFragment_MembersInjector implements MembersInjector<SBNoSubscriptionIntroFragment> {
  /**
   * Providers are kept rather than their values, so each injectMembers call asks for values again.
   * Whether get() returns a shared or a new object depends on how each binding is configured.
   */
  private final Provider<Subscription> subscriptionProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public SBNoSubscriptionIntroFragment_MembersInjector(
      Provider<Subscription> subscriptionProvider, Provider<ProductSettings> productSettingsProvider,
      Provider<LedgerManager> ledgerManagerProvider, Provider<ConfigManager> configManagerProvider) {
    this.subscriptionProvider = subscriptionProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor, returned as the MembersInjector
   * interface type.
   */
  public static MembersInjector<SBNoSubscriptionIntroFragment> create(
      Provider<Subscription> subscriptionProvider, Provider<ProductSettings> productSettingsProvider,
      Provider<LedgerManager> ledgerManagerProvider, Provider<ConfigManager> configManagerProvider) {
    return new SBNoSubscriptionIntroFragment_MembersInjector(subscriptionProvider, productSettingsProvider, ledgerManagerProvider, configManagerProvider);
  }

  @Override
  public void injectMembers(SBNoSubscriptionIntroFragment instance) {
    // Fields are set in this order. If a provider's get() throws, the fields set before it keep
    // their new values and the later ones are left untouched.
    injectSubscription(instance, subscriptionProvider.get());
    injectProductSettings(instance, productSettingsProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.ui.fragments.SBNoSubscriptionIntroFragment.subscription")
  public static void injectSubscription(SBNoSubscriptionIntroFragment instance,
      Subscription subscription) {
    instance.subscription = subscription;
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.ui.fragments.SBNoSubscriptionIntroFragment.productSettings")
  public static void injectProductSettings(SBNoSubscriptionIntroFragment instance,
      ProductSettings productSettings) {
    instance.productSettings = productSettings;
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.ui.fragments.SBNoSubscriptionIntroFragment.mLedgerManager")
  public static void injectMLedgerManager(SBNoSubscriptionIntroFragment instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.zenrivio.safebrowsing.ui.fragments.SBNoSubscriptionIntroFragment.mConfigManager")
  public static void injectMConfigManager(SBNoSubscriptionIntroFragment instance,
      ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }
}
