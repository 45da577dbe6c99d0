/*
 * Writes a Purchase into the purchase field of an UpdatePurchaseDataAction. injectMembers pulls
 * the value from the held Provider, and the static injectPurchase does the assignment, so it can
 * also be called on its own.
 */
package com.android.mcafee.purchase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UpdatePurchaseDataAction_MembersInjector implements MembersInjector<UpdatePurchaseDataAction> {
  private final Provider<Purchase> purchaseProvider;

  public UpdatePurchaseDataAction_MembersInjector(Provider<Purchase> purchaseProvider) {
    this.purchaseProvider = purchaseProvider;
  }

  public static MembersInjector<UpdatePurchaseDataAction> create(
      Provider<Purchase> purchaseProvider) {
    return new UpdatePurchaseDataAction_MembersInjector(purchaseProvider);
  }

  @Override
  public void injectMembers(UpdatePurchaseDataAction instance) {
    // get() runs on every injection, so each instance receives whatever the provider yields at
    // that moment.
    injectPurchase(instance, purchaseProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.purchase.UpdatePurchaseDataAction.purchase")
  public static void injectPurchase(UpdatePurchaseDataAction instance, Purchase purchase) {
    instance.purchase = purchase;
  }
}
