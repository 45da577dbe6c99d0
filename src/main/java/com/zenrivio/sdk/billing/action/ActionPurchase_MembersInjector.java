/*
 * Supplies an ActionPurchase with its billing, subscription, app state manager and product
 * settings by drawing one value from each of four providers on every injectMembers call. Two
 * setters target fields whose names differ from their providers: subscription lands in
 * mSubscription and product settings in mProductSettings. Billing and appStateManager match their
 * providers. Assignment follows the provider order, billing first and product settings last.
 */
package com.zenrivio.sdk.billing.action;

import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.subscription.Subscription;
import com.zenrivio.sdk.billing.Billing;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionPurchase_MembersInjector implements MembersInjector<ActionPurchase> {
  private final Provider<Billing> billingProvider;

  /**
   * Feeds the mSubscription field through injectMSubscription, not a field named subscription.
   */
  private final Provider<Subscription> subscriptionProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  public ActionPurchase_MembersInjector(Provider<Billing> billingProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.billingProvider = billingProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  public static MembersInjector<ActionPurchase> create(Provider<Billing> billingProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    return new ActionPurchase_MembersInjector(billingProvider, subscriptionProvider, appStateManagerProvider, productSettingsProvider);
  }

  @Override
  public void injectMembers(ActionPurchase instance) {
    // A throw from a later provider leaves the fields written before it in place. For example, a
    // failing app state manager provider leaves billing and mSubscription set, while
    // appStateManager and mProductSettings keep their previous values.
    injectBilling(instance, billingProvider.get());
    injectMSubscription(instance, subscriptionProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectMProductSettings(instance, productSettingsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.sdk.billing.action.ActionPurchase.billing")
  public static void injectBilling(ActionPurchase instance, Billing billing) {
    instance.billing = billing;
  }

  /**
   * The setter below writes mSubscription by name, so renaming that field in ActionPurchase breaks
   * this assignment until the setter and signature change with it.
   */
  @InjectedFieldSignature("com.zenrivio.sdk.billing.action.ActionPurchase.mSubscription")
  public static void injectMSubscription(ActionPurchase instance, Subscription mSubscription) {
    instance.mSubscription = mSubscription;
  }

  @InjectedFieldSignature("com.zenrivio.sdk.billing.action.ActionPurchase.appStateManager")
  public static void injectAppStateManager(ActionPurchase instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.sdk.billing.action.ActionPurchase.mProductSettings")
  public static void injectMProductSettings(ActionPurchase instance,
      ProductSettings mProductSettings) {
    // Stored exactly as passed, with no check for null.
    instance.mProductSettings = mProductSettings;
  }
}
