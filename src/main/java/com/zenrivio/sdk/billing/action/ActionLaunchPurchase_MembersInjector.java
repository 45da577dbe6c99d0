/*
 * Fills six fields of an ActionLaunchPurchase from six providers held by this injector: purchase,
 * subscription, common phone utils, app state manager, product settings and feature manager. The
 * constructor and create only store the providers. Each injectMembers call then queries every
 * provider once and hands each result to the static setter for that field. Fields are written in
 * the order the providers are declared, purchase first and feature manager last, and each static
 * setter may also be called by itself to set a single field.
 */
package com.zenrivio.sdk.billing.action;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.purchase.Purchase;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.subscription.Subscription;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionLaunchPurchase_MembersInjector implements MembersInjector<ActionLaunchPurchase> {
  /**
   * Each provider field pairs with one constructor parameter, one create parameter, one line in
   * injectMembers and one setter, and all four lists share the same order.
   */
  private final Provider<Purchase> purchaseProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * The parameters are positional, but each Provider has a distinct type argument, so swapping two
   * arguments fails to compile rather than injecting the wrong object.
   */
  public ActionLaunchPurchase_MembersInjector(Provider<Purchase> purchaseProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.purchaseProvider = purchaseProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<ActionLaunchPurchase> create(
      Provider<Purchase> purchaseProvider, Provider<Subscription> subscriptionProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<FeatureManager> featureManagerProvider) {
    // Forwards all six providers in constructor order; nothing is resolved yet.
    return new ActionLaunchPurchase_MembersInjector(purchaseProvider, subscriptionProvider, commonPhoneUtilsProvider, appStateManagerProvider, productSettingsProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(ActionLaunchPurchase instance) {
    // If, for example, the product settings provider throws, purchase, subscription, common phone
    // utils and app state manager are already set and feature manager is not.
    injectPurchase(instance, purchaseProvider.get());
    injectSubscription(instance, subscriptionProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectProductSettings(instance, productSettingsProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.sdk.billing.action.ActionLaunchPurchase.purchase")
  public static void injectPurchase(ActionLaunchPurchase instance, Purchase purchase) {
    instance.purchase = purchase;
  }

  @InjectedFieldSignature("com.zenrivio.sdk.billing.action.ActionLaunchPurchase.subscription")
  public static void injectSubscription(ActionLaunchPurchase instance,
      Subscription subscription) {
    instance.subscription = subscription;
  }

  @InjectedFieldSignature("com.zenrivio.sdk.billing.action.ActionLaunchPurchase.commonPhoneUtils")
  public static void injectCommonPhoneUtils(ActionLaunchPurchase instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  @InjectedFieldSignature("com.zenrivio.sdk.billing.action.ActionLaunchPurchase.appStateManager")
  public static void injectAppStateManager(ActionLaunchPurchase instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.sdk.billing.action.ActionLaunchPurchase.productSettings")
  public static void injectProductSettings(ActionLaunchPurchase instance,
      ProductSettings productSettings) {
    instance.productSettings = productSettings;
  }

  @InjectedFieldSignature("com.zenrivio.sdk.billing.action.ActionLaunchPurchase.featureManager")
  public static void injectFeatureManager(ActionLaunchPurchase instance,
      FeatureManager featureManager) {
    // As with every setter here, the value is assigned as given, so a null argument leaves the
    // field null.
    instance.featureManager = featureManager;
  }
}
