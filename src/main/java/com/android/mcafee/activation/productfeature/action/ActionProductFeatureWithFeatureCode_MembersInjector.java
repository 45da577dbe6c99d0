/*
 * Performs field injection for ActionProductFeatureWithFeatureCode. The constructor or create
 * stores three providers, and injectMembers pulls one value from each and writes it into the
 * matching field through the static inject methods. The pfManager, purchase and mAppStateManager
 * fields are always set in that order, each from its own get call. The static setters can also be
 * called alone, for example to set a single field.
 */
package com.android.mcafee.activation.productfeature.action;

import com.android.mcafee.activation.productfeature.PFManager;
import com.android.mcafee.purchase.Purchase;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ActionProductFeatureWithFeatureCode_MembersInjector implements MembersInjector<ActionProductFeatureWithFeatureCode> {
  /**
   * Providers are only held here and nothing is resolved until injectMembers runs, so building the
   * injector does no dependency lookup.
   */
  private final Provider<PFManager> pfManagerProvider;

  private final Provider<Purchase> purchaseProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ActionProductFeatureWithFeatureCode_MembersInjector(Provider<PFManager> pfManagerProvider,
      Provider<Purchase> purchaseProvider, Provider<AppStateManager> appStateManagerProvider) {
    this.pfManagerProvider = pfManagerProvider;
    this.purchaseProvider = purchaseProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ActionProductFeatureWithFeatureCode> create(
      Provider<PFManager> pfManagerProvider, Provider<Purchase> purchaseProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new ActionProductFeatureWithFeatureCode_MembersInjector(pfManagerProvider, purchaseProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionProductFeatureWithFeatureCode instance) {
    // The fields are assigned one after another with no check in between. If a later provider
    // throws, the fields already written keep their new values and the remaining ones keep their
    // old values.
    injectPfManager(instance, pfManagerProvider.get());
    injectPurchase(instance, purchaseProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.productfeature.action.ActionProductFeatureWithFeatureCode.pfManager")
  public static void injectPfManager(ActionProductFeatureWithFeatureCode instance,
      PFManager pfManager) {
    instance.pfManager = pfManager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.productfeature.action.ActionProductFeatureWithFeatureCode.purchase")
  public static void injectPurchase(ActionProductFeatureWithFeatureCode instance,
      Purchase purchase) {
    instance.purchase = purchase;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.productfeature.action.ActionProductFeatureWithFeatureCode.mAppStateManager")
  public static void injectMAppStateManager(ActionProductFeatureWithFeatureCode instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
