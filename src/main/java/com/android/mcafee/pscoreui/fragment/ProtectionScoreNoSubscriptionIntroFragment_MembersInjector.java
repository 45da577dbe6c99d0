/*
 * Fills four fields of a ProtectionScoreNoSubscriptionIntroFragment (subscription, product
 * settings, ledger manager and config manager) from Dagger providers held since construction.
 * injectMembers fetches each provider's value and passes it to a static inject method that assigns
 * one field, in that same order. The static methods let a caller set a single field with a value
 * of its own. No value is read back or checked, so whatever a provider returns is stored as is.
 */
package com.android.mcafee.pscoreui.fragment;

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
public final class ProtectionScoreNoSubscriptionIntroFragment_MembersInjector implements MembersInjector<ProtectionScoreNoSubscriptionIntroFragment> {
  /**
   * There is one provider per injected field; each is fixed at construction and reused for every
   * injectMembers call.
   */
  private final Provider<Subscription> subscriptionProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public ProtectionScoreNoSubscriptionIntroFragment_MembersInjector(
      Provider<Subscription> subscriptionProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.subscriptionProvider = subscriptionProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface, so callers depend
   * only on injectMembers.
   */
  public static MembersInjector<ProtectionScoreNoSubscriptionIntroFragment> create(
      Provider<Subscription> subscriptionProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new ProtectionScoreNoSubscriptionIntroFragment_MembersInjector(subscriptionProvider, productSettingsProvider, ledgerManagerProvider, configManagerProvider);
  }

  /**
   * Fields are written one after another, so a provider that throws leaves the earlier fields set
   * and the later ones untouched.
   */
  @Override
  public void injectMembers(ProtectionScoreNoSubscriptionIntroFragment instance) {
    injectSubscription(instance, subscriptionProvider.get());
    injectProductSettings(instance, productSettingsProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.pscoreui.fragment.ProtectionScoreNoSubscriptionIntroFragment.subscription")
  public static void injectSubscription(ProtectionScoreNoSubscriptionIntroFragment instance,
      Subscription subscription) {
    instance.subscription = subscription;
  }

  @InjectedFieldSignature("com.android.mcafee.pscoreui.fragment.ProtectionScoreNoSubscriptionIntroFragment.productSettings")
  public static void injectProductSettings(ProtectionScoreNoSubscriptionIntroFragment instance,
      ProductSettings productSettings) {
    instance.productSettings = productSettings;
  }

  @InjectedFieldSignature("com.android.mcafee.pscoreui.fragment.ProtectionScoreNoSubscriptionIntroFragment.mLedgerManager")
  public static void injectMLedgerManager(ProtectionScoreNoSubscriptionIntroFragment instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  /**
   * The annotation records which fragment field this method fills, matching the assignment below.
   */
  @InjectedFieldSignature("com.android.mcafee.pscoreui.fragment.ProtectionScoreNoSubscriptionIntroFragment.mConfigManager")
  public static void injectMConfigManager(ProtectionScoreNoSubscriptionIntroFragment instance,
      ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }
}
