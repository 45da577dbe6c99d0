/*
 * Sets three fields of an existing ActionISPSDKInitialize: its SDK manager, its purchase object
 * and its ledger manager. Each value comes from its own Provider when injection happens. The
 * providers are kept from construction. injectMembers resolves them one by one and routes each
 * value through a static setter that writes the field directly, so those fields must stay
 * reachable from this package.
 */
package com.zenrivio.ispsdk.action;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.purchase.Purchase;
import com.zenrivio.ispsdk.ISPSDKManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionISPSDKInitialize_MembersInjector implements MembersInjector<ActionISPSDKInitialize> {
  private final Provider<ISPSDKManager> ispSDKManagerProvider;

  private final Provider<Purchase> purchaseProvider;

  private final Provider<LedgerManager> mLedgerManagerProvider;

  public ActionISPSDKInitialize_MembersInjector(Provider<ISPSDKManager> ispSDKManagerProvider,
      Provider<Purchase> purchaseProvider, Provider<LedgerManager> mLedgerManagerProvider) {
    this.ispSDKManagerProvider = ispSDKManagerProvider;
    this.purchaseProvider = purchaseProvider;
    this.mLedgerManagerProvider = mLedgerManagerProvider;
  }

  public static MembersInjector<ActionISPSDKInitialize> create(
      Provider<ISPSDKManager> ispSDKManagerProvider, Provider<Purchase> purchaseProvider,
      Provider<LedgerManager> mLedgerManagerProvider) {
    return new ActionISPSDKInitialize_MembersInjector(ispSDKManagerProvider, purchaseProvider, mLedgerManagerProvider);
  }

  @Override
  public void injectMembers(ActionISPSDKInitialize instance) {
    // Runs in field order: manager, then purchase, then ledger manager. If a provider throws, the
    // fields set before it stay set and the later ones keep their previous values.
    injectIspSDKManager(instance, ispSDKManagerProvider.get());
    injectPurchase(instance, purchaseProvider.get());
    injectMLedgerManager(instance, mLedgerManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.ispsdk.action.ActionISPSDKInitialize.ispSDKManager")
  public static void injectIspSDKManager(ActionISPSDKInitialize instance,
      ISPSDKManager ispSDKManager) {
    instance.ispSDKManager = ispSDKManager;
  }

  // The static setters can also be called with a ready value, bypassing the providers. The
  // annotation records the exact field each setter writes.
  @InjectedFieldSignature("com.zenrivio.ispsdk.action.ActionISPSDKInitialize.purchase")
  public static void injectPurchase(ActionISPSDKInitialize instance, Purchase purchase) {
    instance.purchase = purchase;
  }

  @InjectedFieldSignature("com.zenrivio.ispsdk.action.ActionISPSDKInitialize.mLedgerManager")
  public static void injectMLedgerManager(ActionISPSDKInitialize instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }
}
